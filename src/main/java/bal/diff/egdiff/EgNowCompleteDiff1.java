/*
 * Scripted step that acts on the chain shape's dashed balloon. Forward builds EgNowCompleteDiff2
 * and calls clickDashed(0) on its shape. It then focuses balloon 1, the same index this step's
 * predecessor focused.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.ChainShape;
import bal.EgState;
import bal.FreeState;
import bal.diff.NowCompleteDiff;

public class EgNowCompleteDiff1 extends NowCompleteDiff implements EgState {

	EgNowCompleteDiff1(FreeState par){super(par);}
	public String toString(){return "EgNowCompleteDiff1 " + getSerialNumber();}
	public FreeState newInstance(){return new EgNowCompleteDiff1(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... so we've highlighted the dashed balloon again.");
		panel.setGreenString2("'Switch' once more...");
	}

	public void goForward(){
		// The following cast throws ClassCastException unless the next state's shape is a
		// ChainShape. clickDashed runs before the focus is set.
		forwardState = new EgNowCompleteDiff2(this);
		((ChainShape) forwardState.getOurShape()).clickDashed(0);
		forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(1));

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Message dispatch: 0, 23, 24; others ignored.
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
