/*
 * A map shape made of a stack of free lines, each a LineThing between a left and a right point.
 * Copying builds LineThing copies bound to the new shape and records the copy as the original's
 * successor. Its base line and left bound are always 0, and its far-right and low bounds are the
 * largest end-point x and y, or 0 when empty.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class LineShape extends MapShape {
	
	public LineShape (Diagram d) {
			panel =d;
	}
	
	public LineShape (LineShape v) {
		panel =v.getPanel();
		// Registers the copy as the original's successor before the lines are copied.
		v.setSuccessor(this);
		for (int i=0; i < v.getLineStack().size(); ++i){
			LineThing link = ((LineThing)v.getLineStack().get(i));
			LineThing lineThing = new LineThing(link);
			lineThing.setShape(this);
			getLineStack().push(lineThing);
		}
	}
	
	public SuperShape newInstance(){
		return new LineShape(this);
	}
	

	public FreeState getNewState(FreeState a) {			

		return new FreeState(a);	
	}
	
	/**
	 * Lines are checked in push order, so the earliest line wins where areas overlap; null if none
	 * contains the point.
	 */
	public Object searchForClick(Point2D p) { 
		for (int j=0; j<getLineStack().size(); ++j) {
			LineThing h = (LineThing)getLineStack().get(j);
			if (h.getMouseArea().contains(p))   {
				return h;
			}
		}
	return null;
	}
	
	public ShapeChild getFirstFocus() {
			// Focus runs from the first pushed line to the last, and is null when there are no
			// lines.
			if (getLineStack().isEmpty())
				return null;
			else
				return (ShapeChild)getLineStack().get(0);
	}
	
	public ShapeChild getLastFocus() {
			if (getLineStack().isEmpty())
				return null;
			else 
				return (ShapeChild)getLineStack().peek();
	}
	
	public float getBaseLine() {
		return 0.0f;	
	}
	
	public float getLeftBound() {
		return 0.0f;
	}
	
	public void addLine(Point2D.Float leftPt, Point2D.Float rightPt) {
		getLineStack().push(new LineThing(this, leftPt, rightPt));
	}
	
	public void setShape() { 	
		for (int i=0; i<getLineStack().size(); ++i) {
			LineThing v = (LineThing)getLineStack().get(i);
		}
	}
	
	public float getFarRightBound() {
		// Starting from 0 means negative coordinates never lower the bound.
		float val =0 ;
		for (int i=0; i<getLineStack().size(); ++i) {
			LineThing v = (LineThing)getLineStack().get(i);
			val = Math.max(val, Math.max((float)v.getLeftPoint().getX(), 
								(float)v.getRightPoint().getX()));
		}
		return val;
	}
	
	public float getLowBound()
	{
		float val =0 ;
		for (int i=0; i<getLineStack().size(); ++i) {
			LineThing v = (LineThing)getLineStack().get(i);
			val = Math.max(val, Math.max((float)v.getLeftPoint().getY(),
								(float)v.getRightPoint().getY()));
		}
		return val;
	}
	
	public void setAreas() 
	{
		for (int i=0; i<getLineStack().size(); ++i) { 
			LineThing v = (LineThing)getLineStack().get(i);
			v.setAreas();
		}
	}
	
	public void drawShape(Graphics2D g2, Color fillColor) {
		// Lines are drawn in stack order, so later lines paint over earlier ones.
		for (int i=0; i<getLineStack().size(); ++i)
				((LineThing)getLineStack().get(i)).drawLink(g2, fillColor);	
	}	
}
