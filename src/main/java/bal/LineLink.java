/*
 * A link drawn as a straight line between a balloon and its partner, with a thin mouse area along
 * the line and focus moves across the balloons of chain and product shapes. setLine and setAreas
 * both build from x1..y2, so setLink must run first for the line to follow the balloons. drawLink
 * highlights the mouse area by validity when this link, or its paired link in a product shape, has
 * the focus, then strokes the line.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.Serializable;

/*	A LineLink is a Link drawn as a straight line between its balloon and its partner.
*/

public class LineLink extends Link implements ShapeChild,Serializable 

{
	/**
	 * Line ends before the offset given to setLine or setAreas is added.
	 */
	private float x1; 
	private float y1; 
	private float x2; 
	private float y2; 
		
	private boolean isFixed = true;
	/**
	 * Kept apart from x1..y2; only the length, sine, cosine and corners read these points.
	 */
	protected Point2D.Float leftPoint = new Point2D.Float();
	protected Point2D.Float rightPoint = new Point2D.Float();
		
	/**
	 * Filled by setCorners.
	 */
	protected Point2D.Float corner1 = new Point2D.Float();
	protected Point2D.Float corner2 = new Point2D.Float();
	protected Point2D.Float corner3 = new Point2D.Float();
	protected Point2D.Float corner4 = new Point2D.Float();

	protected GeneralPath mainPath = new GeneralPath();
	protected GeneralPath line = new GeneralPath();
	protected transient Area mainMouseArea;
	
	public LineLink (Balloon b, Balloon p, int d) {   
		
		super (b, p, d);
	}
	
	public LineLink() {  
		
		super();
	}
	
	public LineLink(Link head) {
	
		super(head);										// i.e. by Link Constructor
	}
	
	public GeneralPath getLine() {
		
			return line;
	}
	
	public void setX1(float x) { 
		
		x1=x;
	}
	
	public void setY1(float y) { 
		
		y1=y;
	}
	
	public void setX2(float x) { 
		
		x2=x;
	}
	
	public void setY2(float y) { 
		
		y2=y;
	}
	
	public float getX1() { 
	
		return x1;
	}
	
	public float getY1() { 
	
		return y1;
	}
	
	public float getX2() { 
	
		return x2;
	}
	
	public float getY2() {
	 
		return y2;
	}
	
	public void setLeftPoint(Point2D.Float p) { 
		
		leftPoint = p;
	}
	
	public void setRightPoint(Point2D.Float p) { 
		
		rightPoint = p;
	}
	
	public Point2D getLeftPoint() {
		
		return leftPoint;
	}
	
	public Point2D getRightPoint() { 
		
		return rightPoint;
	}
	
	public boolean isFixed() { 
		
		return isFixed;
	}
	
	public void setFixed(boolean b) { 
		
		isFixed = b;
	}
	
	public void setLine(float dx,float dy) { 
		
		// Resetting first means repeated calls replace the line instead of adding segments.
		line.reset();
		line.moveTo(x1 + dx, y1 + dy);
		line.lineTo(x2 + dx, y2 + dy);
	}
	
	/**
	 * A chain balloon moves focus to the link of balloon 4 in its chain. A zoom balloon that is
	 * the top home sub-balloon moves it to the link of right-bottom sub-balloon 1 minus home, so
	 * home 0 gives 1. Every other case returns null.
	 */
	public ShapeChild getNextFocus() {
		if (getBallo() == null)
			return null;
		else if (getBallo() instanceof ChainBalloon)
			return  ((ChainShape)(getBallo().getShape())).getBalloon(4).getLineLink();
		else if (getBallo() instanceof YolkBalloon) 
			return  null;
		else if  (getBallo()  instanceof  ZoomBalloon) {
			ProdShape s = (ProdShape)(getBallo().getShape());
			if (getBallo() == s.getTop().getSubBalloon(s.getZoomHome()))
				return s.getRightBottom().getSubBalloon(1 - s.getZoomHome()).getLineLink();
			else return null;
		}
		else if (getBallo() instanceof ProdBalloon)			
				return  null;
		else return null;
	}

