/*
 * A scripted example step shown after zooming out. goForward builds the next step, enters sin(x)
 * into the bottom of its current shape, calls setTextBlock(false) on that balloon, moves focus to
 * the shape's top and makes the step live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.NowCancel;

public class EgXcosXNowCancel extends NowCancel implements EgState
{
	EgXcosXNowCancel( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXNowCancel " + serialNumber;
	}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... now zoomed out.");
		panel.setGreenString2( "Enter sin(x)...");
	}

	public FreeState newInstance(){ return new EgXcosXNowCancel( this);}

	public void goForward()
	{
		forwardState = new EgXcosXPartsDirectlyOr( this);
		forwardState.getOurShape().getBottom().eat( true, "sin(x)", null);
		forwardState.getOurShape().getBottom().setTextBlock( false);
		// Focus goes to the top because the following step writes its result, -cos(x), there.
		forwardState.setFocussedObject( forwardState.getOurShape().getTop());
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
