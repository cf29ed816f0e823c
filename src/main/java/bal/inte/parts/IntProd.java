/*
 * Shows the opening instructions for filling in the product-rule shape during integration by
 * parts; it is built from a diagram page or a prior state, and its input is handled by
 * IntProdOutSuper.
 */
package bal.inte.parts;

import bal.Diagram;
import bal.FreeState;

public class IntProd extends IntProdOutSuper
{	/** required constructor
*/	public IntProd( Diagram page ){ super( page );}
	/** reconstruct
*/	public IntProd( FreeState priorState ){ super( priorState );}

   /** required override
*/ public String toString(){ return "IntProd " + getSerialNumber(); }
		
	/** overide
*/ public FreeState newInstance(){ return new IntProd( this ); }
	
	/** req override
*/ public void stateGoLive()
	{	super.stateGoLive();
		getOurShape().getBottom();
		// The guidance text is set after the inherited go-live work and before diffGoLive finishes
		// bringing the state live.
		panel.setBoxText("Your immediate goal is to fill out the " + 
			"product-rule shape, clicking on the connecting lines " + 
			"to check that the rule is satisfied. You may find it " + 
			"useful to zoom in on this shape, by clicking on the " + 
			"'zoom' button. If the shapes here are completely new " + 
			"to you, try the Differentiation Wizard first.");
		diffGoLive();
	}
	
}
