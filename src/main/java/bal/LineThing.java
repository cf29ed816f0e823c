/*
 * A straight link inside a LineShape, held as a left and a right endpoint with three hit areas: a
 * four-cornered area from setCorners around the line and a 16-pixel circle on each endpoint.
 * setAreas rebuilds the drawn path and all three areas from the endpoints, so it has to run after
 * the points change. A drag does not move this line: the three-argument shift writes new endpoint
 * positions into its successor link. Focus steps between neighbours in the shape's line stack.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

public class LineThing  extends MapLink
{
	
	/**
	 * Codes compared with getHighlightArea() in shift: LEFT or RIGHT lets a grab on that endpoint
	 * circle move only that endpoint.
	 */
	private int LEFT = 1;
	private int MAIN = 0;
	private int RIGHT = 2;
		
	private int highlightArea;


	
	public LineThing (LineShape shape, Point2D.Float point1, Point2D.Float point2)
    {
    	setShape(shape);
    	setLeftPoint(point1);
    	setRightPoint(point2);
    }
    
    
    public LineThing (LineThing lineThing)
    {
    	super(lineThing);
    }   
    
    
    
	public String toString()
	{
		return "LineThing" + getShape().toString();
	}
	    
    public ShapeChild getNextFocus()
    {
    	// The top of the stack is the last line and has no next focus; any other line passes focus
    	// to the element one index above it.
    	if (this == ((LineShape)getShape()).getLineStack().peek()) return null;
    	return (ShapeChild)((LineShape)getShape()).getLineStack().get(((LineShape)getShape()).getLineStack().indexOf(this)+1);
    }
    
    public ShapeChild getPreFocus()
    {
    	// Index 0 has no previous focus.
    	if (this==((LineShape)getShape()).getLineStack().get(0)) return null;
    	return (ShapeChild)((LineShape)getShape()).getLineStack().get(((LineShape)getShape()).getLineStack().indexOf(this)-1);
    }

    
    public void shift(float deltaX, float deltaY)    
    {
    	// Moves this line itself, unlike the other shift forms, which write into the successor.
    	leftPoint.setLocation(getLeftPoint().getX() + deltaX, getLeftPoint().getY() + deltaY);
    	rightPoint.setLocation(getRightPoint().getX() + deltaX, getRightPoint().getY() + deltaY);
    }    
    
    

    
 	public void shift(Object target, Point2D mousePoint, Point2D targetPoint)
 	//targetPoint represents the point that mousePoint has been *projected* to
 	
 	{
 		// Delta is target minus mouse: mouse (10,10) projected to (14,7) gives a delta of (4,-3).
 		shift(target, mousePoint, (float)(targetPoint.getX() - mousePoint.getX()), (float)(targetPoint.getY() - mousePoint.getY()));
 	}
 	    
    
    
	public void shift(Object target, Point2D mousePoint, float deltaX, float deltaY)
	// moves an endpoint or the whole line of the successor, depending on the grabbed area
{
	// Left endpoint is tested first, then right, then the main area, so an endpoint grab wins over
	// the main area when its highlight code is set. New positions are this line's points plus the
	// delta, so a delta measured from the drag start never piles up: left (10,20) with delta
	// (5,-3) sets the successor's left point to (15,17).
	if (getLeftMouseArea().contains(mousePoint) & target==this & getHighlightArea()==LEFT)
	{
		((LineThing)getSuccessor()).getLeftPoint().setLocation(getLeftPoint().getX() + deltaX, getLeftPoint().getY() + deltaY);
	}
	else if (getRightMouseArea().contains(mousePoint) & target==this & getHighlightArea()==RIGHT)
	{
		((LineThing)getSuccessor()).getRightPoint().setLocation(getRightPoint().getX() + deltaX, getRightPoint().getY() + deltaY);  
	}
    else if (getMainMouseArea().contains(mousePoint) & (target==this))
    {
    	((LineThing)getSuccessor()).getLeftPoint().setLocation(getLeftPoint().getX() + deltaX, getLeftPoint().getY() + deltaY);
    	((LineThing)getSuccessor()).getRightPoint().setLocation(getRightPoint().getX() + deltaX, getRightPoint().getY() + deltaY);
    }
}	    
    
    
    public void setAreas() 
    {        
    	getLine().reset();
        getLine().moveTo((float)getLeftPoint().getX(), (float)getLeftPoint().getY());
        getLine().lineTo((float)getRightPoint().getX(), (float)getRightPoint().getY());
    			
    	// The path closes back at corner1 so the Area is a closed quadrilateral.
    	setCorners();
    	mainPath.reset();
    	mainPath.moveTo((float)corner1.getX(), (float)corner1.getY());
    	mainPath.lineTo((float)corner2.getX(), (float)corner2.getY());
    	mainPath.lineTo((float)corner3.getX(), (float)corner3.getY());
    	mainPath.lineTo((float)corner4.getX(), (float)corner4.getY());
    	mainPath.lineTo((float)corner1.getX(), (float)corner1.getY());
    	setMainMouseArea(new Area(mainPath));
    	// Circles of radius 8 centred on the points: a left point at (100,50) gives a box from
    	// (92,42), 16 wide and high.
    	setLeftMouseArea(new Area(new Ellipse2D.Float((float)getLeftPoint().getX()-8, (float)getLeftPoint().getY()-8, 16, 16)));
    	setRightMouseArea(new Area(new Ellipse2D.Float((float)getRightPoint().getX()-8, (float)getRightPoint().getY()-8, 16, 16)));
    }

 
    public void drawLink(Graphics2D g, Color linkColour)
    {
		// Only the focussed line gets the highlight fill, drawn first so the black line stays on
		// top.
		if (this == getShape().getPanel().getCurrent().getFocussedObject())
		{
			g.setColor(Ball.focusBack);
			g.fill(getHighlightArea(getHighlightArea()));
		}
		g.setColor(Color.black);
		g.draw(getLine());
    }

}
