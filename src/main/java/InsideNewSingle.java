/**
 * Asks the user to rewrite the expression in the highlighted bottom balloon of a plain shape. Text
 * entered there is tried in place and checked through the equals link that is that balloon's
 * pre-node. A link that holds leads to InsideDirectlyOr, focused on the successor of the shape's
 * top; otherwise the next state is InsideNewSingleAgain, focused on the link's successor.
 */
public class InsideNewSingle extends IntChainState {

	InsideNewSingle(Diagram ourDiagram) {
		super(ourDiagram);
	}

	InsideNewSingle(FreeState otherState) {
		super(otherState);
	}

	public String toString() { return "InsideNewSingle " + this.getSerialNumber(); }

	public FreeState newInstance() {
		return new InsideNewSingle(this);
	}

	public void stateGoLive() {
		super.stateGoLive();
		Balloon ourJunction = getOurShape().getPreShape().getBalloon(1);
                panel.setBoxText("Re-write your expression for the highlighted balloon.");
		diffGoLive();
	}

	public void receive(final int INPUT) {
		if (INPUT == 12) { // text entered
			if (getFocussedObject() == getOurShape().getBottom()) {
                            Balloon ourBalloon = getOurShape().getBottom();
			    String savedContent = ourBalloon.suppose(Ball.getFieldText());
                            // The cast requires the bottom balloon's pre-node to be an equals
                            // link; only a revalidate result of 1 counts as a match.
                            LinkTextEquals nextBottom = (LinkTextEquals) ourBalloon.getPreNod();
                            if (nextBottom.revalidate() == 1) {
				forwardState = new InsideDirectlyOr(this);
                                forwardState.setFocussedObject(getOurShape().getTop().getSuccessor());
                            }
                            else  {
				forwardState = new InsideNewSingleAgain(this);
                                forwardState.setFocussedObject(nextBottom.getSuccessor());
                            }
                            // The prior content is restored before goLive, so the trial entry does
                            // not remain.
                            ourBalloon.restore(savedContent);
                            panel.setRequested(0);
                            forwardState.goLive(this);
			}
			else {leaveIntTrail();}
		}
		else if (INPUT == 0) { // mouse
			diffReceiveMouse();
		}
		else if (! boxNeedsShifting()) {
			leaveIntTrail();
		}
	} // end OUR receive(final int INPUT)

} // end OUR InsideNewSingle class
