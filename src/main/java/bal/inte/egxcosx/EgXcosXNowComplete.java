/*
 * A scripted example step shown once sin(x) is integrated. goForward builds the next step,
 * switches its working shape to the open shape, focuses that shape's top and makes the step live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.NowCompleteIntProd;

public class EgXcosXNowComplete extends NowCompleteIntProd implements EgState
{
	EgXcosXNowComplete( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXNowComplete " + serialNumber;
	}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... sin(x) integrated.");
		panel.setGreenString2( "Now move the highlight to the balloon above our original expression...");
	}
 
	public FreeState newInstance(){ return new EgXcosXNowComplete( this);}

	public void goForward()
	{
		forwardState = new EgXcosXNowComplete1( this);
		// The working shape is replaced before focusing, because the next step reads and fills the
		// top of the open shape rather than the shape used so far.
		forwardState.setOurShape( forwardState.getOpenShape());
		forwardState.setFocussedObject( forwardState.getOpenShape().getTop());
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
