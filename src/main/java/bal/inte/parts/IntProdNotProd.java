/*
 * Shows the product-rule instructions for an expression that is not an obvious product; it is
 * built from a diagram page or a prior state, and its input is handled by IntProdOutSuper.
 */
package bal.inte.parts;

import bal.Diagram;
import bal.FreeState;

public class IntProdNotProd extends IntProdOutSuper
{	/** constructor
*/	public IntProdNotProd( Diagram page ){ super( page );}
		/** push
*/	public IntProdNotProd( FreeState priorState ){ super( priorState );}

   /** required override
*/ public String toString(){ return "IntProdNotProd " + getSerialNumber(); }
	
	/** overide
*/ public FreeState newInstance(){ return new IntProdNotProd( this ); }

	/** req override
*/ public void stateGoLive()
	{	super.stateGoLive();
		getOurShape().getBottom();		
		// Differs from IntProd only in this text, which points the user at zooming to find a way
		// forward.
		panel.setBoxText("Your immediate goal is to fill out the " + 
			"product-rule shape, clicking on the connecting lines " + 
			"to check that the rule is satisfied. " + 
			"Your expression isn't an obvious product, but " + 
			"zooming into this product-rule shape (by clicking on the " + 
			"'zoom' button) will suggest at least one possible way forward. " + 
			"If the shapes here are completely new " + 
			"to you, try the Differentiation Wizard first.");
		diffGoLive();
	}
	
}
