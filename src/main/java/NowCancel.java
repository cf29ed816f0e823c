/**
 * this is the state at which you've pressed integrate this,
 * and put what you say corrects the lower equals sign into the
 * large lower balloon.
 * 
 * 
 */
public class NowCancel extends IntProdState {
	NowCancel(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NowCancel " + serialNumber;
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
			"Now that you've correctly filled out the product-rule shape, you need to cancel the addition, so that the lower equals sign is valid. Please enter a suitable expression.");
		diffGoLive();
	}
	public FreeState newInstance() {
		return new NowCancel(this);
	}
	/**
	 * Type 9 zooms out into NowZoomOutCancel and type 12 checks the typed cancelling expression.
	 * Type 0 is mouse input, and anything else leaves the trail unless the box needs shifting.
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
					// The focus must be on a child of our own shape, and that shape must be plain.
					if ((focussedObject.getShape()
						instanceof PlainShape)
						& (focussedObject.getShape()
							== getOurShape())) {
						if (focussedObject instanceof Balloon) {
							if (focussedObject
								== getOurShape().getBottom()) {
								final Balloon focussedBalloon =
									(Balloon) getFocussedObject();
								// The field text is only supposed into the bottom balloon so that
								// the equals link can be checked; restore puts the old text back
								// before the next state goes live.
								final String saved =
									focussedBalloon.suppose(
										Ball.getFieldText());
								// The link after the open shape's bottom is the lower equals sign.
								// A revalidate result of 1 leads on to PartsDirectlyOr, and any
								// other value leads to NowCancelAgain focused on the link's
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
									forwardState =
										new NowCancelAgain(this);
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
