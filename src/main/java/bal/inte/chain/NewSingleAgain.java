/*
 * Retry variant of NewSingle that keeps all of its input handling and only swaps the prompt for a
 * try-again hint about clicking for a product-rule or chain-rule shape.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class NewSingleAgain extends NewSingle {
public NewSingleAgain(Diagram e) {
    super(e);
    }
public NewSingleAgain(FreeState f) { super(f); }
public String toString() { return "NewSingleAgain " + getSerialNumber(); }
public FreeState newInstance() { return new NewSingleAgain(this); }
	
public void stateGoLive() {
 	super.stateGoLive();
 	panel.setBoxText("Please try this step again. Do you need to click for a new product-rule or chain-rule shape?");
 	diffGoLive();
 	}	
}
