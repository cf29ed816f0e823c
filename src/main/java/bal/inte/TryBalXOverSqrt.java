/*
 * Start state that fills the text field with x / (x-3)^(1/2), selecting all of it and requesting
 * focus so the user can submit or overwrite it. Otherwise it acts as WelcomeInt.
 */
package bal.inte;

import bal.Ball;
import bal.Diagram;

// Tries a simple chain-rule problem (composite function)

public class TryBalXOverSqrt extends WelcomeInt{

	public TryBalXOverSqrt(Diagram diagram){
		super(diagram);
		Ball.getTextField().setText("x / (x-3)^(1/2)");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}

    public String toString(){return "TryBalXOverSqrt " + getSerialNumber();}

}
