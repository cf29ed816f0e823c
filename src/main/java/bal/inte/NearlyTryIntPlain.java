package bal.inte;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;

/**
 * A re-entered integral over a lone plain shape did not validate; we want a new answer in the
 * top balloon. The plain-shape counterpart of NearlyInt.
 */
public class NearlyTryIntPlain extends IntState {
	public NearlyTryIntPlain(FreeState newState) {
		super(newState);
	}
	public String toString() {
		return "NearlyTryIntPlain " + serialNumber;
	}

	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Here you need to enter, in the top balloon, an integral that makes the line valid (so that it turns green when clicked)");
		diffGoLive();
	}
	public FreeState newInstance() {
		return new NearlyTryIntPlain(this);
	}
	/**
	 * Type 12 is handled here only when the open shape's top balloon has focus; a valid entry
	 * goes back to NowTryIntPlain, another failure stays here.
	 */
	public void receive(int typeIn) {
		if (typeIn == 0) {
			diffReceiveMouse();
		} else if (typeIn == 23) {
			doTabForWizard();
		} else if (typeIn == 24) {
			doBackTabForWizard();
		} else if (typeIn == 12 && getFocussedObject() == getOpenShape().getTop()) {
			Balloon top = (Balloon) getFocussedObject();
			top.eat(true, Ball.getFieldText(), null);
			top.setTextBlock(false);
			if (getOpenShape().revalidate()) {
				forwardState = new NowTryIntPlain(this);
			} else {
				forwardState = new NearlyTryIntPlain(this);
			}
			forwardState.setFocussedObject(top.getLineLink().getSuccessor());
			top.setTextBlock(true);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (!boxNeedsShifting()) {
			super.receive(typeIn);
		}
	}
}
