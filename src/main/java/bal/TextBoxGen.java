/*
 * A bordered panel of word-wrapped text. setTextArea builds the styled text with Ball's attribute
 * map and font context, picks a width from the text length and measures the wrapped lines to set
 * the preferred size. setBox places a box of that size at (10, 10). paintComponent re-wraps the
 * same text to the current width minus 20 and draws it, so setTextArea must run before the first
 * paint.
 */
package bal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JPanel;

public class TextBoxGen extends JPanel {

	
	/**
	 * Defaults of 100 hold until setTextArea measures some text.
	 */
	protected transient int preferredWidth = 100, preferredHeight = 100;
	protected transient Dimension size;
	protected transient int paraStart, paraEnd;			
	protected transient float attStringY = 60;
	protected transient LineBreakMeasurer lineMeasurer;
	protected transient AttributedString att;
	protected transient AttributedCharacterIterator para;
	protected transient double horiz;

	protected static final long serialVersionUID = 42;
	
	TextBoxGen() { }
	
	public String toString() { return "TextBoxGen"; }
	
	public void setAttStringY(float f) { attStringY = f; }
	
    public void setTextArea(String s) {
    	
        // Width grows with the square root of the length: 150 characters give sqrt(900) = 30 and
        // 5.26 × 30 = 157.8, which the Dimension holds as a whole number, about 158.
        horiz = 5.26 * Math.sqrt(6 * s.length());
        
		att = new AttributedString(s, Ball.getMap());
		para = att.getIterator();
				
		/* Get the paragraph from the styled text and create lineMeasurer from it. */
        paraStart = para.getBeginIndex();
        paraEnd = para.getEndIndex();            
        LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(para, Ball.getFRC());
        size = this.getSize();
    	// Only the width of this size is used, as the wrapping width; the height of 1000 plays no
    	// part.
    	size.setSize(horiz, 1000.0f);
        float wrappingWidth = (float) size.width;                                                                                                                                                 

        // Measuring starts 10 down and adds each line's ascent, descent and leading. The preferred
        // height is that total minus (10 − 20), which leaves 10 pixels above and below the text.
        attStringY = 10.0F;
        float drawPosY = attStringY;

       lineMeasurer.setPosition(paraStart);
       // Now zip through text, without drawing
         while (lineMeasurer.getPosition() < paraEnd) {
        	
            Ball.setG2FontF(); 
        	
            TextLayout layout = lineMeasurer.nextLayout(wrappingWidth);
            drawPosY += layout.getAscent();  
            drawPosY += layout.getDescent() + layout.getLeading(); 
                
        }

        int heightNeeded = (int)drawPosY;
        
           // The extra 20 matches the 20 that paintComponent subtracts from the width, so at its
           // preferred size the box wraps lines where they were measured.
           preferredWidth = size.width + 20;
		   preferredHeight =  heightNeeded - (int)(attStringY - 20.0F);
		   this.setPreferredSize( new Dimension(preferredWidth, preferredHeight) );
		   
    }  // end of setTextArea
		   
				
           
    // this method creates a single box on screen; different boxes which may overlap are achieved using several occurrences of this class
       public void setBox(String s) {
		
		   setTextArea(s);
           setBounds( 10 , 10, preferredWidth, preferredHeight );
           
       }



     public void paintComponent(Graphics g) {
    		 
 		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		// The whole area is filled white, then a one-pixel black border is drawn inside the
		// bounds, hence width − 1 and height − 1.
		g2.setColor(Color.WHITE);
		g2.fillRect(0,0,this.getWidth(),this.getHeight());
                                      
		g2.setColor(Color.BLACK);
		g2.drawRect(0,0,this.getWidth()-1,this.getHeight()-1);

		        paraStart = para.getBeginIndex();
		        paraEnd = para.getEndIndex();
            
                LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(para, Ball.getFRC());
               
                size = this.getSize();
                
                // Lines are drawn with a 10-pixel left margin; each is drawn at its baseline,
                // after adding the ascent and before adding descent and leading.
                float wrappingWidth = (float) size.width - 20.0F;
                
				/* Render each line */
                float drawPosY = 10;
                lineMeasurer.setPosition(paraStart);
                while (lineMeasurer.getPosition() < paraEnd) {
                
                         Ball.setG2FontF(); 

                         TextLayout layout = lineMeasurer.nextLayout(wrappingWidth);
                         drawPosY += layout.getAscent();
                         layout.draw(g2, 10.0F, drawPosY );

                         drawPosY += layout.getDescent() + layout.getLeading();
                }
	    }
    

     
}
