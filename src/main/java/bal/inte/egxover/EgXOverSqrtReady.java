package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.ReadyToDiff;

/** example step: 'ready to diff' has been selected; going forward
enters the derivative into the lower right balloon
*/   
public class EgXOverSqrtReady extends ReadyToDiff implements EgState			
{	EgXOverSqrtReady( FreeState priorState )		{super( priorState );}			
																											
   /** required override
*/ public String toString(){ return "EgXOverSqrtReady " + getSerialNumber(); }
		
	/** overide
*/ public FreeState newInstance()
	{	return new EgXOverSqrtReady( this );
	}

//-------------------------  GoLive
/** required override
*/ public void stateGoLive()
	{	super.stateGoLive();
		
		Ball.setForwardButtEnabled(true);	
		
		panel.setGreenString1("... we selected 'ready to 'diff'.");
		panel.setGreenString2("differentiating this is a quick step but you could " +
			"open a Differentiation Wizard to check, if you wanted ...");
			
	}

//-------------------------  forward
/** fill the lower right balloon with the derivative
*/ public void goForward()
	{	forwardState = new EgXOverSqrtLargerLower( this );
		// Fixed text is fed to the forward state's lower right balloon, so the example always
		// shows the same derivative.
		forwardState.getOurShape().getRightBottom().eat( true, "1/2 1/sqrt(x-3)", null);
		// The text block on that balloon is turned off only after it has been filled.
		forwardState.getOurShape().getRightBottom().setTextBlock( false );
		// Focus goes to balloon 4's line link, so the next click checks the line.
		forwardState.setFocussedObject(	
			forwardState.getOurShape().getBalloon(4).getLineLink() ); 
		// The input type is reset before goLive, which must come last.
		panel.setInputType( 0 );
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
