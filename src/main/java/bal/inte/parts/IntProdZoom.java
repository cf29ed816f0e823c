/*
 * Handles the zoomed-in product-rule shape. Signals 7 and 8 go on to ProdState only when the
 * focused balloon belongs to this state's shape. Signal 9 zooms back out into IntProdInProgress,
 * and 12 enters the field text into a zoom balloon and revalidates its shape. Mouse and tab
 * signals are handled here, and anything else leaves the integration trail.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LineLink;
import bal.LinkTextEquals;
import bal.NodeWrap;
import bal.PlainShape;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ProdState;
import bal.ShapeChild;
import bal.ZoomBalloon;

public class IntProdZoom extends ProdState
{	/** zoom
*/	public IntProdZoom( FreeState priorState ){ super( priorState );}

   /** required override
*/ public String toString(){ return "IntProdZoom" + getSerialNumber(); }
	
	/** override
*/ public boolean isZoomedIn(){ return true; }

	/** overide
*/ public FreeState newInstance(){ return new IntProdZoom( this );}
	
	/** req override
*/ public void stateGoLive()
	{	super.stateGoLive();
		panel.setBoxText( "Zooming into the product-rule shape can be useful when " +
			"doing integration by parts. In each of the two larger, lower balloons " +
			"of the shape, the smaller balloon which is a derivative of one above is " +
			"joined to it by a straight line, while the other one (left unchanged " +
			"on the way down) is not so joined, and just floats. " +
			"Use the table of standard integrals (or, if necessary, open another " +
			"Balloontegration Wizard) to find suitable expressions for the empty " +
			"balloons. You may like to experiment with the 'cycle' and 'switch' buttons, " +
			"and click on the straight lines to check integrations/differentiations. " +
			"NB: the later you zoom in, the less likely the parts on offer will make " +
			"sense, and not need changing!");
		diffGoLive();
	}
	
	/** req override
*/ public void receive( int signature )
		{	if (signature == 0 )
			{	System.out.println( "DiffProdZoom.receive(0)" );
				diffReceiveMouse();
			}
			else if (signature == 7)
			{	if (getFocussedObject() instanceof Balloon)
				{	if ( ((Balloon ) getFocussedObject()).getShape() == getOurShape())
					{	super.receive( signature );}
					else leaveIntTrail();
				}
				else System.out.println( "how cycle when focus not Balloon? " +
					"IntProdZoom.receive" );
			}	
			else if (signature == 9)
			{	forwardState = new IntProdInProgress( this );
				((ProdShape ) forwardState.getOurShape()).zoom();
				// After the forward state's shape is zoomed, focus follows the current focus's
				// successor: a line link or product balloon is used as is, a zoom balloon is
				// replaced by its getBallo result, and any other kind leaves focus unset.
				Object trail = ((ShapeChild ) getFocussedObject()).getSuccessor();
				if (trail instanceof LineLink | trail instanceof ProdBalloon)
					forwardState.setFocussedObject ( trail );
				else if (trail instanceof ZoomBalloon)
					forwardState
						.setFocussedObject ( ((ZoomBalloon ) trail).getBallo() );
				forwardState.goLive( this );
			}
			else if (signature == 12) 
			{	if ( (getFocussedObject() instanceof ZoomBalloon)
					&& (((ShapeChild ) getFocussedObject()).getShape() == getOurShape()))
				{	ZoomBalloon ball = (ZoomBalloon ) getFocussedObject();
					// Entry is only accepted on a zoom balloon of this state's shape; the supposed
					// text is used for the revalidation, and both outcomes then share the same
					// carry, restore and reset steps.
					String	savedText = ball.suppose( Ball.getFieldText() );
					if ( ((ProdShape ) ball.getShape())
						.revalidate() ) //completes integration
					{	forwardState = new NowZoomOutCancel( this );
						// A completed integration pushes a new PlainShape linked below this
						// shape's successor and adds one closure per open on the bottom equals
						// link, as the unzoomed path does.
						PlainShape nuShape = new PlainShape( panel );
						forwardState.getShapeStack().push( nuShape );
						forwardState.setOurShape( nuShape );
						nuShape.setDiffLinks( 
							new NodeWrap(null, 0 ), 
							getOurShape().getSuccessor() );

						// as many closures as already on the bottom
						for (int i=0; i< ((LinkTextEquals )
								getOpenShape().getBottom().getNextNod()
								).getNumberOfOpens(); i++)
						{	addClosure( forwardState.getOurShape() );
						}
						// Unlike the unzoomed path, the forward state's current shape is then set
						// to the shape before the new one, and no focus is set in this branch.
						forwardState.setOurShape( nuShape.getPreShape() );
					}
					else 
					{	forwardState = new IntProdZoom( this );}
					// carryFocus runs for both outcomes, so focus here comes from it rather than
					// from explicit setFocussedObject calls.
					carryFocus();
					ball.restore( savedText );
					panel.setInputType( 0 );
					panel.setRequested( 0 );
					forwardState.goLive( this );
				}
				else leaveIntTrail();
			}
			else if (signature == 8)
			{	if (getFocussedObject() instanceof Balloon)
				{	if ( ((Balloon ) getFocussedObject()).getShape() == getOurShape())
					{	super.receive( signature );}
					else leaveIntTrail();
				}
				else System.out.println( "how switch when focus not Balloon? " +
					"IntProdZoom.receive" );	
			}
			else if (signature == 23) doTabForWizard();
			else if (signature == 24) doBackTabForWizard();		
			else leaveIntTrail();
		}

}
