/*
 * Welcome wizard variant that preloads "x sin(x) + 3 sin(x) + sin(x^2)" into the input field,
 * selected and focused.
 */
package bal.diff;

import bal.Ball;
import bal.Diagram;

public class TryDiffXSinX extends WelcomeDiff {


	public TryDiffXSinX(Diagram diag){
		super(diag);
        
		// Selecting the whole text means the user's first keystroke replaces the sample.
		Ball.getTextField().setText("x sin(x) + 3 sin(x) + sin(x^2)");
		Ball.getTextField().selectAll();
		Ball.getTextField().requestFocus();
	}
	
	@Override
	public String toString(){
		return "TryDiffXSinX "+getSerialNumber();
	}

}
