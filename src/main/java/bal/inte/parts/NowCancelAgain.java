/*
 * Retry form of NowCancel that keeps its input handling and, after the parent goes live, replaces
 * the help text with a plain retry prompt.
 */
package bal.inte.parts;

import bal.FreeState;

public class NowCancelAgain extends NowCancel {
	NowCancelAgain(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NowCancelAgain " + getSerialNumber();
	}
	public FreeState newInstance() {
		return new NowCancelAgain(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Please try this step again.");
		diffGoLive();
	}
}
