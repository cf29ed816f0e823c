/**
 * Asks whether the chain shape's left fork is the derivative of its top with respect to the
 * dashed-balloon expression.
 */
public class PartsSatisfiedDashed extends SatisfiedDashed { 
	PartsSatisfiedDashed (Diagram params){super(params);}
	PartsSatisfiedDashed(FreeState s) {super(s);}
	public String toString() {return "PartsSatisfiedDashed "+getSerialNumber();}
	public FreeState newInstance() {return new PartsSatisfiedDashed (this);}
	public void stateGoLive() {
		super.stateGoLive();
		
		// The help text names the variable of the open shape's bottom balloon, read when the state
		// goes live.
		panel.setBoxText(
			 "Are you satisfied that the left fork of the chain-rule shape "
			 +"is the derivative, with respect to the dashed-balloon expression, "
			 +"of the top? If not, imagine differentiating the top expression"
			 +" - perhaps clicking the 'switch' button to make the inner function look more like 'a variable'."
			 +" Then see the dotted line as meaning 'with respect to' that variable."
			 +" You may like to complete the whole picture by re-writing in terms of "
			 +getOpenShape().getBottom().getVar()+", directly above the"
			 +" balloon that cancelled the right-hand prong of the product-rule"
			 +" shape. (First highlight the balloon which is to receive the expression,"
			 +" if it isn't yet highlighted.)"
		);
		diffGoLive();
	}
}
