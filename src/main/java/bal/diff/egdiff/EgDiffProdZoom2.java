/*
 * Scripted step whose forward action fills a balloon for the user. It builds EgDiffProdZoom3 and
 * focuses sub-balloon 1 of that state's left-bottom balloon. It writes "sin(x)" into that same
 * sub-balloon and then lets the new step go live.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffProdZoom;

public class EgDiffProdZoom2 extends DiffProdZoom implements EgState {

	EgDiffProdZoom2(FreeState par){super(par);}
	public String toString(){return "EgDiffProdZoom2 " + getSerialNumber();}
	public FreeState newInstance(){return new EgDiffProdZoom2(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... the highlight now moved.");
		panel.setGreenString2("This little balloon is a floater, meaning we just copy from above ...");
	}

	public void goForward(){
		forwardState = new EgDiffProdZoom3(this);
		forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom().getSubBalloon(1));
		// The text goes into the next state's shape before goLive, so that step already shows the
		// filled balloon its hint refers to.
		forwardState.getOurShape().getLeftBottom().getSubBalloon(1).eat(true, "sin(x)", null);
		forwardState.getOurShape().getLeftBottom().getSubBalloon(1).setTextBlock(false);

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Codes 0, 23 and 24 each map to one handler; anything else does nothing.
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
