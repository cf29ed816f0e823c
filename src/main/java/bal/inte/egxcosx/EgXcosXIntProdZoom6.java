/*
 * A scripted example step that, on going live, enables the forward button and shows two guidance
 * lines. goForward builds the next step, writes sin(x) into the first sub-balloon of that step's
 * top, calls setTextBlock(false) on that balloon and hands control over through goLive.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

public class EgXcosXIntProdZoom6 extends IntProdZoom implements EgState
{
	EgXcosXIntProdZoom6( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXIntProdZoom6 " + getSerialNumber();
	}
		
	public FreeState newInstance(){ return new EgXcosXIntProdZoom6( this);}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... the highlight is moved.");
		panel.setGreenString2( "Integrating cos(x)...");
	}



	public void goForward()
	{
		forwardState = new EgXcosXIntProdZoom7( this);
		// The text goes into the new state's shape before goLive, so the next step opens already
		// showing sin(x).
		forwardState.getOurShape().getTop().getSubBalloon( 0).eat( true, "sin(x)", null);
		forwardState.getOurShape().getTop().getSubBalloon( 0).setTextBlock( false);
		carryFocus();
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
