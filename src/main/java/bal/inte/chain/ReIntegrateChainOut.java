/*
 * Built on GoodNowTheLower, it sets a prompt with hints that clicking the dashed balloon hides its
 * contents, a second click shrinks it, and either of the two chain shapes may be used.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class ReIntegrateChainOut extends GoodNowTheLower {
public ReIntegrateChainOut(Diagram e) {
    super(e);
    }
public ReIntegrateChainOut(FreeState f) { super(f); }
public String toString() { return "ReIntegrateChainOut " + getSerialNumber(); }
public FreeState newInstance() { return new ReIntegrateChainOut(this); }
	
public void stateGoLive() {
	super.stateGoLive();
	panel.setBoxText("Click on the dashed balloon at any time if you want its contents to be " +
			"invisible. Click again to reduce its size. You may also decide to use one of " +
			"the 2 chain shapes to tackle this integration.");
	diffGoLive();
	}
}
