/*
 * Lays out and paints the shapes held by the current state, and passes mouse releases on to that
 * state along with a pending request code. The do methods toggle that code. A second call with the
 * same code clears it to 0, and for some state types the code goes straight to the state instead
 * of waiting. layShapes walks each chain of shapes from left to right through layShape, which
 * recomputes balloon links, mouse areas and bounds and tracks the rightmost bound; map shapes are
 * laid last. setBoxx and setPreferredHeight size the panel from the same shape bounds plus a
 * margin of 30.
 */
package bal;

import bal.inte.SingleOk;
import bal.inte.SingleOkAgain;
import bal.inte.chain.GoodNowTheLower;
import bal.inte.chain.InsideDirectlyOr;
import bal.inte.chain.NewSingle;
import bal.inte.parts.PartsDirectlyOr;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Area;
import java.util.Stack;
import java.util.Vector;

public class FreePanel extends Diagram 
						implements MouseListener 
//	The only device activated here is the Mouse.  The user has no dialog with the 
// Panel directly; all interaction is rerouted to the current State.

// This paints the shapes in the current state's shapeStack onto the panel

{
	/**
	 * Marked transient, so it is left out when the panel is serialized.
	 */
	protected	transient Vector	nodeWrapVector;

	public FreePanel() 
    {
		setWelcome(false);
		// Gives the panel its own empty stack; layout and painting read the current state's stack
		// instead.
		shapeStack = new Stack(); 
   	}
   	
   	public String toString() {
   		
   		return ("FreePanel, opener = " + getOpener());
   	}
	
	/*	First a run-through of the Sizing commands for custom layout.
	 */
   	
	public void setBoxx() {
		// Starts from 0, so the width becomes the largest right bound plus 30, and stays 0 when
		// there are no shapes.
		setBoxx(0.0f);
		for(int i=0; i<current.getShapeStack().size(); i++) 
			setBoxx(Math.max(getBoxx(), ((SuperShape)current.getShapeStack().get(i)).getRightBound()+30));
	}
	
	public void setPreferredHeight() {
		// The height never drops below 386; a lowest bottom bound of 400 gives 430.
		float bottom=386;
		for(int i=0; i<current.getShapeStack().size(); i++) 
			bottom=Math.max(bottom, ((SuperShape)current.getShapeStack().get(i)).getBottomBound()+30);
		setPreferredHeight(bottom);
	}
	
	public void doProd() {
		
		// Calling again while code 3 is pending cancels it. For the listed state types code 3 is
		// sent to the state at once and the pending code is left as it was; otherwise the code
		// waits for the next mouse release.
		if (requested()==3)  {
			setRequested(0);
		}
		else if ((getCurrent() instanceof SingleOkAgain)	|(getCurrent() instanceof SingleOk)
				|(getCurrent() instanceof InsideDirectlyOr)	|(getCurrent()  instanceof GoodNowTheLower)
				| (getCurrent() instanceof PartsDirectlyOr))	  
			getCurrent().receive(3);
		else 
   		{
			setRequested(3);
		}
		System.out.println("requested = " + requested());
	}
	
	public void doChain() {
		
		// Works like doProd with code 4, and here NewSingle states also take the code at once.
		if (requested()==4)  {
			setRequested(0);
		}
		else if ((getCurrent()  instanceof SingleOkAgain)	|(getCurrent() instanceof SingleOk)
				|(getCurrent() instanceof InsideDirectlyOr)	| (getCurrent() instanceof GoodNowTheLower)
				|(getCurrent() instanceof NewSingle)		| (getCurrent() instanceof PartsDirectlyOr))
			getCurrent().receive(4);
		else 
   		{
			setRequested(4);
		}
		System.out.println("requested = " + requested());
	}
		
	public void doPlain() {

		// Works like doProd with code 14, but only four state types take it directly.
		if (requested()==14)  {
			setRequested(0);
		}
		else if ((this.getCurrent()  instanceof SingleOkAgain)
				|(getCurrent() instanceof SingleOk)
				| (getCurrent() instanceof GoodNowTheLower)
				| (getCurrent() instanceof InsideDirectlyOr))
			getCurrent().receive(14);
		else 
   		{
			setRequested(14);
		}
		System.out.println("requested = " + requested());
	}
	
	public void doBigText() {

		// No state takes code 16 directly; it is only toggled and kept for the next release.
		if (requested()==16)  {
			setRequested(0);
		}
		else 
   		{
			setRequested(16);
		}
		System.out.println("requested = " + requested());
	}
	
	public void doMapLink() {
		
		// Code 20 is only toggled and kept for the next release.
		if (requested()==20) {
			setRequested(0);
		}
		else
		{
			setRequested(20);
		}
		System.out.println("requested = " + requested());
	}
	
	public void doReSet() {
		if (requested()==17)  {
			setRequested(0);
		}
   		else 
   		{
			// Unlike the other toggles, code 17 is both kept pending and sent to the current state
			// right away.
			setRequested(17);
			current.receive(requested()); 
		}
		System.out.println("requested = " + requested());
	}
   	
	/*	the Mouse Listeners now simply transfer control to the current state.
	 */	
	
	public void mousePressed(MouseEvent e) {
		// Presses on a panel that is not live are ignored, because the release that follows only
		// makes the panel live.
		if (Ball.getLivePanel() == this) {
			setPressedPoint(e);
		}	
	}
	   
    public void mouseReleased(MouseEvent e) {
    	// The first release on a panel that is not live makes it live and calls goLive on its
    	// state; that click is not passed on.
    	if (Ball.getLivePanel() != this) {
    		Ball.setLivePanel(this);
    		getCurrent().goLive(null);
    	}
    	else {
    		setReleasePoint(e);
    		// The pending code is not cleared here, so it applies again on the next release.
    		current.receive(requested());
    	}
    	repaint();
    }

	/*
	 * 		layShape(SuperShape), layShapes()
	 * 	
	 * refigure balloons, 
	 * set link areas
	 */
				
	public void layShape(SuperShape shape) {
		
		// Text and map shapes only need their areas set; their bounds are not recomputed here.
		if (shape instanceof TextShape | shape instanceof MapShape)
			shape.setAreas();
		else {
			// A shape that follows another shares its top line and starts its left extension past
			// the predecessor's right edge; layShapes lays chains from left to right, so that
			// right bound is already current.
			if (shape.getPreShape() != null) {
				shape.setTopBound(shape.getPreShape().getTopBound());
				shape.setLeftBound(shape.getPreShape().getRightBound() + shape.getLeftExtn());
			}
			for (int i=0; i<shape.getBalloons().length;++i) {
				Balloon balloon = shape.getBalloon(i);
				// Blocked balloons keep their old links and areas.
				if (!(balloon.isBalloonBlocked()))
				{
					balloon.setLinks();
					balloon.setAreas();
					if (balloon instanceof ProdBalloon) {
						// Product balloons carry two sub-balloons, 0 and 1, which need their own
						// links and areas.
						for (int j=0; j<2; ++j) {
							((ProdBalloon)balloon).getSubBalloon(j).setLinks();
							((ProdBalloon)balloon).getSubBalloon(j).setAreas();
						}
					}
				}
			}
			/* when there is a Yolk, we have to take from the Top mouseArea the yolk mouse Area
			 * and then to the Bottom add the yolk Focus link
			*/
		
			if (shape instanceof ChainShape)  {
				// Balloon 1's mouse area is cut out of balloon 0, and balloon 0's yolk area is
				// added to balloon 1, so clicks there pick balloon 1. When balloon 1 has the
				// focus, the yolk focus areas of both pairs (0 to 1 and 3 to 4) are added.
				if (!shape.getBalloon(0).isBalloonBlocked()) {//Top cut yolk Out
					shape.getBalloon(0).reduceMouseArea(shape.getBalloon(1).getMouseArea());
					Area cutArea = ((ChainBalloon)(shape.getBalloon(0))).getYolkArea();
					if (cutArea != null)
						shape.getBalloon(1).augmentMouseArea(cutArea);
					if (shape.getBalloon(1) == getCurrent().getFocussedObject()) {
						cutArea = ((ChainBalloon)(shape.getBalloon(0))).getYolkFocusArea();
						if (cutArea != null)
							shape.getBalloon(1).augmentFocusArea(cutArea);
						cutArea = ((ChainBalloon)(shape.getBalloon(3))).getYolkFocusArea();
						if (cutArea != null)
							shape.getBalloon(4).augmentFocusArea(cutArea);
					}
				}
			
				// Does the same for balloons 3 and 4, and adds both pairs' focus areas when
				// balloon 4 has the focus.
				if (!shape.getBalloon(3).isBalloonBlocked()) {
					shape.getBalloon(3).reduceMouseArea(shape.getBalloon(4).getMouseArea());
					Area cutArea = ((ChainBalloon)shape.getBalloon(3)).getYolkArea();
					if (cutArea != null)
						shape.getBalloon(4).augmentMouseArea(cutArea);
					if (shape.getBalloon(4) == getCurrent().getFocussedObject()) {
						cutArea = ((ChainBalloon)(shape.getBalloon(3))).getYolkFocusArea();
						if (cutArea != null)
							shape.getBalloon(4).augmentFocusArea(cutArea);
						cutArea = ((ChainBalloon)(shape.getBalloon(0))).getYolkFocusArea();
						if (cutArea != null)
							shape.getBalloon(1).augmentFocusArea(cutArea);
					}
				}
			}
			// The width is truncated to int. The bottom bound is the bottom balloon's y plus half
			// its height, and the height is cast before the integer division, so a height of 25
			// adds 12.
			shape.setRightBound(shape.getLeftBound() + (int)shape.getShapeWidth());
			shape.setBottomBound(shape.getBottom().getY() + (int) shape.getBottom().getBalloonHeight()/2);
			// The bound only grows during a pass; layShapes resets it to 0 at the start.
			if (shape.getRightBound() > getRightMostBound())
				setRightMostBound (shape.getRightBound());
		}
	}
	public void layShapes() {
		Stack 	laidShapes = Ball.stack();
		Stack	mapShapes = Ball.stack();
		Ball.stack();
		
   		setRightMostBound(0);
		for (int i=0; i<current.getShapeStack().size(); ++i) {
		
			SuperShape shape = (SuperShape)current.getShapeStack().get(i);
			// Each shape is laid once. Chains already laid through an earlier member are skipped,
			// and so is the state's main line shape.
			if (!laidShapes.contains(shape) && shape!=getCurrent().getMainLineShape()) {
				if (shape instanceof MapShape)
					mapShapes.push(shape);
				else {
					// Laying starts at the chain's leftmost shape and follows getNextShape, so
					// each predecessor is placed before its successor reads its bounds.
					SuperShape nextShape = shape.getLeftmostShape();
					layShape(nextShape);
					laidShapes.push(nextShape);
					while (nextShape.getNextShape() != null) {
						nextShape = nextShape.getNextShape();
						layShape(nextShape);
						laidShapes.push(nextShape);
					}
				}
			}
		}
		// Map shapes are laid only after all chains.
		for ( int i=0; i<mapShapes.size(); ++i)
			layShape((SuperShape)mapShapes.get(i));
		System.out.println("finished layShapes");
	}

	/* paint the world 
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g2.setColor(Color.black);
					
		// The cast throws ClassCastException if the current state is not a FreeState.
		Stack workingStack = ((FreeState)current).getShapeStack();
	
		for (int i=0; i<workingStack.size(); ++i) {
			SuperShape workingShape = (SuperShape)workingStack.get(i);
			// Blocked shapes are not drawn.
			if (!workingShape.isShapeBlocked())
				workingShape.drawShape(g2, fillColor);
		}	
	}
}
