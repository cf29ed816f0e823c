/*
 * Shows the instruction to enter an expression that cancels the addition once the product-rule
 * shape is complete; entries are checked by NowCancelSuper.
 */
package bal.inte.parts;

import bal.FreeState;

public class NowCancel extends NowCancelSuper
{	/** push
*/	public NowCancel( FreeState priorState ){ super( priorState );}
	
   /** required override
*/ public String toString(){ return "NowCancel " + serialNumber; }
	
	
	/** required override
*/ public void stateGoLive()
	{	super.stateGoLive();
		panel.setBoxText("Now that you've correctly filled out the " + 
			"product-rule shape, you need to cancel the addition, " + 
			"so that the lower equals sign is valid. Please enter " + 
			"a suitable expression.");
		diffGoLive();
	}

	/** override
*/ public FreeState newInstance(){ return new NowCancel( this ); }

}
