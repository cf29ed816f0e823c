/*
 * Welcome wizard variant that preloads "(3x^4 - 5)^7" into the input field, selected and focused.
 */
package bal.diff;

import bal.Ball;
import bal.Diagram;

public class TryDiff3XFour extends WelcomeDiff {


	public TryDiff3XFour(Diagram diag){
		super(diag);

		// Selecting the whole text means the user's first keystroke replaces the sample.
		Ball.getTextField().setText("(3x^4 - 5)^7");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}
	
	@Override
	public String toString(){
		return "TryDiff3XFour "+getSerialNumber();
	}

}
