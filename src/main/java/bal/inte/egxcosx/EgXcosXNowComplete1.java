/*
 * A scripted example step that prompts for a simplified top-level answer. goForward builds the
 * next step, writes x sin(x) + cos(x) into the top of the open shape, calls setTextBlock(false) on
 * it, focuses that balloon's line link and makes the step live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.NowCompleteIntProd;

public class EgXcosXNowComplete1 extends NowCompleteIntProd implements EgState
{
	EgXcosXNowComplete1( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXNowComplete1 " + serialNumber;
	}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... highlight in place.");
		panel.setGreenString2( "Now enter a simplified version of the whole top-level ...");
	}
 
	public FreeState newInstance(){ return new EgXcosXNowComplete1( this);}
	
	public void goForward()
	{
		forwardState = new EgXcosXNowTry( this);
		forwardState.getOpenShape().getTop().eat( true, "x sin(x) + cos(x)", null);
		forwardState.getOpenShape().getTop().setTextBlock( false);
		// The line link takes focus rather than the balloon itself, as in the step that entered
		// -cos(x).
		forwardState.setFocussedObject( forwardState.getOpenShape().getTop().getLineLink());
		panel.setInputType( 0);
		forwardState.goLive( this);
	}

	public void receive( int descrip)
	{
		if ( descrip == 0) diffReceiveMouse();
		else if ( descrip == 23) doTabForWizard();
		else if ( descrip == 24) doBackTabForWizard();
	}
}
