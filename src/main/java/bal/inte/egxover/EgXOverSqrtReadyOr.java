package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.ReadyOrAlready;

/** example step: the entered expression is displayed; going forward
answers 'yes' to differentiating
*/   
public class EgXOverSqrtReadyOr extends ReadyOrAlready implements EgState			
{	EgXOverSqrtReadyOr( FreeState priorState )		{super( priorState );}			
																											
   /** required override
*/ public String toString()	{ return "EgXOverSqrtReadyOr " + getSerialNumber(); }
		
	/** overide
*/ public FreeState newInstance()
	{	return new EgXOverSqrtReadyOr( this );
	}

//-------------------------  GoLive
/** required override
*/ public void stateGoLive()
	{	super.stateGoLive();
		
		Ball.setForwardButtEnabled(true);	
		// Focus rests on the Yes button, ready for the answer that goForward gives.
		Ball.getYes().requestFocus();
		
		panel.setGreenString1("...the expression we entered is now displayed.");
		panel.setGreenString2("Assuming we're on the right track, " +
			"differentiating seems the easier option ...");
	}

//-------------------------  forward
/** answer 'yes' and move on
*/ public void goForward()
	{	forwardState = new EgXOverSqrtReady( this );
		// yesPlease acts on the forward state before it goes live. goLive must stay last.
		yesPlease( forwardState );
		// The input type is reset between the answer and goLive.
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
