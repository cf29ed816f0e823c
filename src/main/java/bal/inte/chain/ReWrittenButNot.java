/*
 * Retry step built on GoodNowReWrite: its prompt says the re-writing in terms of the inherited
 * dash field's text is wrong and asks for another try.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class ReWrittenButNot extends GoodNowReWrite {
public ReWrittenButNot(Diagram e) {
    super(e);
    }
public ReWrittenButNot(FreeState f) { super(f); }
public String toString() { return "ReWrittenButNot " + getSerialNumber(); }
public FreeState newInstance() { return new ReWrittenButNot(this); }
	
public void stateGoLive() {
	super.stateGoLive();
	panel.setBoxText("You've re-written in terms of "+dash.getText()+", but not correctly. Please try again.");
	diffGoLive();
	}
}
