/*
 * Scripted step that fills the chain shape. Forward builds EgDiffChainInProgressInnerOk and points
 * its focus at a line link. It then writes "2x" into the right-bottom balloon and lets that state
 * go live.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.ChainShape;
import bal.EgState;
import bal.FreeState;
import bal.diff.NextDiffChain;

public class EgNextDiffChain1 extends NextDiffChain implements EgState {

	EgNextDiffChain1(FreeState par){super(par);}
	public String toString(){return "EgNextDiffChain1 " + getSerialNumber();}
	public FreeState newInstance(){return new EgNextDiffChain1(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... now highlighted to take the derivative of x^2.");
		panel.setGreenString2("So we enter 2x...");
	}

	public void goForward(){
		forwardState = new EgDiffChainInProgressInnerOk(this);
		// The next state's shape must be a ChainShape or the cast throws ClassCastException. Focus
		// goes to the line link of balloon 4, not to the balloon being filled, so the highlight
		// moves off the entered value.
		forwardState.setFocussedObject(((ChainShape) forwardState.getOurShape()).getBalloon(4).getLineLink());
		forwardState.getOurShape().getRightBottom().eat(true, "2x", null);
		forwardState.getOurShape().getRightBottom().setTextBlock(false);

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Unlisted message codes do nothing here.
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
