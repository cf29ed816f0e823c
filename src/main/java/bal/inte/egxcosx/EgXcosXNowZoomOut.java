/*
 * A scripted example step shown after sin(x) is copied from above. goForward builds the next step,
 * lets zoomPlease act on it, advances its working shape to the next shape, focuses that shape's
 * bottom and makes the step live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.NowZoomOutCancel;

public class EgXcosXNowZoomOut extends NowZoomOutCancel implements EgState
{
	EgXcosXNowZoomOut( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXNowZoomOut " + serialNumber;
	}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... sin(x) copied from above.");
		panel.setGreenString2( "We agree to zoom out...");
	}
 
	public FreeState newInstance(){ return new EgXcosXNowZoomOut( this);}

	public void goForward()
	{
		forwardState = new EgXcosXNowCancel( this);
		zoomPlease( forwardState);
		// This runs after zoomPlease, so getNextShape is read from the new state as it stands once
		// the zoom has acted on it.
		forwardState.setOurShape( forwardState.getOurShape().getNextShape());
		forwardState.setFocussedObject( forwardState.getOurShape().getBottom());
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
