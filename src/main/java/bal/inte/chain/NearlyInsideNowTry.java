/*
 * Retry step in the SatisfiedDashed flow: after the inherited go-live setup it puts a try-again
 * hint about using 'switch' on the dashed expression into the prompt box, then runs diffGoLive.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class NearlyInsideNowTry extends SatisfiedDashed {
public NearlyInsideNowTry(Diagram e) {
    super(e);
    }
public NearlyInsideNowTry(FreeState f) { super(f); }
public String toString() { return "NearlyInsideNowTry " + getSerialNumber(); }
public FreeState newInstance() { return new NearlyInsideNowTry(this); }
	
public void stateGoLive() {
    super.stateGoLive();
    panel.setBoxText("Please try this step again. Using 'switch' to blank or substitute for the dashed expression may help.");
    diffGoLive();
    }
}
