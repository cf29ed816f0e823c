/*
 * Scripted step that focuses the bottom balloon of the current shape on a new EgNextDiffPlain1 and
 * makes it live. Nothing is written into any balloon. Going live enables forward and shows the
 * hint lines.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.NextDiffPlain;

public class EgNextDiffPlain extends NextDiffPlain implements EgState {

	EgNextDiffPlain(FreeState par){super(par);}
	public String toString(){return "EgNextDiffPlain " + getSerialNumber();}
	public FreeState newInstance(){return new EgNextDiffPlain(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... now zoomed out again.");
		panel.setGreenString2("Then we click the next balloon we want to fill...");
	}

	public void goForward(){
		forwardState = new EgNextDiffPlain1(this);
		// The bottom balloon focused here is the one the following step fills with "3 cos(x)".
		forwardState.setFocussedObject(forwardState.getOurShape().getBottom());

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Only codes 0, 23 and 24 are acted on.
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
