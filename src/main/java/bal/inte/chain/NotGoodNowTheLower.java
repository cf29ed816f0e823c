/*
 * Retry step built on LargerLower: after the inherited go-live setup it asks the learner to try
 * again, first moving the highlight back to the large balloon, then calls diffGoLive.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class NotGoodNowTheLower extends LargerLower {
public NotGoodNowTheLower(Diagram e) {
    super(e);
    }
public NotGoodNowTheLower(FreeState f) { super(f); }
public String toString() { return "NotGoodNowTheLower " + getSerialNumber(); }
public FreeState newInstance() { return new NotGoodNowTheLower(this); }
	
public void stateGoLive() {
	super.stateGoLive();
	panel.setBoxText("Please try this step again. (Putting the highlight back on the large balloon, first.)");
	diffGoLive();
	}
}
