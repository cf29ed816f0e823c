/**
 * Closing state of the chain-rule integration. It inherits all input handling from SatisfiedDashed
 * and, after the parent's setup, replaces the message with one saying the problem is complete and
 * explaining how clicking the green equals signs and links checks it.
 */
public class InsideNowTry extends SatisfiedDashed {

    InsideNowTry(Diagram ourDiagram) {
        super(ourDiagram);
    }

    InsideNowTry(FreeState otherState) {
        super(otherState);
    }

    public String toString() { return "InsideNowTry " + this.getSerialNumber(); }

    public FreeState newInstance() {
        return new InsideNowTry(this);
    }

    public void stateGoLive() {
        super.stateGoLive();
        panel.setBoxText("That completes the present problem. Clicking on"
                            + " the various equals signs and balloon-linking"
                            + " lines should (if they are all green) provide an intuitive validation"
                            + " of this full integral. You may also like to see which sub-sets"
                            + " of these green links will convert to a normal written working.");
        diffGoLive();
    }

} // end OUR InsideNowTry class
