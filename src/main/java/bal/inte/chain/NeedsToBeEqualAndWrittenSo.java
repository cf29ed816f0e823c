/*
 * Variant of GoodNowReWrite with its own prompt: after the inherited go-live setup it tells the
 * learner the expression written must equal the integral on the right of the equals sign, then
 * calls diffGoLive.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class NeedsToBeEqualAndWrittenSo extends GoodNowReWrite {
public NeedsToBeEqualAndWrittenSo(Diagram e) {
    super(e);
    }
public NeedsToBeEqualAndWrittenSo(FreeState f) { super(f); }
public String toString() { return "NeedsToBeEqualAndWrittenSo " + getSerialNumber(); }
public FreeState newInstance() { return new NeedsToBeEqualAndWrittenSo(this); }
	
public void stateGoLive() {
	super.stateGoLive();
	panel.setBoxText("You need to write an expression equal to the integral on the right of the equals sign.");
	diffGoLive();
	}
}
