/*
 * Handles input once the product-rule shape is complete, waiting for a cancelling expression in
 * the bottom balloon of the new plain shape. Signal 9 zooms into NowZoomOutCancel, 12 checks the
 * entry, 0 handles the mouse, and 23 and 24 move the tab.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.PlainShape;
import bal.ShapeChild;

public class NowCancelSuper extends IntProdState
{	public NowCancelSuper( FreeState priorState ){ super( priorState );}

   /** required override
*/ public String toString(){ return "NowCancelSuper " + serialNumber; }
	
	
	/** get next state ready for processing relevant to this state; changes MUST be
confirmed in panel with stateGoLive
*/ public void receive( int signature )
		{	if (signature == 9)
			{	forwardState = new NowZoomOutCancel( this );
				zoomPlease( forwardState );
				forwardState.goLive( this );
			}
			else if (signature == 12)
			{	if (getFocussedObject() == null ) leaveIntTrail();
				else 
				if (getFocussedObject() instanceof ShapeChild)
				{	ShapeChild	child = (ShapeChild ) getFocussedObject();
					// Entry is only checked on the bottom balloon of this state's own PlainShape;
					// any other focus leaves the trail.
					if ( !(child.getShape() instanceof PlainShape) )  leaveIntTrail();
					else if (child.getShape() != getOurShape() ) leaveIntTrail();
					else if (child instanceof Balloon )
					{	if ( child == getOurShape().getBottom() )
						{	Balloon child2 = (Balloon ) getFocussedObject();
							String	savedText = child2.suppose( Ball.getFieldText() );

							LinkTextEquals link;

							link = (((LinkTextEquals )
								getOpenShape().getBottom().getNextNod() ));
							// revalidate returns a number. A result of 1 moves to PartsDirectlyOr
							// with focus on its top, and any other value moves to PartsReCancel
							// with focus on the link's successor.
							if ( link.revalidate() == 1)
							{	forwardState = new PartsDirectlyOr( this );
								forwardState.setFocussedObject(
									forwardState.getOurShape().getTop() );
							}
							else
							{ 	forwardState = new PartsReCancel( this );
								forwardState.setFocussedObject( link.getSuccessor() );
							}
							child2.restore( savedText );
							panel.setRequested( 0 );
							forwardState.goLive( this );
						}
						else leaveIntTrail(); 
					}
					else
					{	leaveIntTrail();
					}
				}
				else leaveIntTrail();
			}
			else if (signature == 0 )
			{	System.out.println( "IntSingle.diffReceiveMouse" );
				diffReceiveMouse();
			}
			else if (signature == 23) doTabForWizard();
			else if (signature == 24) doBackTabForWizard();		
			else if (! boxNeedsShifting() ) 
			{ 	System.out.println( "IntSingle.receive(int) deferring up" );
				// Other signals leave the trail only when the box needs no shifting.
				leaveIntTrail();
			}
		}
}
