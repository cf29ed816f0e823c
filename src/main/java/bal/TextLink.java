/*
 * Represents a link between two balloons that carries a stack of LinkText pieces, places their
 * clickable areas and paints them. The copy constructor rebuilds each piece as a new object of the
 * same subclass and re-parents it to the copy. Clicks are resolved by testing the pieces' mouse
 * areas in stack order. The link's own mouse area is the union of the pieces' areas, so
 * setMouseAreas reads what setAreas last computed. getFirstNod and getLastNod walk the pre/next
 * chain only while the neighbours belong to this link.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Stack;

public class TextLink extends Link implements Serializable, LinkTextHolder {
	
	/**
	 * Strong yellow fill painted behind the focused blank or text.
	 */
	protected static Color focusBack = new Color(1.0f, 0.93f, 0.00f);
	/**
	 * Darker fill painted behind a blank placeholder that does not have focus.
	 */
	protected static Color dullBack = new Color(0.90f, 0.75490195f, 0.00f);
	/**
	 * Raw stack of this link's texts, with elements cast to LinkText. Index order is also the
	 * hit-test and paint order.
	 */
	private Stack textStack;
	
	public TextLink(Balloon balloonA, Balloon balloonB, int type)
	{
		super(balloonA, balloonB, type);
		textStack = new Stack();
	}
	
	public TextLink(TextLink lilink)
	{
		super(lilink);
		textStack = new Stack();
		// Each piece is copied through its own subclass's copy constructor so the copy keeps its
		// kind. Any other type falls back to a plain LinkText.
		for (int i=0; i<lilink.getTextStack().size(); i++)
		{
			LinkText lit = (LinkText)lilink.getTextStack().get(i);
			LinkText newtext = null;
			if (lit instanceof LinkTextMul)
				newtext = new LinkTextMul(lit);
			else if (lit instanceof LinkTextAdd)
				newtext = new LinkTextAdd(lit);
			else if (lit instanceof LinkTextSub)
				newtext = new LinkTextSub(lit);
			else if (lit instanceof LinkTextBlank)
				newtext = new LinkTextBlank(lit);
			else if (lit instanceof LinkTextEquals)
				newtext = new LinkTextEquals(lit);
			else if (lit instanceof LinkTextOpen)
				newtext = new LinkTextOpen(lit);
			else if (lit instanceof LinkTextClose)
				newtext = new LinkTextClose(lit);
			else
				newtext = new LinkText(lit);
			// Re-parenting matters because getFirstNod and getLastNod stop at texts whose parent
			// is not this holder.
			newtext.setParent(this);
			textStack.push(newtext);
		}
	}
	
	public String toString()
	{
		return "TextLink "+ ballo.toString();
	}
	
	/**
	 * Returns the first text in stack order whose mouse area contains the point, or null. Where
	 * areas overlap, the earlier-pushed text wins.
	 */
	public Object searchForClick(Point2D click)
	{
		for (int i=0; i<getTextStack().size(); i++)
		{
			LinkText et = (LinkText)getTextStack().get(i);
			if ((et.getMouseArea()).contains(click)) 
				return (Object)et;
		}
		return null;
	}
	public boolean isUpper(){
		return getBallo().isUpper();
	}
	public Stack getTextStack()
	{return textStack;}
	public boolean isEmpty()
	{return textStack.isEmpty();}
	/**
	 * The same stack as getTextStack, exposed under the LinkTextHolder name.
	 */
	public Stack getNodStack()
	{return textStack;}
	/**
	 * The x, y origin is passed to every text for both its mouse area and its layout area.
	 */
	public void setAreas(float x, float y)
	{
		if (textStack.size() > 0)
		{
			for (int t=0; t<textStack.size(); t++)
			{
				((LinkText)textStack.get(t)).setMouseArea(x, y);
				((LinkText)textStack.get(t)).setLayoutArea(x, y);
			}
		}
	}
	public void setMouseAreas()
	{
		// Starting from a fresh Area on each call means areas of texts removed since the last call
		// do not linger.
		setMouseArea(new Area());
		if (textStack.size() > 0)
		{
			for (int t=0; t<textStack.size(); t++)
			{
				if (textStack.get(t) != null){
					// Null slots are skipped. Each text's area is wrapped in a new Area so it can
					// be unioned into the link's area.
					getMouseArea().add(new Area(((LinkText)textStack.get(t)).getMouseArea()));
				}
			}
		}
	}
	public void addMulText(){
		LinkTextMul ltm = new LinkTextMul(this);
		addText(ltm);
		}
	public void addAddText(){
		LinkTextAdd ltm = new LinkTextAdd(this);
		addText(ltm);
		}
	public void addSubText(){
		LinkTextSub ltm = new LinkTextSub(this);
		addText(ltm);
		}
	public void addEqualsText(){
		LinkTextEquals ltm = new LinkTextEquals(this);
		addText(ltm);
		}
	public void addText(String text, int x){
		LinkText lt = new LinkText(text, this);
		addText(lt);
			}
		/**
		 * Every added text is re-parented to this link before being pushed, which keeps the parent
		 * checks in getFirstNod and getLastNod true.
		 */
		public void addText(LinkText text){
		text.setParent(this);
		textStack.push(text);
		}
		public void removeText(LinkText text){
			textStack.remove(text);
		}
		public void setText(int blah, String blah2){
			
		}
		public void removeTexts(int blah){
			
		}
		/**
		 * The replacement goes on top of the stack, not into the old slot, so it becomes the last
		 * text in hit-test and paint order.
		 */
		public void replace(LinkText old, LinkText news){
			textStack.remove(old);
			textStack.push(news);
		}
		
		/**
		 * Recurses backward through pre-nods and stops at null, at a Balloon, or before a text
		 * owned by another holder. For example, with Balloon, A, B, C all linked and A, B, C owned
		 * here, a call on C returns A.
		 */
		public LinkText getFirstNod(LinkText nod)
		{
			if (nod.getPreNod() == null) return nod;
			if (nod.getPreNod() instanceof Balloon) return nod;
			else {
				LinkText p = (LinkText)nod.getPreNod();
				if (p.getParent() != this) return nod;
				return getFirstNod(p);
			}
		}
		/**
		 * Mirror of getFirstNod that walks forward through next-nods.
		 */
		public LinkText getLastNod(LinkText nod)
		{
			if (nod.getNextNod() == null) return nod;
			if (nod.getNextNod() instanceof Balloon) return nod;
			else {
				LinkText n = (LinkText)nod.getNextNod();
				if (n.getParent() != this) return nod;
				return getLastNod(n);
			}
		}
		public void drawLink(Graphics2D g, float x, float y)
		{  
			//x,y is the ball coordinate
			for (int i=0; i<getTextStack().size(); i++)
			{
				LinkText t = (LinkText)getTextStack().get(i);
				g.setColor(Color.black);
				// A text with no glyph vector has nothing to outline: a blank gets only a focus or
				// dull fill, and any other text is only logged.
				if (t.getGlyphVector()==null)
				{
					if (t instanceof LinkTextBlank)
					{
						if (getShape().getPanel().getCurrent().getFocussedObject() == t) 
							g.setColor(focusBack);
						else g.setColor(dullBack);
						g.fill(t.getMouseArea());
					}
					else{
						
						System.out.println("no gv in "+(((LinkText)getTextStack().get(i)).toString()+", "+this.toString()));}			}
				else
				{
					if (getShape().getPanel().getCurrent().getFocussedObject() == t) 
					{
						// A focused equals text is coloured by its revalidate result: -1 gives the
						// normal focus colour, 0 gives red, and 1 gives green.
						if (t instanceof LinkTextEquals)
						{
							LinkTextEquals eq = (LinkTextEquals)t;
							if (eq.revalidate() == -1) g.setColor(Ball.focusBack);
							else if (eq.revalidate() == 0) g.setColor(Color.red);
							else if (eq.revalidate() == 1) g.setColor(Color.green);
						}
						else g.setColor(focusBack);
						if (t.getMouseArea() != null) g.fill(t.getMouseArea());
					}
					// Colour is reset to black after the focus fill, so the glyph outline is
					// always drawn in black.
					g.setColor(Color.black);
					Shape s = ((LinkText)getTextStack().get(i)).getOutline(x, y);
					g.fill(s);
				}
			}
		}

}
