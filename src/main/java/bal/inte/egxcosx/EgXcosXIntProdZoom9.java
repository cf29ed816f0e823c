/*
 * A scripted example step that confirms x is differentiated. goForward builds the next step,
 * focuses the second sub-balloon of its right-bottom shape, which the message says will take a
 * copy of sin(x), and makes that step live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

public class EgXcosXIntProdZoom9 extends IntProdZoom implements EgState
{
	EgXcosXIntProdZoom9( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXIntProdZoom9 " + getSerialNumber();
	}
		
	public FreeState newInstance(){ return new EgXcosXIntProdZoom9( this);}

	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... x now differentiated.");
		panel.setGreenString2( "Highlight the balloon which is to take a copy of sin(x) ...");
	}



	public void goForward()
	{
		forwardState = new EgXcosXIntProdZoom10( this);
		// Index 1 here, where the two steps before used index 0 of the same shape.
		forwardState.setFocussedObject( forwardState.getOurShape().getRightBottom().getSubBalloon( 1));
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
