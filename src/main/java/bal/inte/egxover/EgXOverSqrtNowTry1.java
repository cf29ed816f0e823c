package bal.inte.egxover;

import bal.EgState;
import bal.FreeState;
import bal.inte.NowTryIntProdOrChain;

/** example step: the constant of integration has been added; last step
of the example
*/   
public class EgXOverSqrtNowTry1 extends NowTryIntProdOrChain implements EgState			
{	EgXOverSqrtNowTry1( FreeState priorState ) 	{super( priorState );}			
																																
   /** required override
*/ public String toString()
	{	return "EgXOverSqrtNowTry1 " + getSerialNumber();
	}
		
	/** overide
*/ public FreeState newInstance()
	{	return new EgXOverSqrtNowTry1( this );
	}

//-------------------------  GoLive
/** required override
*/ public void stateGoLive()
	{	super.stateGoLive();
		
		// Unlike the earlier steps, this state does not enable the forward button itself.
		// goForward is empty, so the example ends here.
		panel.setGreenString1("... constant of integration added.");
		panel.setGreenString2("Now try working through the Wizard yourself - " + 
			"perhaps choose from 'Try these yourself' in the file menu.");		
	}

//-------------------------  forward
/** last step, nothing further
*/ public void goForward()
	{	
	}
//-------------------------  uPack
/** required override
*/ public void receive( int signature )
		{	if (signature == 0 ) diffReceiveMouse();
			else if (signature == 23) doTabForWizard();
			else if (signature == 24) doBackTabForWizard();		
		}
}
