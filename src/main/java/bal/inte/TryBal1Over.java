/*
 * Start state that preloads the text field with 1 / (1 + x^2) ^2, selected and focused so it can
 * be submitted or typed over. Everything else comes from WelcomeInt.
 */
package bal.inte;

import bal.Ball;
import bal.Diagram;

public class TryBal1Over extends WelcomeInt{

	public TryBal1Over(Diagram diagram){
		super(diagram);
		Ball.getTextField().setText("1 / (1 + x^2) ^2");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}

    public String toString(){return "TryBal1Over " + getSerialNumber();}

}
