/*
 * Scripted step that fills sub-balloon 0 of the right-bottom balloon with "x" on the next state,
 * EgDiffProdZoom5, then makes it live. Going live enables forward and shows the two hint lines.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffProdZoom;

public class EgDiffProdZoom4 extends DiffProdZoom implements EgState {

	EgDiffProdZoom4(FreeState par){super(par);}
	public String toString(){return "EgDiffProdZoom4 " + getSerialNumber();}
	public FreeState newInstance(){return new EgDiffProdZoom4(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... highlight moved.");
		panel.setGreenString2("Now the x part of the upper product is to be copied down below ...");
	}

	public void goForward(){
		forwardState = new EgDiffProdZoom5(this);
		// The focused sub-balloon and the one filled below are the same (right-bottom, index 0),
		// so the highlight stays on the value just entered.
		forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(0));
		forwardState.getOurShape().getRightBottom().getSubBalloon(0).eat(true, "x", null);
		forwardState.getOurShape().getRightBottom().getSubBalloon(0).setTextBlock(false);

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Any message other than 0, 23 or 24 is ignored.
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
