/*
 * Start state that fills the text field with 1 / (1 + x^2) ^(1/2), selecting it and taking focus
 * so the user can submit or replace it. Everything else follows WelcomeInt.
 */
package bal.inte;

import bal.Ball;
import bal.Diagram;

// Tries a composite function problem

public class TryBal1OverSqrt extends WelcomeInt{

	public TryBal1OverSqrt(Diagram diagram){
		super(diagram);
		Ball.getTextField().setText("1 / (1 + x^2) ^(1/2)");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}

    public String toString(){return "TryBal1OverSqrt " + getSerialNumber();}

}
