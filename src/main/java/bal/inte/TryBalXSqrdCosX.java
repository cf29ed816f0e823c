package bal.inte;

import bal.Ball;
import bal.Diagram;

// Tries a problem requiring a repeat of parts

public class TryBalXSqrdCosX extends WelcomeInt{

	/**
	 * Field preloaded and selected, so the user can accept the sample or type over it.
	 */
	public TryBalXSqrdCosX(Diagram diagram){
		super(diagram);
		Ball.getTextField().setText("x^2 cos(x)");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}

    public String toString(){return "TryBalXSqrdCosX " + getSerialNumber();}

}
