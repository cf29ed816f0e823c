/*
 * Dispatches input for the unzoomed product-rule states. Signal 9 zooms into IntProdZoom, and 12
 * enters the field text into a lower balloon and picks the next state by revalidating the shape.
 * Signal 0 handles the mouse, and 23 and 24 move the tab. Other focuses and signals leave the
 * integration trail.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.Diagram;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.NodeWrap;
import bal.PlainShape;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ShapeChild;

public class IntProdOutSuper extends IntProdState
{	
	public IntProdOutSuper( Diagram p ){super( p );}
	public IntProdOutSuper( FreeState priorState ){super( priorState );}

   /** required override
*/ public String toString()
	{	return "IntProdOutSuper " + getSerialNumber();
	}

	//-------------------  req override
/** get next state ready for processing relevant to this state; changes MUST be
confirmed in panel with stateGoLive
*/ public void receive( int signature )
		{	if (signature == 9)
			{	forwardState = new IntProdZoom( this );
				zoomPlease( forwardState );
				forwardState.goLive( this );
			}
			else if (signature == 12) 
			{	if (getFocussedObject() == null ) leaveIntTrail();
				else if (getFocussedObject() == getOpenShape().getBottom() ) 
					leaveIntTrail();
				else if (getFocussedObject() == getOpenShape().getTop() ) 
					leaveIntTrail();
				else if (getFocussedObject() instanceof ShapeChild)
				{	ShapeChild	child = (ShapeChild ) getFocussedObject();
					// Entry is accepted only on a lower balloon of this state's own ProdShape; a
					// null focus, the open shape's top or bottom, balloon 0, another shape's child
					// or a non-balloon child all leave the trail.
					if ( !(child.getShape() instanceof ProdShape) )  leaveIntTrail();
					else if (child.getShape() != getOurShape() ) leaveIntTrail();
					else if (child instanceof Balloon)
					{	if (child == getOurShape().getBalloon( 0 )) leaveIntTrail();
						else // lower balloon
						{	ProdBalloon	child2 = (ProdBalloon ) getFocussedObject();
							String	savedText = child2.suppose( Ball.getFieldText() );
							// The field text is supposed into the balloon only for this check; a
							// valid shape moves to NowCancel, with a new PlainShape pushed onto
							// the forward stack and linked below this shape's successor.
							if ( getOurShape().revalidate() ) //completes integration
							{	forwardState = new NowCancel( this );
								PlainShape nuShape = new PlainShape( panel );
								forwardState.getShapeStack().push( nuShape );
								forwardState.setOurShape( nuShape );
								nuShape.setDiffLinks( 
									new NodeWrap(null, 0 ), 
									getOurShape().getSuccessor() );
								// One closure is added per open counted on the equals link after
								// the open shape's bottom; a count of 2 gives two addClosure
								// calls.
								forwardState.setFocussedObject( nuShape.getBottom() );
								// as many closures as already on the bottom
								for (int i=0; i< ((LinkTextEquals )
										getOpenShape().getBottom().getNextNod()
										).getNumberOfOpens(); i++)
								{	addClosure( forwardState.getOurShape() );
								}
							}
							else
							{ 	forwardState = new IntProdInProgress( this );
							// With | all three isTextBlocked calls run; if any balloon is blocked,
							// focus goes to the entered balloon's successor, otherwise to the
							// successor of the lower right balloon's line link.
							if (getOurShape().getBalloon( 0 ).isTextBlocked()
							| getOurShape().getBalloon( 1 ).isTextBlocked()
							| getOurShape().getBalloon( 2 ).isTextBlocked() )
							{	forwardState.setFocussedObject( 
									child2.getSuccessor() );}
							else
							{	forwardState.setFocussedObject( 
									getOurShape().getRightBottom() 
									.getLineLink().getSuccessor() );
							}
							}
							// These steps run on both outcomes, before restore puts back the text
							// saved by suppose.
							ProdBalloon child3 = (ProdBalloon ) child2.getSuccessor();
								child3.processProduct();
								child3.setCycle( 1 );
								child3.eatParts( 1 );
							child2.restore( savedText );
							panel.setRequested( 0 );
							forwardState.goLive( this );
						}
					}
					else
					{	leaveIntTrail();
					}
				}
				else leaveIntTrail();
			}
			else if (signature == 23) doTabForWizard();
			else if (signature == 24) doBackTabForWizard();		
			else if (signature == 0 )
			{	System.out.println( "IntSingle.diffReceiveMouse" );
				diffReceiveMouse();
			}
			else if (! boxNeedsShifting() ) 
			{ 	System.out.println( "IntSingle.receive(int) deferring up" );
				leaveIntTrail();
			}
		}
}
