package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.SuperShape;
import bal.inte.NowTryIntProdOrChain;

/** example step: the answer is confirmed; going forward adds the
constant of integration to each shape
*/   
public class EgXOverSqrtNowTry extends NowTryIntProdOrChain implements EgState			
{	EgXOverSqrtNowTry( FreeState priorState ) 	{super( priorState );}			
																																
   /** required override
*/ public String toString()
	{	return "EgXOverSqrtNowTry " + getSerialNumber();
	}
		
	/** overide
*/ public FreeState newInstance()
	{	return new EgXOverSqrtNowTry( this );
	}

//-------------------------  GoLive
/** required override
*/ public void stateGoLive()
	{	super.stateGoLive();
		
		Ball.setForwardButtEnabled(true);	
		
		panel.setGreenString1("... the answer is confirmed.");
		panel.setGreenString2("Here you would go 'free-form' and use the " +
			"'text' and 'insert' buttons to add the constant of integration " +
			"(which has disappeared on the way down) ...");		
	}

//-------------------------  forward
/** insert the constant of integration and move on
*/ public void goForward()
	{	forwardState = new EgXOverSqrtNowTry1( this );
		// Focus is cleared before any shape is changed.
		forwardState.setFocussedObject( null );	
		
			// work along each shape from the open one, inserting 'C'
		SuperShape nuShape = forwardState.getOpenShape();
		// Each shape except the last is paired with its next shape. The loop stops on the last
		// shape, so a lone open shape skips the loop entirely.
		while ( nuShape.getNextShape() != null )
		{	insertCI( nuShape, nuShape.getNextShape() );
			nuShape = nuShape.getNextShape();
		}
		// The last shape has no next shape and gets null. This line always runs, even when only
		// one shape exists.
		insertCI( nuShape, null );
		
		panel.setInputType(  0 );
		forwardState.goLive( this );		
	}
//-------------------------  uPack
/** required override
*/ public void receive( int signature )
		{	if (signature == 0 ) diffReceiveMouse();
			else if (signature == 23) doTabForWizard();
			else if (signature == 24) doBackTabForWizard();		
		}
}
