/*
 * Handles commands while the product-rule shape is zoomed in during differentiation. stateGoLive
 * shows guidance and then calls diffGoLive, while receive turns each command into a new state held
 * in forwardState, sets that state's focus and activates it with goLive(this). Focus is carried
 * over by taking the successor of the currently focused object, or through carryFocus. Text
 * entered into a zoom balloon of this state's shape revalidates the product shape and picks a
 * complete, continue or retry state. Text entered with focus anywhere else leaves the wizard
 * trail.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LineLink;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ProdState;
import bal.ShapeChild;
import bal.ZoomBalloon;

public class DiffProdZoom extends ProdState     {
	public DiffProdZoom(FreeState fs)  {  super(fs);  }

	public String toString()   {  return "diffProdZoom" + getSerialNumber();  } 

	public boolean isZoomedIn()   {  return true;  }

	/**
	 * Builds another DiffProdZoom from this one, which the line-switching branch uses as its
	 * successor.
	 */
	public FreeState newInstance()  { return new DiffProdZoom(this); }

	public void stateGoLive()  
		{ 	super.stateGoLive();
		
		// Sets this state's guidance text after the superclass going-live steps have run, and
		// before diffGoLive.
		panel.setBoxText(
			"Zooming into the product-rule shape can be useful when doing integration by parts. " +
			"In each of the two larger, lower balloons of the shape, the smaller balloon which is a derivative " +
			"of one above is joined to it by a straight line, while the other one (left unchanged on the way down) is not so joined, " +
			"and just floats. Use the table of standard integrals (or, if necessary, open another Differentiation Wizard) to " +
			"find suitable expressions for the lower Balloons." );

		diffGoLive();
		
		}

	/**
	 * Each branch that changes state finishes with goLive(this) and returns. Commands not matched
	 * here do nothing.
	 */
	public void receive(int i) 
		{
		
		if (i == 0)   {
			System.out.println("DiffProdZoom.receive(0)");
			diffReceiveMouse();   
			}
		else if (i == 23) 
			doTabForWizard();
		// tab pressed - focus to bottom Balloon
		else if (i == 24)   
			doBackTabForWizard(); 	
		
		// cycle through the parts of the product balloon
		else if (i == 7 )  {
			// create a similar DiffProdZoom...
			
			forwardState = new DiffProdZoom(this);
			// The cast assumes the focus is a Balloon. Only a ZoomBalloon or a ProdBalloon focus
			// yields a product balloon to cycle.
			Balloon oldFocussedBalloon = (Balloon) getFocussedObject();
			ProdBalloon ourProdBalloon = null;
			// A ZoomBalloon reaches its product balloon through getBallo() and then that balloon's
			// successor. A ProdBalloon focus takes its own successor directly.
			if (oldFocussedBalloon instanceof ZoomBalloon)  ourProdBalloon = (ProdBalloon) ((ZoomBalloon) oldFocussedBalloon).getBallo().getSuccessor();
			else if (oldFocussedBalloon instanceof ProdBalloon)  ourProdBalloon = (ProdBalloon) oldFocussedBalloon.getSuccessor();
			
			forwardState.setFocussedObject(oldFocussedBalloon.getSuccessor());
			
			System.out.println("cycle:" + ourProdBalloon.getCycle());
			
			// cycle() advances the balloon's cycle value first, so eatParts below reloads the
			// parts for the new value, not the old one.
			ourProdBalloon.cycle();
			
			System.out.println("cycle:" + ourProdBalloon.getCycle());
			System.out.println("pb.partStrings size = " + ourProdBalloon.getPartStrings().size());
						
			ourProdBalloon.eatParts(ourProdBalloon.getCycle());  
			
			panel.setInputType(0);  // ready to type text
			panel.setRequested(0);
			
			forwardState.goLive(this);
			return;
			}
		
		
		// zoom back out to a DiffProdInProgress...	
		else if (i == 9 )  {

			// The zoom is toggled on the new state's shape, so the current state's shape is left
			// as it was.
			forwardState = new DiffProdInProgress(this);

			((ProdShape) forwardState.getOurShape()).zoom();
			Object successor = ((ShapeChild) getFocussedObject()).getSuccessor();
			
			// A line or product balloon keeps its successor as focus. A ZoomBalloon is replaced by
			// the balloon it wraps, getBallo(), for the zoomed-out state.
			if ((successor instanceof LineLink) | (successor instanceof ProdBalloon))   forwardState.setFocussedObject(successor);
			else if (successor instanceof ZoomBalloon)	forwardState.setFocussedObject(((ZoomBalloon) successor).getBallo());

			forwardState.goLive(this);
						
			return;
			}
		

		// text input from the field...
		else if (i == 12)  {
						
			// Text is accepted only when a ZoomBalloon is focused and it belongs to this state's
			// own shape.
			if (getFocussedObject() instanceof ZoomBalloon && ((ShapeChild) getFocussedObject()).getShape() == getOurShape()
				)  {
				ZoomBalloon zb = (ZoomBalloon) getFocussedObject();
				
				zb.eat(true, Ball.getFieldText(), null);
				// The text block is turned off while the balloon takes the text and the shape
				// revalidates. It is turned back on after the next state is chosen.
				zb.setTextBlock(false);
				
				boolean shapeValid = ((ProdShape) zb.getShape()).revalidate();
			
					if (shapeValid)   {
						// If there is no further diff shape, the completing state is used.
						// Otherwise the continue state is used. An invalid shape re-enters
						// DiffProdZoom.
						if (getNextDiffShape() == null)   {
							forwardState = new NowZoomOutDiffProdComplete(this);
							System.out.println("forwardState = " + forwardState.toString());
							}
						else forwardState = new NowZoomOutDiffProdContinue(this);
						}
					else  forwardState = new DiffProdZoom(this);
				
						// Focus is carried into the chosen state before it goes live.
						carryFocus();
						zb.setTextBlock(true);
						
						panel.setInputType(0);
						panel.setRequested(0);
					forwardState.goLive(this);
					return;
					
				} // end if focus on ZoomBalloon

			else {   // focus is not on a Zoomballoon... no text should be entered 
				// Focus is on something other than a ZoomBalloon of this shape, so the trail is
				// left, keeping the focus.
				forwardState = new LeaveDiffTrail(this);
				carryFocus();
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
				return;
				}
			
			}
		
		// switch the lines of the product shape
		else if (i == 8)  {
			forwardState = newInstance();
			ShapeChild focussedObj = (ShapeChild) getFocussedObject();
			
			// A null focus stays null rather than asking for a successor.
			if (focussedObj == null)  forwardState.setFocussedObject(null);
			else forwardState.setFocussedObject(focussedObj.getSuccessor());
			
			((ProdShape) getOurShape().getSuccessor()).switchLines();
			panel.setInputType(0);
			panel.setRequested(0);
			
			forwardState.goLive(this);
			return ;
			}
		
		
		}
	
		
	}
