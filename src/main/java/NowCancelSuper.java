/**
 * this is the state at which you've pressed integrate this,
 * and put what you say corrects the lower equals sign into the
 * large lower balloon.
 * 
 */
public class NowCancelSuper extends IntProdState {
	NowCancelSuper(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NowCancelSuper " + serialNumber;
	}
	/**
	 * Same handling as NowCancel except when the check fails, and this class defines no go-live
	 * text or newInstance of its own.
	 */
	public void receive(int typeIn) {
		switch (typeIn) {
			case 9 :
				forwardState = new NowZoomOutCancel(this);
				zoomPlease(forwardState);
				forwardState.goLive(this);
				break;
			case 12 :
				if (getFocussedObject() == null) {
					leaveIntTrail();
				} else if (
					getFocussedObject() instanceof ShapeChild) {
					final ShapeChild focussedObject =
						(ShapeChild) getFocussedObject();
					// The focus must be a child of our own shape, and that shape must be plain;
					// otherwise the trail is left.
					if ((focussedObject.getShape()
						instanceof PlainShape)
						& (focussedObject.getShape()
							== getOurShape())) {
						if (focussedObject instanceof Balloon) {
							if (focussedObject
								== getOurShape().getBottom()) {
								final Balloon focussedBalloon =
									(Balloon) getFocussedObject();
								// The typed text is supposed into the bottom balloon only for the
								// check and is restored before the next state goes live.
								final String saved =
									focussedBalloon.suppose(
										Ball.getFieldText());
								// Revalidating the link after the open shape's bottom decides the
								// route. A result of 1 leads to PartsDirectlyOr at the top of its
								// shape, and anything else to PartsReCancel focused on the link's
								// successor.
								LinkTextEquals eatee =
									(LinkTextEquals) getOpenShape()
										.getBottom()
										.getNextNod();
								if (eatee.revalidate()
									== 1) {
									forwardState =
										new PartsDirectlyOr(this);
									forwardState.setFocussedObject(
										forwardState
											.getOurShape()
											.getTop());
								} else {
									// the next part might cancel
									forwardState =
										new PartsReCancel(this);
									forwardState.setFocussedObject(
										eatee.getSuccessor());
								}
								focussedBalloon.restore(saved);
								panel.setRequested(0);
								forwardState.goLive(this);
							} else {
								leaveIntTrail();
							}
						} else {
							leaveIntTrail();
						}
					} else {
						leaveIntTrail();
					}
				} else {
					leaveIntTrail();
				}

				break;
			case 0 :
				System.out.println("IntSingle.diffReceiveMouse");

				diffReceiveMouse();
				break;
			default :
				if (!boxNeedsShifting()) {
					System.out.println(
						"IntSingle.receive(int) deferring up");
					leaveIntTrail();
				}
		}
	}
}
