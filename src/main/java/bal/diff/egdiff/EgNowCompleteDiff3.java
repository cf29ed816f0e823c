/*
 * Scripted step that writes the final summed derivative into the open shape's bottom balloon. It
 * then focuses the top balloon's line link and hands over to EgNowTryDiff.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.NowCompleteDiff;

public class EgNowCompleteDiff3 extends NowCompleteDiff implements EgState {

	EgNowCompleteDiff3(FreeState par){super(par);}
	public String toString(){return "EgNowCompleteDiff3 " + getSerialNumber();}
	public FreeState newInstance(){return new EgNowCompleteDiff3(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... now we've highlighted the balloon where we can sum up all 3 derivatives.");
		panel.setGreenString2("So we enter one long expression...");
	}

	public void goForward(){
		forwardState = new EgNowTryDiff(this);
		// The sum is a fixed string and is not read back from earlier balloons. If any value
		// entered in an earlier step changes, this text must be changed to match.
		forwardState.getOpenShape().getBottom()
				.eat(true, "sin(x) + x cos(x) + 3 cos(x) + 2x cos(x^2)", null);

		forwardState.getOpenShape().getBottom().setTextBlock(false);
		// Focus moves to the top balloon's line link, away from the balloon just filled.
		forwardState.setFocussedObject(forwardState.getOpenShape().getTop().getLineLink());

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Codes 0, 23 and 24 dispatch; other codes are ignored.
	 */
	public void receive(int mess){
		if(mess==0){
			diffReceiveMouse();
		}
		else if(mess==23){
			doTabForWizard();
		}
		else if(mess==24){
			doBackTabForWizard();
		}
	}

}
