/*
 * A scripted example step shown once sin(x) makes the lower level equal to the expression being
 * integrated. goForward builds the next step, writes -cos(x) into the top of its current shape,
 * calls setTextBlock(false) on it, focuses the top's line link and makes the step live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.PartsDirectlyOr;

public class EgXcosXPartsDirectlyOr extends PartsDirectlyOr implements EgState
{
	EgXcosXPartsDirectlyOr( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXPartsDirectlyOr " + serialNumber;
	}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... sin(x) entered, so that the whole of the lower level is equal to what we wanted to integrate in the first place.");
		panel.setGreenString2( "Integrating sin(x) (perhaps consulting the table of standard integrals/derivatives) ...");
	}

	public FreeState newInstance(){ return new EgXcosXPartsDirectlyOr( this);}

	public void goForward()
	{
		forwardState = new EgXcosXNowComplete( this);
		forwardState.getOurShape().getTop().eat( true, "-cos(x)", null);
		forwardState.getOurShape().getTop().setTextBlock( false);
		forwardState.setFocussedObject( forwardState.getOurShape().getTop().getLineLink());
		panel.setInputType( 0);
		forwardState.goLive( this);
	}
	

	public void receive( int descrip)
	{
		// Code 0 is routed to mouse handling and codes 23 and 24 to wizard tab and back-tab; every
		// other code is ignored.
		if ( descrip == 0) diffReceiveMouse();
		else if ( descrip == 23) doTabForWizard();
		else if ( descrip == 24) doBackTabForWizard();
	}
}
