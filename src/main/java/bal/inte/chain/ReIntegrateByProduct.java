/*
 * Retry step built on ByProduct: after the inherited go-live setup it shows a plain try-again
 * prompt and calls diffGoLive.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class ReIntegrateByProduct extends ByProduct {
public ReIntegrateByProduct(Diagram e) {
    super(e);
    }
public ReIntegrateByProduct(FreeState f) { super(f); }
public String toString() { return "ReIntegrateByProduct " + getSerialNumber(); }
public FreeState newInstance() { return new ReIntegrateByProduct(this); }
	
public void stateGoLive() {
	super.stateGoLive();
	panel.setBoxText("Please try this step again.");
	diffGoLive();
	}
}
