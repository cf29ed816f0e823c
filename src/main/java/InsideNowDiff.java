/**
 * Asks for the derivative of the latest expression, entered in the right-bottom balloon of the
 * chain shape. The entry is tried in place, the shape is revalidated, and the line link of balloon
 * 4 decides the outcome. A result of 1 leads to BothProngs, with a new plain shape tied to the
 * successor shape and focused on its bottom; any other result leads to InsideNowDiffAgain.
 * stateGoLive sets the prompt and calls diffGoLive without calling the superclass version.
 */
public class InsideNowDiff extends IntChainState {

	InsideNowDiff(Diagram ourDiagram) {
		super(ourDiagram);
	}

	InsideNowDiff (FreeState otherState) {
		super(otherState);
	}

	public String toString() { return "InsideNowDiff " + this.getSerialNumber(); }

	public FreeState newInstance() {
		return new InsideNowDiff(this);
	}

	public void stateGoLive() {
		panel.setBoxText("OK - now we want to differentiate that"
      + " last expression, to establish what is to be the by-product in"
      + " this chain-rule story. Please enter a suitable expression.");
		diffGoLive();
	}

	public void receive(final int INPUT) {
		if (INPUT == 12) { // text entered
			// Only entries into the right-bottom balloon are evaluated; anything else leaves the
			// trail.
			if (getFocussedObject() == getOurShape().getRightBottom()) {
                            Balloon ourBalloon = getOurShape().getRightBottom();
			    String savedContent = ourBalloon.suppose(Ball.getFieldText());
                            ourBalloon.getShape().revalidate();
                            if (ourBalloon.getShape().getBalloon(4).getLineLink()
                                    .isValid == 1) {
				forwardState = new BothProngs(this);
                                PlainShape ourPlain = new PlainShape(panel);
                                forwardState.setOurShape(ourPlain);
                                forwardState.getShapeStack().push(ourPlain);
                                // The new plain shape is tied to the chain shape's successor
                                // through setEqualToShape, not through map links.
                                ourPlain.setEqualToShape((BalloonShape) getOurShape().getSuccessor());
                                forwardState.setFocussedObject(ourPlain.getBottom());
                            }
                            else  {
				forwardState = new InsideNowDiffAgain(this);
                                // On failure, focus goes to the copy of the right-bottom balloon
                                // so the retry entry is checked.
                                forwardState.setFocussedObject(ourBalloon.getSuccessor());
                            }
                            // The trial entry is removed before the chosen state goes live.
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

} // end OUR InsideNowDiff class
