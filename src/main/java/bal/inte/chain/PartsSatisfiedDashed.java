/*
 * Variant of SatisfiedDashed: after the inherited go-live setup it asks whether the chain-rule
 * shape's left fork is the derivative of the top with respect to the dashed expression, and
 * invites re-writing in the open shape's bottom variable above the balloon that cancelled the
 * product-rule shape's right-hand prong.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class PartsSatisfiedDashed extends SatisfiedDashed {
public PartsSatisfiedDashed(Diagram e) {
    super(e);
    }
public PartsSatisfiedDashed(FreeState f) { super(f); }
public String toString() { return "PartsSatisfiedDashed " + getSerialNumber(); }
public FreeState newInstance() { return new PartsSatisfiedDashed(this); }
	
public void stateGoLive() {
	super.stateGoLive();
	getPanel().setBoxText("Are you satisfied that the left fork of the chain-rule shape is the derivative, with respect to the dashed-balloon " +
		"expression, of the top? If not, imagine differentiating the top expression - perhaps clicking the 'switch' button to make " +
		"the inner function look more like 'a variable'. Then see the dotted line as meaning 'with respect to' that variable. You may like to complete " +
		"the whole picture by re-writing in terms of " + getOpenShape().getBottom().getVar() + ", directly above the balloon that cancelled the right-hand prong of the product-rule shape. " +
	        "(First highlight the balloon which is to receive the expression, if it isn't yet highlighted.)" );
	diffGoLive();
	}

}
