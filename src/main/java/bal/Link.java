/*
 * Base of the links between balloons: it holds the balloon pair ballo and partner, optional upper
 * and lower balloons, state flags, horizontal bounds and width, and a mouse area. Several methods
 * have empty bodies, so calling them on a plain Link has no effect. The copy constructor maps each
 * balloon reference to that balloon's successor and records the new link as the original's
 * successor, so copying balloons before links gives a structure wired to the copies. The mouse
 * area is transient and is null after deserialization until set again.
 */
package bal;

import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.io.Serializable;

public class Link implements Serializable
{
	
	private Link successor;
	protected Balloon ballo;
	protected Balloon partner;
	protected Balloon upper;
	protected Balloon lower;
	protected boolean isLine;
	protected boolean isDashed;
	protected boolean forward;
	protected boolean block;
	protected boolean mapArrow;
	protected boolean backArrow;
	protected boolean locked;
	/**
	 * Both lineOrText and isValid start at -1 until a constructor or setter assigns them.
	 */
	protected int lineOrText = -1;
	protected int isValid = -1;
	private transient Area mouseArea;
	private float leftBound;
	private float rightBound;
	private float width;
	int sup;
	

	/**
	 * Fixed so saved links stay readable while the class changes in compatible ways.
	 */
	protected static final long serialVersionUID = 42L;


    public Link(Balloon ballo, Balloon partner, int lineOrText)
    {
    	this.partner=partner;
    	this.lineOrText = lineOrText;
    	this.ballo=ballo;
    }

    public Link() {}

    /**
     * Only the balloons, locked, lineOrText and isValid are carried over; the flags, bounds,
     * width, upper and lower keep their defaults, and a null ballo or partner stays null.
     */
    public Link (Link link)
    { 
      if (link.getBallo() != null) setBallo(link.getBallo().getSuccessor());
      if (link.getPartner() != null) setPartner(link.getPartner().getSuccessor());
  	  setLocked(link.isLocked());
      setLineOrText(link.getLineOrText());
      setValid(link.isValid());
      // Recording this copy as the original's successor lets copies made later of related objects
      // find it.
      link.setSuccessor(this);
    }
    
   
   public void setAbsLocation(float x, float y) {}
    
    
    public void setBallo(Balloon ballo)
    {
    	this.ballo=ballo;
    }
    
    
	public Balloon getBallo ()
	{
		return ballo;
	}
    
    
   	public SuperShape getShape()
    {
    	// Needs a ballo; without one this throws NullPointerException.
    	return ballo.getShape();
    }	
    
    
    public void drawLink(Graphics2D gr, float x, float y) {}
  
    
    public void setPartner(Balloon partner)
    {
    	this.partner=partner;
    }



	public Balloon getPartner ()
	{
		return partner;
	}


	public float getLeftBound ()
	{
	
		return leftBound;
	}
	
	
	public float getRightBound ()
	{
		return rightBound;
	}
	
	
	public void setLeftBound(float leftBound)
	{
		this.leftBound = leftBound;
	}
	
	
	public void setRightBound(float rightBound)
	{
		this.rightBound = rightBound;
	}
	
	
	public void setWidth(float width)
	{
		this.width = width;
	}
	
	
	public float getWidth ()
	{
		return width;
	}
	
	
	public boolean isLocked ()
	{
		return locked;
	}


	public void setLocked (boolean locked)
	{
		this.locked = locked;
	}
		
	
	public void setUpper(Balloon upper)
	{
		this.upper=upper;
	}
	
	
	public Balloon getUpper()
	{
		return upper;
	}

	
	public void setLower(Balloon lower)
	{
		this.lower=lower;
	}
	
	
	public Balloon getLower()
	{
		return lower;
	}	
	
	
	/**
	 * Returned as Object, so callers cast it, as LineThing does.
	 */
	public Object getSuccessor()
	{
		return successor;
	}
	
	
	public void setSuccessor(Link successor)
	{
		this.successor = successor;
	}
	
	
	public void setBlocked(boolean block)
	{
		this.block = block;
	}


	public boolean isBlocked()
	{
		return block;
	}

	
	/**
	 * setLink is empty here, so reLink does something only where setLink is overridden.
	 */
	void reLink()
	{
		setLink();
	}
	

	void setLink() {}

	
	public void setLineOrText(int lineOrText)
	{
		this.lineOrText = lineOrText;
	}
	
	
	public int getLineOrText()
	{
		return lineOrText;
	}
	
	
	public boolean isLine()
	{
		return isLine;
	}
	
	
	public boolean isDashed()
	{
		return isDashed;
	}
	
	
	public void setAreas(float deltaX, float deltaY) {};
	
	
	public void setMouseArea() {}
	
	
	public void setMouseArea(Area mouseArea)
	{
		this.mouseArea = mouseArea;
	}
	
	
	public Area getMouseArea()
	{
		return mouseArea;
	}
	
	
	public void setValid(int isValid)
	{
		this.isValid = isValid;
	}
	
	
	public int isValid()
	{
		return isValid;
	}

}