	/**
	 * A chain balloon steps back to balloon 4 and a yolk balloon to balloon 3's link. A zoom
	 * balloon at the top home goes to right-bottom sub-balloon 1, and any other zoom balloon to
	 * the top home's link. Product balloons go to the right-bottom balloon and all others to the
	 * bottom balloon.
	 */
	public ShapeChild getPreFocus() {
		if (getBallo() == null)
			return null;
		else if   (getBallo() instanceof ChainBalloon) {
			return  ((ChainShape)(getBallo().getShape())).getBalloon(4);
		}
		else if (getBallo() instanceof YolkBalloon) {
			return  ((ChainShape)(getBallo().getShape())).getBalloon(3).getLineLink();
		}
	
		else if  (getBallo() instanceof ZoomBalloon) {
			ProdShape s = (ProdShape)(getBallo().getShape());
			if (getBallo() == s.getTop().getSubBalloon(s.getZoomHome()))
				return s.getRightBottom().getSubBalloon(1);
			else return s.getTop().getSubBalloon(s.getZoomHome()).getLineLink();
		}
	
		else if (getBallo() instanceof ProdBalloon)
				return  getBallo().getShape().getRightBottom();
		else return  getBallo().getShape().getBottom();
	}
	
	/**
	 * Distance between the two points, so (0,0) to (3,4) gives 5. When the points coincide it is
	 * 0, and getSine and getCos then return float NaN.
	 */
	public float getLength() {   
	
		return (float)(Math.sqrt(
			(float)(rightPoint.getY()-leftPoint.getY())*(float)(rightPoint.getY()- leftPoint.getY())
			+(float)((float)(rightPoint.getX()-leftPoint.getX()))*((float)(rightPoint.getX()-leftPoint.getX()))));
   }
   
	public float getSine() {	
		
		return ((float)(rightPoint.getY()- leftPoint.getY()))/getLength();
	}
	
	public float getCos() {	
			
		return ((float)(rightPoint.getX()- leftPoint.getX()))/getLength();
	}
	
	public void setCorners() { 
		
		// Each corner lies 5 units off an end point, at right angles to the line. A horizontal line
		// has sine 0 and cosine 1, so its corners are 5 above and 5 below each end.
		corner1.setLocation(leftPoint.getX()+5*getSine(),leftPoint.getY()-5*getCos());
		corner2.setLocation(rightPoint.getX()+5*getSine(),rightPoint.getY()-5*getCos());
		corner3.setLocation(rightPoint.getX()-5*getSine(),rightPoint.getY()+5*getCos());
		corner4.setLocation(leftPoint.getX()-5*getSine(),leftPoint.getY()+5*getCos());
	}	
	
	public void setAreas(float x, float y) { 

//	the simplest of mouse areas:
		int[] xCorner={(int)x1+(int)x-5,(int)x2+(int)x-5,(int)x2+(int)x+5,(int)x1+(int)x+5};
		// A band 5 either side of the line in x, offset by x and y. When y1 equals y2 the polygon
		// has no height.
		int[] yCorner={(int)y1+(int)y,(int)y2+(int)y,(int)y2+(int)y,(int)y1+(int)y};
		setMouseArea(new Area(new Polygon(xCorner,yCorner,4)));
		
		// Cutting out both balloons lets clicks inside them reach the balloon, not the link.
		getMouseArea().subtract(getBallo().getBalloonArea());
		getMouseArea().subtract(getPartner().getBalloonArea());
	}

/*		copies the positions of the balloon and its partner into the line's end coordinates
*/
	public void setLink() {
			
		x1 = getBallo().getX();
		y1 = getBallo().getY();
		x2 = getPartner().getX();
		y2 = getPartner().getY();
	}
	
	public void drawLink (Graphics2D g2, Color fillColor) {
			
		// With nothing focused there is no highlight, but the line is still drawn.
		Object obj = getShape().getPanel().getCurrent().getFocussedObject();
		if (obj != null) {
			boolean show = false;
			// In a product shape, balloons 1 and 2 are paired: focusing either one's link also
			// highlights the other's.
			if ((getShape() instanceof ProdShape) &&((getBallo() == getShape().getBalloon(2)) 
					& (obj == getShape().getBalloon(1).getLineLink()))		
					| ((getBallo() == getShape().getBalloon(1)) 
						& (obj == getShape().getBalloon(2).getLineLink())))
				show = true;
			if (this ==getShape().getPanel().getCurrent().getFocussedObject()||show) {
				getShape().revalidate();
				if    (!getBallo().isTextBlocked() & !  getPartner().isTextBlocked()) {
					// A validity of 1 gives green, 0 gives red and anything else the fill colour;
					// the fill colour is also used when either balloon's text is blocked.
					if (isValid()==1)
			    		g2.setColor(Color.green);
					else if (isValid()==0)
						g2.setColor(Color.red);
			   		else
						g2.setColor(fillColor);
				}
				else
					g2.setColor(fillColor);
			g2.fill(getMouseArea());
			}
		}
		// The default stroke is restored afterwards so later drawing is unaffected.
		if (this instanceof DashedLink)
			g2.setStroke(Ball.dashed);
		g2.setColor(Color.black);
		g2.draw(getLine());
		g2.setStroke(Ball.stroke);
	}
	
}
