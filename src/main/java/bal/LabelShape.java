/*
 * A text shape holding a stack of link texts, seeded with either a blank entry or a button text
 * with a given font and colour. Drawing fills each text's mouse area with its back colour, or the
 * focus colour when that text is the focused object. It then outlines the area in black and fills
 * the text's outline placed at the shape's left and top bounds.
 */
package bal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;

public class LabelShape extends TextShape 
{
	public LabelShape(Diagram Panel) {
		
		panel = Panel;
		getTextStack().push(new LinkTextBlank(this));
	}
				
	public LabelShape(Diagram Panel, String s, Font f, Color c)   {
		
		panel = Panel;
		getTextStack().push(new ButtonText(s, this, f, c));
	}
	
	public LabelShape(SuperShape s) {
		
		super(s);
	}
	
	public SuperShape newInstance() {
		return new LabelShape(this);
	}
	
	public void drawShape(Graphics2D g2, Color fillColor) {
		for (int i=0; i<getTextStack().size(); ++i) {
		
			LinkText tex = (LinkText)getTextStack().get(i);						
			Object obj = panel.getCurrent().getFocussedObject();				
			if (obj == null)									// nothing focussed
				g2.setColor(tex.getBackColor());
			else if (tex == obj)	{
					g2.setColor(Ball.focusBack);
			}
			else
				g2.setColor(tex.getBackColor());
			
			g2.fill(tex.getMouseArea());
			g2.setColor(Color.black);
			g2.draw(tex.getMouseArea());
							
			// The outline is filled in black, the colour just set for the border.
			Shape s = ((LinkText)(getTextStack().get(i))).getOutline(getLeftBound(), getTopBound());  							
			if (s != null) {
				g2.fill(s);
			}
		}
	}

}
