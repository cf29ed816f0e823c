/*
 * Shape-choice state that enables text entry and asks for the rewritten expression in the lower
 * balloon. The entry is handled by SingleOkSuper's receive, where code 12 with the open shape's
 * bottom focused runs intFirstInput.
 */
package bal.inte;

import bal.Ball;
import bal.FreeState;

public class SinglePleaseEnter extends SingleOkSuper{

	public SinglePleaseEnter(FreeState superState){
		super(superState);
	}

	public String toString(){return "SinglePleaseEnter " + getSerialNumber();}

	public FreeState newInstance(){return new SinglePleaseEnter(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setTextEnabled(true); 
		panel.setBoxText("Now, please enter your re-written expression in the lower balloon. (Make sure it is highlighted.)"); 
		diffGoLive();
	}
 
}
