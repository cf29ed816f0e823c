/*
 * Shows the instructions used while the product-rule shape is being filled: after an entry that
 * does not yet satisfy the rule, or after zooming back out. Its input is handled by
 * IntProdOutSuper.
 */
package bal.inte.parts;

import bal.FreeState;
import bal.ProdBalloon;

public class IntProdInProgress extends IntProdOutSuper
{
	/**
	 * Only a prior-state constructor exists, so this state is always reached from another state
	 * rather than opened directly on a page.
	 */
	public IntProdInProgress( FreeState priorState ){ super( priorState );}

   /** required override
*/ public String toString(){ return "IntProdInProgress " + getSerialNumber(); }
	
	
	/** req override
*/ public void stateGoLive()
	{	super.stateGoLive();
		ProdBalloon	balloon0 = (ProdBalloon) getOurShape().getTop();
		panel.setBoxText("Your goal at this stage is to fill " + 
			"all three balloons (of the product-rule shape) so that " + 
			"the sum of the lower two is the derivative of the top expression. " + 
			"Clicking (with the mouse) on either one of the lines will " + 
			"highlight them and indicate whether the product rule is " + 
			"satisfied by any three expressions. Use the mouse similarly " + 
			"to highlight the balloon you want to feed (with an expression). " + 
			"Or, you may also find it helpful to zoom in on this shape.");
		diffGoLive();
	}

//----------------------- push ----------------------------
/** override
*/ public FreeState newInstance() 
	{	return new IntProdInProgress( this );
	}
}
