/**
 * Retry state for the dashed-expression step. Going live shows a hint about using 'switch' on the
 * dashed expression. Type 12 input is ignored, type 0 goes to mouse handling, and anything else
 * leaves the trail unless the box must shift.
 */
public class NearlyInsideNowTry extends SatisfiedDashed {
	NearlyInsideNowTry(Diagram diagram) {
		super(diagram);
	}
	NearlyInsideNowTry(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NearlyInsideNowTry "+getSerialNumber();
	}
	public FreeState newInstance() {
		return new NearlyInsideNowTry(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Please try this step again. Using 'switch' to blank or substitute for the dashed expression may help.");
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
