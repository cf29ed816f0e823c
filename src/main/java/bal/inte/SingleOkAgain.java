/*
 * Shape-choice state with the same button handling as SingleOk and nearly the same prompt, without
 * the FAQ pointer. Its constructor builds no label, line or shape, so these must already exist in
 * the state it is built from.
 */
package bal.inte;

import bal.Ball;
import bal.FreeState;

public class SingleOkAgain extends SingleOkSuper{

	public SingleOkAgain(FreeState contState){
		super(contState);
	}

	public String toString(){return "SingleOkAgain " + getSerialNumber();}

	public FreeState newInstance(){return new SingleOkAgain(this);}

	public void stateGoLive(){
		super.stateGoLive();
		// Text entry is enabled after the superclass setup and before the prompt is shown.
		Ball.setTextEnabled(true);
		panel.setBoxText("Thank you. If you want to simplify or re-arrange this expression, then click on the 'plain-shape' button. " +
			"(Advice on re-writing of trig powers and partial fractions available soon.) Otherwise, " +
			"select either the product rule shape (for integration by parts) or the chain rule shape (for " +
			"integration by a change of variable). A product whose parts don't contain inner functions is " +
			"probably a suitable case for the first treatment; a composite function for the second. But there " +
			"is no hard rule, and no harm in exploring either option.");
		diffGoLive();
	}

}
