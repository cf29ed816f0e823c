/*
 * Start state that fills the text field with x cos(x), selected and focused so a single submit
 * starts the problem. Everything else comes from WelcomeInt.
 */
package bal.inte;

import bal.Ball;
import bal.Diagram;

// Tries a simple parts problem

public class TryBalXCosX extends WelcomeInt{

	public TryBalXCosX(Diagram diagram){
		super(diagram);
		Ball.getTextField().setText("x cos(x)");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}

    public String toString(){return "TryBalXCosX " + getSerialNumber();}

}
