/*
 * Last step of the zoomed product-rule series. Forward writes "cos(x)" into sub-balloon 1 of the
 * right-bottom balloon on the next state, EgNowZoomOutDiffProdContinue, and then makes that state
 * live. Going live enables forward and sets both hint lines.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffProdZoom;

public class EgDiffProdZoom6 extends DiffProdZoom implements EgState {

	EgDiffProdZoom6(FreeState par){super(par);}
	public String toString(){return "EgDiffProdZoom6 " + getSerialNumber();}
	public FreeState newInstance(){return new EgDiffProdZoom6(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... and now the product rule shape is nearly complete.");
		panel.setGreenString2("We enter the derivative of sin(x)...");
	}

	public void goForward(){
		// The next state extends NowZoomOutDiffProdContinue rather than DiffProdZoom, so the focus
		// and fill below act on whatever shape that state reports.
		forwardState = new EgNowZoomOutDiffProdContinue(this);
		forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(1));
		forwardState.getOurShape().getRightBottom().getSubBalloon(1).eat(true, "cos(x)", null);
		forwardState.getOurShape().getRightBottom().getSubBalloon(1).setTextBlock(false);

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Codes 0, 23 and 24 are handled; other codes fall through with no effect.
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
