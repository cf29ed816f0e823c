package bal.inte;

import bal.FreeState;

/**
 * Final state when the integral of a composite function was entered directly and checks out.
 */
public class IntDirectChain extends NowTryIntPlain {

	public IntDirectChain(FreeState existingState) {
		super(existingState);
	}

	public String toString() {return "IntDirectChain " + getStateNumber();}

	public FreeState newInstance() {
		return new IntDirectChain(this);
	}

	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
		"That completes the present problem: your integral of this composite function checks out." +
		" To see the working, input it again and use the chain-rule shape (a change of variable).");
	}
}
