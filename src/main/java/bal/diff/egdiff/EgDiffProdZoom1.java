/*
 * Scripted step on a product-rule shape. Going live enables the forward button and shows two green
 * hint lines. Forward builds EgDiffProdZoom2, focuses it on sub-balloon 1 of its left-bottom
 * balloon and hands control to it, without filling anything.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffProdZoom;

public class EgDiffProdZoom1 extends DiffProdZoom implements EgState {

	EgDiffProdZoom1(FreeState par){super(par);}
	public String toString(){return "EgDiffProdZoom1 " + getSerialNumber();}
	public FreeState newInstance(){return new EgDiffProdZoom1(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... which is 1. You can click on the line to confirm this. To find it in the first place, you might well have consulted the reference table - press the 'i' button or type 'Alt-t' to see this.");
		panel.setGreenString2("Now let's say we move the highlight (by clicking, or typing 'F1' or 'F2') ...");
	}

	public void goForward(){
		forwardState = new EgDiffProdZoom2(this);
		forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom().getSubBalloon(1));

		// Input type is reset to 0 just before goLive, so the next step is entered with that input
		// type.
		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Code 0 goes to diffReceiveMouse, 23 to doTabForWizard and 24 to doBackTabForWizard; any
	 * other code is ignored.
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
