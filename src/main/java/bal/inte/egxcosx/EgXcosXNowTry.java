/*
 * A scripted example step shown after the answer is confirmed. goForward builds the final step
 * with no focused object, calls insertCI on the open shape and on the rightmost shape, then makes
 * the step live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.SuperShape;
import bal.inte.NowTryIntProdOrChain;

public class EgXcosXNowTry extends NowTryIntProdOrChain implements EgState
{
	EgXcosXNowTry( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXNowTry " + serialNumber;
	}
	
	public FreeState newInstance(){ return new EgXcosXNowTry( this);}
	
	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled( true);
		panel.setGreenString1( "... the answer is confirmed.");
		panel.setGreenString2( "Here you would go 'free-form' and use the 'text' and 'insert' buttons to add the constant of integration (which has disappeared on the way down) ...");
	}

	public void goForward()
	{
		forwardState = new EgXcosXPlusC( this);
		forwardState.setFocussedObject( null);
		SuperShape s = forwardState.getOpenShape();
		// insertCI runs twice: first for the open shape paired with its next shape, then for the
		// rightmost shape paired with null.
		insertCI( s, s.getNextShape());
		insertCI( s.getRightmostShape(), null);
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
