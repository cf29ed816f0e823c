/*
 * Entry step of the product-rule walkthrough; its constructor is public, unlike the other steps
 * here. Going live enables forward and shows the hint lines. Forward builds EgDiffProdZoom, zooms
 * its product shape and focuses sub-balloon 0 of the left-bottom balloon.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.ProdShape;
import bal.diff.FirstDiffProd;

public class EgFirstDiffProd extends FirstDiffProd implements EgState {

	public EgFirstDiffProd(FreeState par){super(par);}
	public String toString(){return "EgFirstDiffProd " + getSerialNumber();}
	public FreeState newInstance(){return new EgFirstDiffProd(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... we just entered the big expression, and the Wizard has split it into three pieces - as we're entitled to do when differentiating (or integrating) a 3-part sum.");
		panel.setGreenString2("We choose to zoom in (by pressing forward) ...");
	}

	public void goForward(){
		// The next state's shape must be a ProdShape, or the cast on the following line throws
		// ClassCastException. Zoom runs before the focus lookup, so that lookup sees the shape
		// after zooming.
		forwardState = new EgDiffProdZoom(this);
		((ProdShape) forwardState.getOurShape()).zoom();
		forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom().getSubBalloon(0));

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Message codes other than 0, 23 and 24 are ignored.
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
