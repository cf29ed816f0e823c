package bal.inte.egxover;

import bal.Ball;
import bal.ChainBalloon;
import bal.EgState;
import bal.FreeState;
import bal.inte.NowSub;

/** example step: the substitution highlight is in place; going forward
doubles the inverse expression "(u^2 + 3) * 2" into the lower left balloon
*/   
public class EgXOverSqrtNowSub3 extends NowSub implements EgState			
{	EgXOverSqrtNowSub3( FreeState priorState ) 	{super( priorState );}			
																																
   /** required override
*/ public String toString(){ return "EgXOverSqrtNowSub3 " + getSerialNumber(); }
		
	/** overide
*/ public FreeState newInstance()
	{	return new EgXOverSqrtNowSub3( this );
	}

//-------------------------  GoLive
/** required override
*/ public void stateGoLive()
	{	super.stateGoLive();
		
		// The forward button is enabled here so the user can step on to the next stage of the
		// example.
		Ball.setForwardButtEnabled(true);	
		
		panel.setGreenString1("... highlight in place.");
		panel.setGreenString2("Now, doubling the inverse expression ...");
		 
		
		
	}

//-------------------------  forward
/** enter the doubled inverse expression and move on
*/ public void goForward()
	{	forwardState = new EgXOverSqrtGoodLow( this );		
		// The text goes into the forward state's lower left balloon, so the forward state must
		// exist before input is entered.
		inputText("(u^2 + 3) * 2"
			, (ChainBalloon ) forwardState.getOurShape().getLeftBottom() )
			;
		// Focus moves to the balloon just filled.
		forwardState.setFocussedObject( forwardState.getOurShape().getLeftBottom() );
		panel.setInputType( 0 );
		// goLive comes last, after the forward state's balloon, focus and input type are set.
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
