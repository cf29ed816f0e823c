/**
 * Wizard step that asks the user to rewrite the top expression so that the dashed balloon's
 * variable appears only inside the dashed balloon. stateGoLive reads that balloon's variable and
 * text into the prompt. On text entry, receive tries the input in the top balloon of the chain
 * shape that follows the open shape. The three-way result of that balloon's line link, and
 * sometimes the equals link after it, picks the next state. Mouse input goes to the shared
 * differentiation handler, and other input leaves the trail unless the box needs shifting.
 */
public class GoodNowReWrite extends IntChainState {

    /**
     * Field initializers run after the superclass constructor returns, so the open shape and its
     * next shape must already be set by then; balloon 1 of that next shape supplies the variable
     * and text quoted in the prompt.
     */
    protected Balloon dash = getOpenShape().getNextShape().getBalloon(1);

    GoodNowReWrite(Diagram ourDiagram) {
        super(ourDiagram);
    }

    GoodNowReWrite(FreeState otherState) {
        super(otherState);
    }

    public String toString() { return "GoodNowReWrite " + this.getSerialNumber(); }

    public FreeState newInstance() {
        return new GoodNowReWrite(this);
    }

    public void stateGoLive() {
        super.stateGoLive();
        panel.setBoxText("Good. Now, if you can write this again so that " + dash.getVar() +
                " doesn't appear outside of the dashed balloon expression " +
                dash.getText() + ", then you can complete the chain-rule "
            + "picture, and your original problem. Enter a suitable expression, if you can."
            + " Your present expression should be enough, though, for evaluating the"
            + " integral between (converted) limits, and this wizard will soon also accommodate this process.");
        diffGoLive();
    }

    public void receive(final int INPUT) {
        if (INPUT == 12) { // text entered
            // With no focused object there is nothing to check, so the entry is abandoned.
            if (getFocussedObject() == null) {leaveIntTrail();}
            else {
                if (getFocussedObject() instanceof ShapeChild) {
                    SuperShape ourTest = ((ShapeChild) getFocussedObject()).getShape();
                    // Only an entry into the chain shape that follows the open shape is evaluated;
                    // any other shape leaves the trail.
                    if (ourTest == getOpenShape().getNextShape() &
                        ourTest instanceof ChainShape) {
                        ChainBalloon ourTop = ((ChainBalloon) ourTest.getTop());
                        ChainBalloon ourLB = ((ChainBalloon) ourTest.getLeftBottom());
                        // suppose puts the typed text in the top balloon and returns its prior
                        // content, which is put back once the next state is chosen.
                        String savedContent = ourTop.suppose(Ball.getFieldText());
                        ourTest.revalidate();
                        LinkTextEquals nextTop = (LinkTextEquals) ourTop.getNextNod();
                        // A link result of 1 means the rewrite checks out, so the return state
                        // supplies the state to resume, focused on the link's successor.
                        if (ourTop.getLineLink().isValid() == 1) {
                            forwardState = getReturnState().getResumeState(this);
                            forwardState.setFocussedObject
                                    (ourTop.getLineLink().getSuccessor());
                        }
                        else if (ourTop.getLineLink().isValid() == 0) {
                            if (nextTop.revalidate() == 1)  {
                                System.out.println("how ReWrittenButNot if equals valid? "
                                + "GoodNowReWrite.recieve(INPUT)");
                            }
                            // A link result of 0 sends the user to retry, focused on the successor
                            // of the equals link that follows the top balloon.
                            forwardState = new ReWrittenButNot(this);
                            forwardState.setFocussedObject(nextTop.getSuccessor());
                        }
                        else {
                            // For any other link result, the choice depends only on whether the
                            // equals link now holds.
                            if (nextTop.revalidate() == 1) {
                                forwardState = new EqualButNeedsToBeWrittenSo(this);
                            }
                            else {
                                forwardState = new NeedsToBeEqualAndWrittenSo(this);
                            }
                            forwardState.setFocussedObject
                                    (ourTop.getLineLink().getSuccessor());
                        }
                        // Restoring before goLive keeps the trial entry from staying in the top
                        // balloon while the next state runs.
                        ourTop.restore(savedContent);
                        panel.setRequested(0);
                        forwardState.goLive(this);
                    }
                    else {leaveIntTrail();}
                }
                else {leaveIntTrail(); }
            }
        }
        else if (INPUT == 0) { // mouse
            diffReceiveMouse();
        }
        else if (! boxNeedsShifting()) {
            leaveIntTrail();
        }
    } // end OUR receive(final int INPUT)

} // end OUR GoodNowReWrite class
