package bal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;

	/**
	* ButtonText is a LinkText used on the buttons to tell the reader what the buttons do.
	*
	*/

public class ButtonText extends LinkText{


	/**
	* Creates a new ButtonText.
	*/

	public ButtonText(){
	}

	/**
	* Creates a new ButtonText.
	*
	* @param  text  the text of the instance.
	* @param  parent  the parent.
	* @param  backColor  the background colour for fill.
	*
	*/

	public ButtonText(
		String text,
		Object parent,
		Color backColor){
		super(text, parent);
		setBackColor(backColor);
		
	}
	/**
	* Makes a new ButtonText.
	*
	* @param  text  the text of the instance.
	* @param  parent  the parent.
	* @param  font  the font of the text.
	* @param  backColor  the background colour for fill.
	*
	*/

	public ButtonText(
		String text,
		Object parent,
		Font font,
		Color backColor){
		super(text, parent, font);
		setBackColor(backColor);
		
	}

	/**
	* Makes a new ButtonText.
	*
	* @param  text  the LinkText to copy.
	*
	*/

	public ButtonText(LinkText text){
		super(text);
		// Copies the back colour as well as the text.
		setBackColor(text.getBackColor());
	
	}
	
	public String toString(){ 
	    // Needs a non-null parent.
	    return "ButtonText: "+getText()+", parent = "+getParent().toString();
	}
	
	
	 /**
	  * The mouse area is filled and outlined before the text so that the text paints on top. x and
	  * y only place the outline, which may be null and is then skipped.
	  */
	 public void drawText(Graphics2D g2, float x, float y){
	
		g2.setColor(getBackColor());
		g2.fill(getMouseArea());
		g2.setColor(Color.black);
		g2.draw(getMouseArea());
	  	Shape outline = getOutline(x,y);
	  	if (outline != null)
	  		g2.fill(outline);
	 } 
 

}
