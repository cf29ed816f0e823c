/**
 * Resumed form of GoodNowTheLower. It runs the parent's setup, then replaces the prompt with a
 * request to substitute balloon 1's text for the variable of the next shape's top, and it passes
 * text entry to the parent handler. Any other input, including shape requests, leaves the trail
 * unless the box needs shifting.
 */
public class GoodNowTheLowerResumed extends GoodNowTheLower {

    GoodNowTheLowerResumed(Diagram ourDiagram) {
        super(ourDiagram);
    }

    GoodNowTheLowerResumed(FreeState otherState) {
        super(otherState);
    }

    public String toString() { return "GoodNowTheLowerResumed " + this.getSerialNumber(); }

    public FreeState newInstance() {
        return new GoodNowTheLowerResumed(this);
    }

    public void stateGoLive() {
        super.stateGoLive();
        // This call runs after the parent's setBoxText, so its text is the one shown.
        panel.setBoxText("Good - now you want to re-write that last result substituting "
                + getOurShape().getBalloon(1).getText() + " for "
                + getOurShape().getNextShape().getTop().getVar() + ".");
        diffGoLive();
    }

    public void receive(final int INPUT) {
        if (INPUT == 12) { // text entered
            super.receive(INPUT);
        }
        else if (INPUT == 0) { // mouse
            diffReceiveMouse();
        }
        else if (! boxNeedsShifting()) {
            leaveIntTrail();
        }
    } // end OUR receive(final int INPUT)

} // end OUR GoodNowTheLowerResumed class
