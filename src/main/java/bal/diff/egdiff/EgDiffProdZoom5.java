/*
 * Scripted step that only moves the highlight. Forward builds EgDiffProdZoom6 and focuses
 * sub-balloon 1 of the right-bottom balloon; no text is entered.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffProdZoom;

public class EgDiffProdZoom5 extends DiffProdZoom implements EgState {

	EgDiffProdZoom5(FreeState par){super(par);}
	public String toString(){return "EgDiffProdZoom5 " + getSerialNumber();}
	public FreeState newInstance(){return new EgDiffProdZoom5(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... x copied from above.");
		panel.setGreenString2("Move the highlight once more...");
	}

	public void goForward(){
		forwardState = new EgDiffProdZoom6(this);
		// Index 1 of the right-bottom balloon is the slot the following step fills with "cos(x)".
		forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(1));

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Same three-way dispatch as the other steps; other codes are ignored.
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
