/*
 * Scripted step that only moves the highlight. Going live enables forward and sets the two hint
 * lines. Forward builds EgDiffProdZoom4 and focuses it on sub-balloon 0 of the right-bottom
 * balloon, with no text entered.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffProdZoom;

public class EgDiffProdZoom3 extends DiffProdZoom implements EgState {

	EgDiffProdZoom3(FreeState par){super(par);}
	public String toString(){return "EgDiffProdZoom3 " + getSerialNumber();}
	public FreeState newInstance(){return new EgDiffProdZoom3(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... now we have sin(x) copied from above.");
		panel.setGreenString2("Move the highlight again ...");
	}

	public void goForward(){
		forwardState = new EgDiffProdZoom4(this);
		// Focus jumps from the left-bottom to the right-bottom balloon. That is the sub-balloon
		// the following step fills with "x".
		forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(0));

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Dispatch on the message code: 0, 23 and 24 only.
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
