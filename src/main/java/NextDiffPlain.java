/**
 * Differentiation step on a plain shape where the user types the derivative into the bottom
 * balloon. Type 12 is accepted only there; it revalidates the shape and moves to completion, to
 * the next shape's diff state, or to a fresh NextDiffPlain. Any other input except mouse leaves
 * the diff trail.
 */
public class NextDiffPlain extends DiffPlainState {
	NextDiffPlain(Diagram diagram) {
		super(diagram);
	}
	NextDiffPlain(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NextDiffPlain "+getSerialNumber();
	}

	public FreeState newInstance() {
		return new NextDiffPlain(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
			"The next part of your expression you can tackle using the table of Standard Integrals (click the 'i' button). Enter the derivative in the lower balloon.");
		diffGoLive();
	}
	public void receive(int typeIn) {
		if (typeIn == 12) {
			if (getFocussedObject() instanceof Balloon) {
				Balloon focussedObject =
					(Balloon) getFocussedObject();
				if (focussedObject.getShape() == getOurShape()) {
					if (focussedObject == getOurShape().getBottom()) {
						inputText(Ball.getFieldText(), focussedObject);
						if (getOurShape().revalidate()) {
							// With no further shape to differentiate, the differentiation is
							// complete. Otherwise the next shape supplies its own state, which is
							// pointed at that shape's successor.
							if (getNextDiffShape() == null) {
								// complete, first break out of this new state
								forwardState =
									new NowCompleteDiff(this);
							} else {
								forwardState =
									getNextDiffShape().getNewDiffState(
										this);
								// remember which shape we have to revalidate
								forwardState.setOurShape(
									getNextDiffShape().getSuccessor());
							}
						} else {
							forwardState = new NextDiffPlain(this);
						}
						// The text also goes into the balloon's successor whether or not the shape
						// was valid, and the balloon is blocked afterwards.
						inputText(Ball.getFieldText(),
							focussedObject.getSuccessor());
						forwardState.setFocussedObject(
							getOurShape().getTop().getLineLink().getSuccessor());
						focussedObject.setTextBlock(true);
						panel.setRequested(0);
						forwardState.goLive(this);
					} else {
						leaveDiffTrail();
					}
				} else {
					leaveDiffTrail();
				}
			} else {
				leaveDiffTrail();
			}
		} else if (typeIn == 0) {
			diffReceiveMouse();
		} else {
			leaveDiffTrail();
		}
	}
}
