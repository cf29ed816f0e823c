/*
 * Retry step built on GoodNowReWrite: it runs the inherited go-live setup, shows a prompt asking
 * whether another rule-shape should be selected, then calls diffGoLive.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class NearlyReWrite extends GoodNowReWrite {
public NearlyReWrite(Diagram e) {
    super(e);
    }
public NearlyReWrite(FreeState f) { super(f); }
public String toString() { return "NearlyReWrite " + getSerialNumber(); }
public FreeState newInstance() { return new NearlyReWrite(this); }
	
public void stateGoLive() {
	super.stateGoLive();
	panel.setBoxText("Please try this step again. Do you need to select another of the rule-shape?");
	diffGoLive();
	}
}
