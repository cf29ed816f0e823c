/*
 * Welcome wizard variant that preloads "(2x^3 - 1) sin(x)" into the input field, selected and
 * focused.
 */
package bal.diff;

import bal.Ball;
import bal.Diagram;

public class TryDiff2XCubed extends WelcomeDiff {


	public TryDiff2XCubed(Diagram diag){
		super(diag);

		// Selecting the whole text means the user's first keystroke replaces the sample.
		Ball.getTextField().setText("(2x^3 - 1) sin(x)");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}

	@Override
	public String toString(){
		return "TryDiff2XCubed "+getSerialNumber();
	}

}
