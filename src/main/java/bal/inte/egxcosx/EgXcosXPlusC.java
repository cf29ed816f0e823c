/*
 * The last scripted example step: going live shows the closing messages, including the note that
 * the constant of integration was added, and disables the forward button. It declares no goForward
 * of its own.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.NowTryIntProdOrChain;

public class EgXcosXPlusC extends NowTryIntProdOrChain implements EgState
{
	EgXcosXPlusC( FreeState precursor_p)
	{
		super( precursor_p);
	}

	public String toString()
	{
		return "EgXcosXPlusC " + serialNumber;
	}
	
	public FreeState newInstance(){ return new EgXcosXPlusC( this);}
	
	public void stateGoLive()
	{
		super.stateGoLive();
		// Forward is disabled here, while every earlier step in this example enables it.
		Ball.setForwardButtEnabled( false);
		panel.setGreenString1( "... constant of integration added.");
		panel.setGreenString2( "Now try working through the Wizard yourself - perhaps choose from 'Try these yourself' in the file menu.");
	}

	public void receive( int descrip)
	{
		if ( descrip == 0) diffReceiveMouse();
		else if ( descrip == 23) doTabForWizard();
		else if ( descrip == 24) doBackTabForWizard();
	}
}
