/*
 * Invites a full integral above the original expression once the unzoomed answer is valid, with
 * the cycle and switch buttons disabled. Signal 12 with focus on the open shape's top supposes the
 * field text there and revalidates the open shape. It then moves to NowTryIntProd or NearlyInt,
 * putting the saved text back afterwards.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.inte.NearlyInt;

/** you have validated your answer unzoomed ... explain that can
be validated as a full intergral
*/
public class NowCompleteIntProd extends IntProdState
{	public NowCompleteIntProd( FreeState priorState ){ super( priorState );}

   /** required override
*/ public String toString(){ return "NowCompleteIntProd " + serialNumber; }
	
	
	/** required override
*/ public void stateGoLive()
	{	super.stateGoLive();
		
		Ball.setCycleEnabled( false );
		Ball.setSwotchEnabled( false );
				
		panel.setBoxText("You may like to complete the picture, now, " + 
			"by entering a full integral above your original expression. " + 
			"Clicking on the various equals signs and balloon-linking lines " + 
			"should (if they are all green) provide an intuitive validation " + 
			"of this full integral. You may also like to see which sub-sets " + 
			"of these green links will convert to a normal written working.");
		diffGoLive();
		
	}

	/** override
*/ public FreeState newInstance(){ return new NowCompleteIntProd( this ); }

	/** receive
*/ public void receive( int signature )
		{	if (signature == 0) 
			{ 	diffReceiveMouse(); }
			else if (signature == 23) doTabForWizard();
			else if (signature == 24) doBackTabForWizard();		
			else if ( (signature == 12) 
					& (getFocussedObject() == getOpenShape().getTop() ) )
			{	Balloon ball = (Balloon ) getFocussedObject();
				String savedText = ball.suppose( Ball.getFieldText() );
				// Entry is only handled for signal 12 with focus on the open shape's top. Other
				// signals, apart from mouse and tab, leave the trail.
				if ( getOpenShape().revalidate()) //completes integration
				{	forwardState = new NowTryIntProd( this );
					forwardState.setFocussedObject( 
						getOpenShape().getTop().getLineLink().getSuccessor() );
				}
				else //no - integral top not equated
				{	forwardState = new NearlyInt( this );
					// On failure, focus goes to the first failing check: the top equals link
					// first, then the bottom one. For example, top 1 and bottom 0 puts focus after
					// the bottom link, and both 1 puts it after the top's line link.
					LinkTextEquals link;
					link = ((LinkTextEquals ) getOpenShape().getTop().getNextNod());
					if (link.revalidate() == 1 )
					{	System.out.println( "a" );
						link = ((LinkTextEquals ) getOpenShape().getBottom().getNextNod());
						if (link.revalidate() == 1 )
						{	System.out.println( "b" );
							forwardState.setFocussedObject( 
								getOpenShape().getTop().getLineLink().getSuccessor() );
						}
						else
						{	System.out.println( "c" );
							forwardState.setFocussedObject( 
								getOpenShape().getBottom().getNextNod().getSuccessor() );
						}
					}
					else
					{ 	System.out.println( "d" );
						forwardState.setFocussedObject( 
							getOpenShape().getTop().getNextNod().getSuccessor() );
					}
				} 
				// The supposed text is put back whichever state was chosen, before the forward
				// state goes live.
				ball.restore( savedText );
				panel.setRequested( 0 );
				forwardState.goLive( this );
			}
			else leaveIntTrail();
		}	
}
