/*
 * Scripted step shown once the chain shape is complete. Going live enables forward and sets the
 * two hint lines. Forward builds EgNowCompleteDiff1, focuses balloon 1 of its shape and makes it
 * live without changing any balloon text.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.NowCompleteDiff;

public class EgNowCompleteDiff extends NowCompleteDiff implements EgState {

	EgNowCompleteDiff(FreeState par){super(par);}
	public String toString(){return "EgNowCompleteDiff " + getSerialNumber();}
	public FreeState newInstance(){return new EgNowCompleteDiff(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... notice the 2 lines in the chain-rule shape go green independantly - like the 2 lines in the zoomed-in product-rule shape. In effect, the chain-rule shape has no 'zoomed-out' version. (In general, such a thing turns out not be very useful.)");
		panel.setGreenString2("Let's also view the completed shape with the inner function visible...");
	}

	public void goForward(){
		forwardState = new EgNowCompleteDiff1(this);
		// Balloon 1 is read straight from getOurShape with no cast. The next step casts that shape
		// to ChainShape, so it is expected to be one.
		forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(1));

		panel.setInputType(0);
		forwardState.goLive(this);
	}

	/**
	 * Codes other than 0, 23 and 24 have no effect.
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
