/*
 * A LinkText that shows "+", built from its parent alone, with its glyph vector and layout set
 * through setters instead of the content constructors.
 */
package bal;

import java.awt.Font;
import java.awt.font.TextLayout;

public class LinkTextAdd extends LinkText implements Nod
{
	
	public LinkTextAdd(Object parent)
	{
		setParent(parent);
		setText("+");
		setFont(Ball.getFf());

		setGlyphVector(getFont().createGlyphVector(Ball.getFRC(), getText()));

		// The layout is built from "-" while the glyphs show "+".
		setLayout(new TextLayout("-", getFont(), Ball.getFRC()));
	}

	
	public LinkTextAdd(Object parent, Font font)
	{
		setParent(parent);
		setText("+");
		setFont(font);

		setGlyphVector(getFont().createGlyphVector(Ball.getFRC(), getText()));

		setLayout(new TextLayout("-", getFont(), Ball.getFRC()));
	}

	
	public LinkTextAdd(LinkText linkText)
	{
		super(linkText);
	}
	
	
	public String toString()
	{
	return "LinkTextAdd, parent = " + getParent().toString(); 
	}
	
	
	public String getString()
	{
		// Gives the bare text, without LinkText's parentheses.
		return getText();
	}

}
