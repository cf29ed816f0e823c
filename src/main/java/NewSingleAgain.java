/**
 * Retry form of NewSingle that shows a retry prompt. Unlike its parent it ignores type 12, and
 * types 3 and 4 fall to the default branch, which leaves the trail unless the box must shift.
 */
public class NewSingleAgain extends NewSingle {
	NewSingleAgain(Diagram diagram) {
		super(diagram);
	}
	NewSingleAgain(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NewSingleAgain "+getSerialNumber();
	}
	public FreeState newInstance() {
		return new NewSingleAgain(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
			"Please try this step again. Do you need to click for a new product-rule or chain-rule shape?");
		diffGoLive();
	}
	public void receive(int typeIn) {
		switch (typeIn) {
			case 12 :
				break;
			case 0 :
				diffReceiveMouse();
				break;
			default :
				if (!boxNeedsShifting()) {
					leaveIntTrail();
				}
		}
	}
}
