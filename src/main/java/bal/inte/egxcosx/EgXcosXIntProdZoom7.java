/*
 * A scripted example step that reports cos(x) as integrated and prompts the user to highlight the
 * next balloon. goForward builds the following step, focuses the first sub-balloon of its
 * right-bottom shape and makes it live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

public class EgXcosXIntProdZoom7 extends IntProdZoom implements EgState
{
	EgXcosXIntProdZoom7( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXIntProdZoom7 " + getSerialNumber();
	}
		
	public FreeState newInstance(){ return new EgXcosXIntProdZoom7( this);}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... cos(x) now integrated.");
		panel.setGreenString2( "Highlight the balloon joined from below to x ...");
	}



	public void goForward()
	{
		forwardState = new EgXcosXIntProdZoom8( this);
		// Focus is set on the new state before goLive, so that step starts with the highlight
		// already moved.
		forwardState.setFocussedObject( forwardState.getOurShape().getRightBottom().getSubBalloon( 0));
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
