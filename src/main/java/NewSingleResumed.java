/**
 * NewSingle state entered after a sub-shape finishes. It prompts the user to copy the result to
 * the top of the plain shape in the bottom balloon's variable, and hands type 12 to NewSingle's
 * top-balloon check.
 */
public class NewSingleResumed extends NewSingle {
	NewSingleResumed(Diagram diagram) {
		super(diagram);
	}
	NewSingleResumed(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NewSingleResumed "+getSerialNumber();
	}
	public FreeState newInstance() {
		return new NewSingleResumed(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
			"Now you transfer that result to the top of this plain shape. (Make sure it is in terms of "
				+ getOurShape().getBottom().getVar()
				+ ".)");
		diffGoLive();
	}
	public void receive(int typeIn) {
		switch (typeIn) {
			case 12 :
				super.receive(typeIn);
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
