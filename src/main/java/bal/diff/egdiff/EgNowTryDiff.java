/*
 * Final scripted step: it shows the closing hint lines. Unlike the other steps, stateGoLive never
 * calls setForwardButtEnabled, so it leaves the forward button however earlier code set it.
 */
package bal.diff.egdiff;

import bal.EgState;
import bal.FreeState;
import bal.diff.NowTryDiff;

public class EgNowTryDiff extends NowTryDiff implements EgState {

	EgNowTryDiff(FreeState par){super(par);}
	public String toString(){return "EgNowTryDiff " + getSerialNumber();}
	public FreeState newInstance(){return new EgNowTryDiff(this);}

	public void stateGoLive(){
		super.stateGoLive();
		panel.setGreenString1("... and the whole differentiation is given the green light.");
		panel.setGreenString2("Now it's probably a good idea to work through the Wizard yourself, using the same initial expression, just to get familiar with some of the buttons and functions. Or, you could try a different expression, such as one of those listed under 'Try these yourself' in the file menu.");
	}

	/**
	 * Empty: no further state is built, so forward from here changes nothing.
	 */
	public void goForward(){
	}

	/**
	 * Mouse, tab and back-tab messages still work here, so the user can keep using the wizard
	 * after the script ends.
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
