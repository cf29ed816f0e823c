/*
 * Scripted step that leaves the chain shape. Forward points the next state, EgNowCompleteDiff3, at
 * the open shape and focuses that shape's bottom balloon.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.NowCompleteDiff;

public class EgNowCompleteDiff2 extends NowCompleteDiff implements EgState {

	EgNowCompleteDiff2(FreeState par){super(par);}
	public String toString(){return "EgNowCompleteDiff2 " + getSerialNumber();}
	public FreeState newInstance(){return new EgNowCompleteDiff2(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... 'switch' has returned us the inner function.");
		panel.setGreenString2("Moving back to where we started...");
	}

	public void goForward(){
		forwardState = new EgNowCompleteDiff3(this);
		// After this, getOurShape on the next state returns the open shape. The focus below reads
		// getOpenShape directly, so it does not rely on this switch.
		forwardState.setOurShape(forwardState.getOpenShape());
		forwardState.setFocussedObject(forwardState.getOpenShape().getBottom());

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Only three message codes are handled; the rest are ignored.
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
