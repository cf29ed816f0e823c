/*
 * Represents a free-standing shape that holds a stack of LinkText pieces, laid out left to right
 * with a 30-unit gap. It can be built empty, with one blank placeholder, or with one text in a
 * given font. The copy constructor re-creates each piece with its own subclass, ButtonText
 * included, and re-parents it. setShape lays out the chain from the first text, setAreas then
 * places mouse and layout areas from the shape's bounds, and drawShape paints focus fills and
 * glyph outlines. Its state is a TextState and its output variable is "x".
 */
package bal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.util.Stack;

public class TextShape extends SuperShape implements LinkTextHolder{
	
	/**
	 * Raw stack of texts, with elements cast to LinkText. Index order is the hit-test and paint
	 * order.
	 */
	private Stack textStack;
	public TextShape()
	{
		super();
		textStack = new Stack();
	}

	public TextShape(Diagram L) {
		super();
		panel = L;
		textStack = new Stack();
		// Starting with a blank gives a new shape a focusable placeholder.
		textStack.push(new LinkTextBlank(this));
	}
	public TextShape(Diagram L, String string, Font F)
	{
		super();
		panel = L;
		textStack = new Stack();
		textStack.push(new LinkText(string, this, F));
	}
/**
 * cs must be a TextShape, or the casts below throw ClassCastException.
 */
public TextShape(SuperShape cs)
{
	super(cs);
	textStack = new Stack();
	for (int i=0; i<((TextShape)cs).getTextStack().size(); i++)
	{
		LinkText lit = (LinkText)((TextShape)cs).getTextStack().get(i);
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
		else if (lit instanceof ButtonText)
		{
			// This copy also preserves ButtonText, which the TextLink copy does not test for.
			newtext = new ButtonText(lit);
		}
		else	
			newtext = new LinkText(lit);
		newtext.setParent(this);
		textStack.push(newtext);
	}
}
public SuperShape newInstance(){
	return new TextShape(this);
}
public FreeState getNewState(FreeState ss){
	return new TextState(ss);
}
public String getOutVari(){
	return "x";
}

	/**
	 * Returns the first text in stack order whose mouse area contains the point, or null.
	 */
	public Object searchForClick(Point2D clickPoint)
	{
		for (int t=0; t<getTextStack().size(); t++)
			if (((LinkText)textStack.get(t)).getMouseArea().contains(clickPoint)) 
				return ((LinkText)textStack.get(t)); return null;
	}
	
	/**
	 * The right bound is relative to the shape (setShape starts at 0), so it is added to the left
	 * bound plus a 30 margin. For example, left 100 and right 140 give 270.
	 */
	public float getFarRightBound() 
	{
		return getLeftBound()+getRightBound()+30; 
	}
	public float getLowBound() {return getTopBound()+getBaseLine();}
	public boolean isUpper(){return true;}
	public ShapeChild getFirstFocus()
	{
		if (getTextStack().isEmpty()) return null;
		// Starts from element 0 and walks the chain backward, so this works whichever text was
		// pushed first, provided it is linked into the chain.
		return getFirstNod((LinkText)getTextStack().get(0));
	} 
	public ShapeChild getLastFocus() 
	{
		if (getTextStack().isEmpty()) return null;
		// Also starts from element 0 but walks forward to the chain's far end.
		return getLastNod((LinkText)getTextStack().get(0));
	}
	public void addText(LinkText text){
	text.setParent(this);
		textStack.push(text);}
	public void removeText(LinkText text){textStack.remove(text);}
	public void replace(LinkText old, LinkText news){
		textStack.remove(old);
		textStack.push(news);}
	public boolean isEmpty() {return textStack.isEmpty();}
	public Stack getNodStack() {return textStack;}
	public Stack getTextStack() {return textStack;}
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
	/**
	 * Requires a non-empty stack. Texts are placed 30 apart starting at 0. For example, widths 40
	 * and 25 give bounds 0 to 40 and 70 to 95, and the shape's right bound becomes 95.
	 */
	public void setShape() 
	{
		LinkText f = getFirstNod((LinkText)getTextStack().get(0));
		f.setLeftBound(0);
		f.setRightBound(f.getLeftBound()+f.getWidth());
		setRightBound(f.getRightBound());
		for (Nod t = f.getNextNod(); t != null; t=t.getNextNod())
		{
			if (t instanceof Balloon) return;
			if (((LinkText)t).getParent() != this) return; // in case of Balloon links
			t.setLeftBound(t.getPreNod().getRightBound() + 30);
			t.setRightBound(t.getLeftBound() + t.getWidth());
			// The right bound follows each text laid out, so a chain that stops at a Balloon or a
			// foreign text still ends at its last text's right edge.
			setRightBound(t.getRightBound());
		}
	}
	/**
	 * Areas are placed relative to the shape's current left and top, so this must follow any move
	 * or any call to setShape.
	 */
	public void setAreas()
	{
		for (int t=0; t<getTextStack().size(); t++)
		{
			((LinkText)textStack.get(t)).setMouseArea(getLeftBound(), getTopBound());
			((LinkText)textStack.get(t)).setLayoutArea(getLeftBound(), getTopBound());
		}
	}
	public void drawShape(Graphics2D g, Color c)
	{
		for (int i=0; i<textStack.size(); i++)
		{
			LinkText t = (LinkText)textStack.get(i);
			Object o = panel.getCurrent().getFocussedObject();
			// A focused text gets a fill first. For an equals text the colour follows revalidate:
			// -1 gives focus, 0 gives red, and 1 gives green.
			if (o != null) 
				if (t == o)
				{
					if (t instanceof LinkTextEquals)
					{
						LinkTextEquals eq = (LinkTextEquals)t;
						if (eq.revalidate() == -1) g.setColor(Ball.focusBack);
						else if (eq.revalidate() == 0) g.setColor(Color.red);
						else if (eq.revalidate() == 1) g.setColor(Color.green);
					}
					else g.setColor(Ball.focusBack);
					g.fill(t.getMouseArea());
				}
			// Only a blank that is not focused gets the dull fill, because a focused blank was
			// already filled above.
			if (t instanceof LinkTextBlank & t != o)
			{  
				g.setColor(Ball.dullback); 
				g.fill(t.getMouseArea());
			}
			
			g.setColor(Color.black);
			Shape s = ((LinkText)textStack.get(i)).getOutline(getLeftBound(), getTopBound());
			// Texts without an outline, such as blanks, get only their fill.
			if (s != null) g.fill(s);
		}
	}

}
