/*
 * Scripted step that moves the highlight to the right-bottom balloon itself, not one of its
 * sub-balloons. Forward builds EgNextDiffChain1 on that focus without entering text. Going live
 * enables forward and sets the two hint lines.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.NextDiffChain;

public class EgNextDiffChain extends NextDiffChain implements EgState {

	EgNextDiffChain(FreeState par){super(par);}
	public String toString(){return "EgNextDiffChain " + getSerialNumber();}
	public FreeState newInstance(){return new EgNextDiffChain(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... plain-shape complete.");
		panel.setGreenString2("In that case, we want to highlight the balloon which is joined from below to x^2...");
	}

	public void goForward(){
		forwardState = new EgNextDiffChain1(this);
		// This right-bottom balloon is the one the following step fills with "2x".
		forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom());

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Dispatch covers codes 0, 23 and 24 only.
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
