package bal.inte;

import bal.Ball;
import bal.Diagram;

// Tries a slightly more difficult parts problem (non-trivial evaluation of partial product)

public class TryBalXTimesPow7 extends WelcomeInt{

	/**
	 * The sample is selected and focused so it can be submitted directly or replaced by typing.
	 */
	public TryBalXTimesPow7(Diagram diagram){
		super(diagram);
		Ball.getTextField().setText("x (2-x)^7");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}

    public String toString(){return "TryBalXTimesPow7 " + getSerialNumber();}

}
