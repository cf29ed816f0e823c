/*
 * A piece of text that is a Nod in a doubly linked chain through preNod and nextNod, owned by a
 * parent of one of the types the code checks: TextShape, MapShape, TextLink, BackText or
 * ForwardText. Its size comes from a glyph vector, its absolute position from layoutArea, and its
 * hit area from the glyph bounds padded by 5, so setLayoutArea and setMouseArea must run before
 * the position, centre and drawing methods are used. The neighbour setters keep both directions of
 * the chain in step. Focus navigation walks the chain and, at either end, hands focus to something
 * the parent supplies.
 */
package bal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.font.TextLayout;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.nfunk.jep.Node;

public class LinkText extends SubText implements Nod
{
	
	private transient Area mouseArea;
	private Rectangle2D layoutArea;	
	private transient GlyphVector gv;
	private Nod preNod;
	private Nod nextNod;
	private Nod topNod;
	private Nod preTop;
	private Nod nextTop;
	private Nod parentNod;
	private Nod rightmostNod;
	private transient Node nodNode;
	private Color backColor;
	private Object parent;
	/**
	 * Captured by setState; the text constructors leave it null.
	 */
	private State state;
	
	
	public LinkText()
	{
	}

	/** The glyph vector is not serialized: it is rebuilt from the text, as the constructors build it. */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		// mouseArea and nodNode, also transient, stay null until set again.
		gv = getFont().createGlyphVector(Ball.getFRC(), getText());
	}
	
	
	public LinkText(String content, Object parent)
	{
		setText(content);
		setParent(parent);
		setFont(Ball.getFf());
		// Width and height are measured from this glyph vector, so it has to match the text.
		gv = getFont().createGlyphVector(Ball.getFRC(), content);
		setLayout(new TextLayout(content, getFont(), Ball.getFRC()));
	}

	
	public LinkText(String content, Object parent, Font font)
	{
		setText(content);
		setParent(parent);
		setFont(font);
		gv = getFont().createGlyphVector(Ball.getFRC(),content);
		setLayout(new TextLayout(content, getFont(), Ball.getFRC()));
	}

	
	public LinkText(LinkText linkText)
	{
		// The original's successor is set first so that neighbours copied later can look this copy
		// up.
		super(linkText);		
		linkText.setSuccessor(this);
		setState();
		// The copy shares the original's glyph vector object.
		setGlyphVector(linkText.getGlyphVector());
		// A neighbour is linked only if it has already been copied; the setters also set the
		// back-link, so copying a chain left to right relinks it one node at a time.
		if (linkText.getPreNod() != null)
		{
			Nod successor = (Nod)linkText.getPreNod().getSuccessor();
			if (successor != null) setPreNod(successor);
		}
		if (linkText.getNextNod() != null)
		{
			Nod successor = (Nod)linkText.getNextNod().getSuccessor();
			if (successor != null) setNextNod(successor);
		}
	}
	
	
	public String toString()
	{
	return "LinkText: " + getText() + ", parent = " + getParent().toString(); 
	}
	
	
	public void setState()
	{
		// Only TextShape and TextLink parents set the state; any other parent leaves it unchanged.
		if (getParent() instanceof TextShape) state = ((TextShape)getParent()).getPanel().getCurrent();
		else if (getParent() instanceof TextLink) state = ((TextLink)getParent()).getBallo().getShape().getPanel().getCurrent();
	}
	
	
	public State getState()
	{
		return state;
	}
	
	
	public void setParent(Object parent)
    {
    	this.parent=parent;
    }
	
	
	public Object getParent()
    {
    	return parent;
    }
	
	
	public Color getBackColor() {
		return backColor;
	}
	
	
	public void setBackColor(Color backColor) {
		this.backColor = backColor;
	}
	
	
	public SuperShape getShape()
    {
    	if (getParent() == null) 
    	{
    		System.out.println("LinkText getParent() = null?");
    		return null;
    	}
    	// Text and map shapes are their own shape; a TextLink parent is followed to its balloon's
    	// shape; any other parent prints a message and gives null.
    	if (getParent() instanceof TextShape) return (SuperShape)getParent();
    	if (getParent() instanceof MapShape) return (SuperShape)getParent();
    	if (getParent() instanceof TextLink) return ((Link)getParent()).getShape();
    	System.out.println("shome mishtake? LinkText getShape()");
    	return null;
    }	

	
    public ShapeChild getNextFocus()
    {
    	if (getParent() == null) 
    	{
    		System.out.println("LinkText getParent() = null?");
    		return null;
    	}
    	if (getParent() instanceof TextShape) 
    	{
    		if (this == ((TextShape)getParent()).getLastNod(this)) return null;
        	return getNextNod();
    	}
    	// A map shape passes focus from its last text to its map arrow, while a text shape ends
    	// focus at its last text.
    	if (getParent() instanceof MapShape)
    	{
    		if (this == ((MapShape)getParent()).getLastNod(this)) return ((MapShape)getParent()).getMapArrow();
    		return getNextNod();
    	}
    	if (getParent() instanceof BackText)
    	{
    		// At the end of a back text, focus goes to the balloon's next nod when the balloon has
    		// forward text, otherwise to its focus pass.
    		if (this == ((BackText)getParent()).getLastNod(this))
    		{
    			Balloon ballo = ((BackText)getParent()).getBallo();    		
    			if (ballo.getForwardText().isEmpty()) return ballo.getFocusPass();
    			else return ballo.getNextNod();
    		}
    		return getNextNod();
    	}
    	if (getParent() instanceof ForwardText)
    	{
    		if (this == ((ForwardText)getParent()).getLastNod(this)) return ((ForwardText)getParent()).getBallo().getFocusPass();
    		return getNextNod();
    	}
    	System.out.println("shome mishtake? LinkText getNextFocus()");
    	return null;
     }

    
    public ShapeChild getPreFocus()
    {
    	if (getParent() == null) 
    	{
    		System.out.println("LinkText getParent() = null?");
    		return null;
    	}
    	if (getParent() instanceof TextShape) 
    	{
    		if (this == ((TextShape)getParent()).getFirstNod(this)) return null;
        	return getPreNod();
    	}
    	if (getParent() instanceof MapShape) 
    	{
    		if (this == ((MapShape)getParent()).getFirstNod(this)) return null;
        	return getPreNod();
    	}
    	if (getParent() instanceof BackText)
    	{
    		// The first text of a back text returns focus to its balloon; the first of a forward
    		// text goes to the balloon when it has no back text, else to the balloon's preNod.
    		if (this == ((BackText)getParent()).getFirstNod(this)) return ((BackText)getParent()).getBallo();
    		return getPreNod();
    	}
    	if (getParent() instanceof ForwardText)
    	{
    		if (this == ((ForwardText)getParent()).getFirstNod(this))
    		{
    			Balloon ballo = ((ForwardText)getParent()).getBallo();
        		if (ballo.getBackText().isEmpty()) return ballo;
        		else return ballo.getPreNod();
    		}
    		return getPreNod();
    	}
    	System.out.println("shome mishtake? LinkText getNextFocus()");
    	return null;
     }

    
    public Area getLeftCatchment()
    {
    	float extra = 0;    	
    	float gap;
    	// Gap is half the space to the previous text, or 30 without one; the area runs from gap
    	// left of this text to its middle, 10 above and below. absLeft 100, previous absRight 80
    	// and width 40 give gap 10 and x from 90 to 120.
    	if (getPreNod() == null) gap = 30;
    	else gap = (getAbsLeft()-getPreNod().getAbsRight())/2;
  		return new Area(new Rectangle2D.Double(getAbsLeft()-gap, getAbsTop()-10,getWidth()/2 + gap, getHeight()+20));
    }

    
    public Area getRightCatchment()
    {
    	float extra = 0;    	
    	float gap;
    	// Mirrors the left catchment from the middle: absLeft 100, width 40 and next absLeft 160
    	// give gap 10 and x from 120 to 150.
    	if (getNextNod() == null) gap = 30;
    	else gap = (getNextNod().getAbsLeft()-getAbsRight())/2;
  		return new Area(new Rectangle2D.Double(getAbsLeft()+getWidth()/2,getAbsTop()-10,getWidth()/2 + gap,getHeight()+20));
    }

    
    public Area getTopCatchment()
    {
  		// Runs from 40 above the top to 10 below it, 10 wider on each side.
  		return new  Area(new Rectangle2D.Double(getAbsLeft()-10,getAbsTop()-40,getWidth()+20,50));
    }

    
    public Area getBottomCatchment()
    {
  		// Runs from 10 above the bottom to 40 below it.
  		return new  Area(new Rectangle2D.Double(getAbsLeft()-10,getAbsBottom()-10,getWidth()+20,50));
    }
    
    
    public boolean isUpper()
    {
    	// Only valid with a TextLink parent; any other parent throws ClassCastException.
    	return ((TextLink)getParent()).isUpper();
    }
	
	
	public void setNodNode(Node nodNode)
	{
		this.nodNode = nodNode;
	}
	
	public Node getNodNode()
	{
		return nodNode;
	}
	
	public Nod getPreNod()
	{
		return preNod;
	}	
	
	public String getString()
	{
		// "abc" gives "(abc)".
		return "(" + getText() + ")";
	}	

	
	public Nod getNextNod()
	{
		return nextNod;
	}
	
	
	public Nod getLeftmostNod()
	{
		// Recursion follows the chain to its end, so the chain must not loop back on itself.
		if (getPreNod() == null) return this;
		return getPreNod().getLeftmostNod();
	}
	
	
	public Nod getRightmostNod()
	{
		if (getNextNod() == null) return this;
		return getNextNod().getRightmostNod();
	}
		
	
	/**
	 * The MapFace setters do nothing and the getters below return null for text.
	 */
	public void setIsUpper(boolean isUpper) {}
	
	
	public void setNextIn(MapFace nextIn) {} 
	
	
	public void setNextOut(MapFace nextOut) {} 
	
	
	public MapFace getNextIn ()
	{
		return null;
	}


	public MapFace getNextOut ()
	{
		return null;
	}


	public MapFace getIn()
	{
		return null;
	}
	
	
	public MapFace getOut()
	{
		return null;
	}
	
	
	public void leaveChain()
	{
		// The predecessor is joined to the successor, or to nothing, and the successor back to the
		// predecessor; own links are cleared last so the lookups above still see them.
		if (getPreNod() != null)
		{
			if (getNextNod()==null) getPreNod().setNextNod(null);
			else getPreNod().setNextNod(getNextNod());
		}
		if (getNextNod()!=null)
		{
			if (getPreNod()==null) getNextNod().setPreNod(null);
			else getNextNod().setPreNod(getPreNod());
		}
		setPreNod(null);
		setNextNod(null);
	}
	
	
	public void setPreNod(Nod preNod)
	{
			this.preNod = preNod;
			
		// The comparison ends the mutual calls: A.setPreNod(B) sets B.nextNod to A, and B's
		// setNextNod finds A.preNod already B and stops. The old predecessor is not told, so it
		// still points here unless the caller relinks it.
		if (preNod!=null)
		{
			if (preNod.getNextNod()==null) preNod.setNextNod(this);
			else if (preNod.getNextNod()!=this) preNod.setNextNod(this);
		}
	}
	
	
	public void insertPreNod(Nod preNod)
	{
		// The new node first takes the old predecessor, which then points to it, and then becomes
		// this node's predecessor. If it already is the predecessor, it only loses its own
		// predecessor link.
		if (this.preNod == preNod)
		{
			System.out.println("insertPreNod alert! LinkText");
			preNod.setPreNod(null);
		}
		else
		{
			preNod.setPreNod(this.preNod);
		}
			setPreNod(preNod);
	}
	
	
	public void setNextNod(Nod nextNod)
	{
		this.nextNod = nextNod;
		
		if (nextNod!=null)
		{
			if (nextNod.getPreNod()==null) nextNod.setPreNod(this);
			else if (nextNod.getPreNod()!=this) nextNod.setPreNod(this);
		}
	}
	
	public void insertNextNod(Nod nextNod)
	{
		// Same steps as insertPreNod on the right side.
		if (this.nextNod == nextNod)
		{
			System.out.println("insertNextNod alert! Balloon");
			nextNod.setNextNod(null);
		}
		else
		{
			nextNod.setNextNod(this.nextNod);
		}
			setNextNod(nextNod);
	}
	
	
	public void replaceWith(Nod replacer)
	{
		// Through the setters both neighbours point back to the replacer; this node's own links
		// are left as they were.
		replacer.setPreNod(preNod);
		replacer.setNextNod(nextNod);
	}
	
	
	
	public void setTopNod(Nod topNod)
	{
		this.topNod = topNod;
	}
	
	
	public void setPreTop(Nod preTop)
	{
		this.preTop = preTop;
	}
	
	
	public void setNextTop(Nod nextTop)
	{
		this.nextTop = nextTop;
	}
	
	
	public void setParentNod(Nod parentNod)
	{
		this.parentNod = parentNod;
	}
	
	
	public void setGlyphVector(GlyphVector gv)
	{
		this.gv = gv;
	}
	
	
	public GlyphVector getGlyphVector()
	{
		return gv;
	}
	
	
	public Shape getOutline(float x, float y)
	{
		return gv.getOutline(getLeftBound() + x, getBaseLine() + y);
	}


	public Shape getOutline()
	{
		return gv.getOutline(getLeftBound(), getBaseLine());
	}
	
	
	/**
	 * Integer bounds of the outline at the origin, so widths are whole numbers.
	 */
	public float getWidth()
	{
		return (float)(gv.getOutline().getBounds().getWidth());
	}
	
	
	public float getHeight()
	{
		return (float)(gv.getOutline().getBounds().getHeight());
	}
	
	
	public void setHeight(float height)
	{
		// Size always comes from the glyph vector, so both setters only print and ignore the
		// value.
		System.out.println("LinkText.setHeight !!!???");
	}
	
	
	public void setWidth(float width)
	{
		System.out.println("LinkText.setWidth !!!???");
	}
	
	
	public Point2D.Double getLeftPoint()
	{
		// Side points combine the layout area's corner with the glyph width and height.
		return new Point2D.Double(getAbsLeft(), getAbsTop() + (getHeight() / 2));  
	}
	
	
	public Point2D.Double getRightPoint()
	{
		return new Point2D.Double(getAbsLeft() + getWidth(), getAbsTop() + (getHeight() / 2));  
	}
	
	
	public Point2D.Double getBottomPoint()
	{
		return new Point2D.Double(getAbsLeft() + (getWidth() / 2), getAbsBottom());  
	}
	
	
	public Point2D.Double getTopPoint()
	{
		return new Point2D.Double(getAbsLeft() + (getWidth() / 2), getAbsTop());  
	}
	

	
	public Point2D.Double getCentre()
	{
		// Needs setMouseArea first; padding by 5 on every side keeps the glyph bounds' centre.
		Rectangle2D rec = getMouseArea().getBounds();
		return new Point2D.Double(rec.getX() + (rec.getWidth() / 2), rec.getY() + (rec.getHeight() / 2));  
	}
	
	
	public Rectangle2D getGVBounds (float x, float y)
	{
		return gv.getOutline(x,y).getBounds();
	}
	
	
	public void setMouseArea(Area mouseArea)
	{
		this.mouseArea = mouseArea;
	}
	

	public void setLayoutArea(Rectangle2D layoutArea)
	{
		this.layoutArea = layoutArea;
	}
	
	
	public void setLayoutArea (float x, float y)
	{
		// getAbsLeft and the other edge getters read only this rectangle.
		layoutArea = getGVBounds(getLeftBound() + x, getBaseLine() + y);
	}	
	
	
	public Rectangle2D getLayoutArea()
	{
		return layoutArea;
	}
	
	
	public float getAbsLeft()
	{
		// Printed just before the NullPointerException that follows when no layout area is set.
		if (layoutArea == null) System.out.println("null layoutArea in " + this.toString());
		return (float)layoutArea.getX();
	}
	
	
	public float getAbsRight()
	{
		return (float)(layoutArea.getX()) + (float)(layoutArea.getWidth());
	}
	
	
	public float getAbsTop()
	{
		return (float) layoutArea.getY();
	}
	

	public float getAbsBottom()
	{
		return (float)(layoutArea.getY()) + (float)(layoutArea.getHeight());
	}
	
	
	public void setMouseArea (float x, float y)
	{
		Rectangle2D rec = getGVBounds(getLeftBound() + x, getBaseLine() + y);
		// Bounds at (100,40) sized 30 by 12 give an area at (95,35) sized 40 by 22.
		Rectangle2D.Double rec2 = new Rectangle2D.Double(rec.getX()-5, rec.getY()-5, rec.getWidth()+10, rec.getHeight()+10);
		mouseArea = new Area(rec2);
	}
	
	
	public Area getMouseArea (float x, float y)
	{
		Rectangle2D rec = getGVBounds(getLeftBound() + x, getBaseLine() + y);
		Rectangle2D.Double rec2 = new Rectangle2D.Double(rec.getX()-5, rec.getY()-5, rec.getWidth()+10, rec.getHeight()+10);
		// Same rectangle as setMouseArea(x, y), returned without storing it.
		return new Area(rec2);
	}
	
	
	public Area getMouseArea()
	{
		return mouseArea;
	}	
	
	
	public void drawText (Graphics2D gr, float x, float y)
	{
		// The highlight uses the stored mouse area, not one at x and y, and is filled before the
		// glyphs so the text stays visible.
		if (getShape().getPanel().getCurrent().getFocussedObject()!=null)
		{
			if (this == getShape().getPanel().getCurrent().getFocussedObject())
			{
				gr.setColor(Ball.focusBack);
				gr.fill(getMouseArea());
			}
		}
		gr.setColor(Color.black);
		Shape glyphs = getOutline(x, y);
		if (glyphs == null) return;
		gr.fill(glyphs);
	}

	
}
