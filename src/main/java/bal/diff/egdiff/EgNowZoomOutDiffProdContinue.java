/*
 * Scripted step that leaves the zoomed product shape. Forward moves the next state,
 * EgNextDiffPlain, on to the following shape and zooms this state's successor shape. It then
 * focuses a line link reached from this state's right-bottom balloon before going live.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.ProdShape;
import bal.diff.NowZoomOutDiffProdContinue;

public class EgNowZoomOutDiffProdContinue extends NowZoomOutDiffProdContinue implements EgState {

	EgNowZoomOutDiffProdContinue(FreeState par){super(par);}
	public String toString(){return "EgNowZoomOutDiffProdContinue " + getSerialNumber();}
	public FreeState newInstance(){return new EgNowZoomOutDiffProdContinue(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... sin(x) differentiated.");
		panel.setGreenString2("We agree to zoom out...");
	}

	public void goForward(){
		forwardState = new EgNextDiffPlain(this);
		// The next state is moved to its next shape, but the zoom and focus that follow read from
		// this state's own shape. They are therefore unaffected by this switch. The successor must
		// be a ProdShape or the cast throws ClassCastException.
		forwardState.setOurShape(forwardState.getOurShape().getNextShape());
		((ProdShape) getOurShape().getSuccessor()).zoom();
		forwardState.setFocussedObject(getOurShape().getRightBottom().getLineLink().getSuccessor());

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Codes 0, 23 and 24 are the only ones handled.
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
