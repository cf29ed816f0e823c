/*
 * A scripted example step that prompts for differentiating x. goForward builds the next step,
 * writes 1 into the first sub-balloon of its right-bottom shape and makes it live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

public class EgXcosXIntProdZoom8 extends IntProdZoom implements EgState
{
	EgXcosXIntProdZoom8( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXIntProdZoom8 " + getSerialNumber();
	}
		
	public FreeState newInstance(){ return new EgXcosXIntProdZoom8( this);}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... the highlight now in place.");
		panel.setGreenString2( "Differentiating x ...");
	}



	public void goForward()
	{
		forwardState = new EgXcosXIntProdZoom9( this);
		forwardState.getOurShape().getRightBottom().getSubBalloon( 0).eat( true, "1", null);
		forwardState.getOurShape().getRightBottom().getSubBalloon( 0).setTextBlock( false);
		// carryFocus runs after the balloon is filled and before goLive, in the same order as the
		// other filling steps here.
		carryFocus();
		panel.setInputType( 0);
		forwardState.goLive( this);
	}

	public void receive( int descrip)
	{
		// Code 0 is routed to mouse handling, and 23 and 24 to wizard tab and back-tab; any other
		// code is ignored.
		if ( descrip == 0) diffReceiveMouse();
		else if ( descrip == 23) doTabForWizard();
		else if ( descrip == 24) doBackTabForWizard();
	}
}
