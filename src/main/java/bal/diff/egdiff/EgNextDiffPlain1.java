/*
 * Scripted step that fills the plain shape and moves on to the next shape. The order in goForward
 * matters.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.NextDiffPlain;

public class EgNextDiffPlain1 extends NextDiffPlain implements EgState {

	EgNextDiffPlain1(FreeState par){super(par);}
	public String toString(){return "EgNextDiffPlain1 " + getSerialNumber();}
	public FreeState newInstance(){return new EgNextDiffPlain1(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... now we can fill out the 'plain-shape'.");
		panel.setGreenString2("So we enter 3 cos(x)...");
	}

	public void goForward(){
		forwardState = new EgNextDiffChain(this);
		// The fill happens while the next state still points at the same shape this step shows,
		// before setOurShape switches it below. Moving the switch above this line would write into
		// the following shape instead.
		forwardState.getOurShape().getBottom().eat(true, "3 cos(x)", null);
		forwardState.getOurShape().getBottom().setTextBlock(false);
		// Focus is computed from this state's own shape via getSuccessor, not from the next
		// state's, so it does not depend on the switch on the following line.
		forwardState.setFocussedObject(getOurShape().getSuccessor().getTop().getLineLink());
		forwardState.setOurShape(forwardState.getOurShape().getNextShape());

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Codes 0, 23 and 24 are handled; others are dropped.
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
