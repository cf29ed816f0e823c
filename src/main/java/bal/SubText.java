/*
 * Holds one piece of text with its font, var, type, index, bounds and successor link. Its
 * TextLayout is built from the text and font with Ball's font render context and is transient, so
 * readObject rebuilds it after reading. getAdvance, getDescent and getBounds all read that layout,
 * so they need a layout to have been built.
 */
package bal;

import java.awt.Font;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A 'SubText' holds a piece of text with its font, var, layout
 * and bounds.
 */


public class SubText implements Serializable {

    private String text;
    private String var;

    /**
     * Stored as a SubText, but getSuccessor casts it to Nod, so a successor that is not a Nod
     * makes that call throw ClassCastException.
     */
    private SubText successor;


    private boolean isBlocked;


    private transient TextLayout layout;
    // layout for line of text

    private int type;

    private int index;

    private float leftBound;
    // bound on left of text
    private float rightBound;
    // bound on right of text

    private float topBound;
    // top
    private float baseLine;

    private float absBaseLine;


    private Font font;
    // font: used with text layout



    protected static final long serialVersionUID = 42L;



    public SubText(){

    } // end Constructor



    /** The layout is not serialized: it is rebuilt from the text and font after reading. */
    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException {

      in.defaultReadObject();
      // Only non-empty text gets a layout, since TextLayout rejects an empty string; for null or
      // empty text the layout stays null.
      if( text != null && text.length() > 0 ) {
        layout = new TextLayout( text, font, Ball.getFRC() );
      }
    }



    /**
     * Uses Ball's current font rather than a font passed in, and the text must not be empty for
     * the layout to be built.
     */
    public SubText( String text, int type ){

      this.text = text;
      setFont( Ball.getF() );
      layout = new TextLayout( this.text, font, Ball.getFRC() );
      this.type = type;
    }



    /**
     * Copies the text, font, left and right bounds, type and blocked flag; the var, successor,
     * index, top bound, baseline and absolute baseline keep their defaults of null or 0. A new
     * layout is built instead of sharing the former one's.
     */
    public SubText( SubText former ){

      setText( former.getText() );
      setFont( former.getFont() );
      if( this.text != null ) {
        setLayout( new TextLayout( this.text, font, Ball.getFRC() ));
      }
      setLeftBound( former.getLeftBound() );
      setRightBound( (float) former.getRightBound() );
      setType( former.getType() );
      setBlocked( former.isBlocked() );

    } // end Constructor



    public String getText(){
      return text;
    }




    public void setText( String text ) {
      this.text = text;
    }





    public String getVar(){
      return var;
    }




    public void setVar( String var ){
      this.var = var;
    }



    public void setFont( Font font ){
      this.font = font;
    }




    public Font getFont(){
      return font;
    }





    public Nod getSuccessor(){
      return (Nod) successor;
    }




    public void setSuccessor( SubText successor ) {
      this.successor = successor;
    }




    public TextLayout getLayout(){
      return layout;
    }




    public void setLayout( TextLayout layout ){
      this.layout = layout;
    }



    public float getAbsBaseLine() {
      return absBaseLine;
    }

    public void setAbsBaseLine( float absBaseLine ){
      this.absBaseLine = absBaseLine;
    }



    public float getAdvance(){
      return layout.getAdvance();
    }



    public float getDescent() {
      return layout.getDescent();
    }




    /**
     * x and y are the stored left and top bounds. The width is the layout's visible advance, which
     * leaves out trailing whitespace, and the height is the height of the layout's bounds.
     */
    public Rectangle2D.Double getBounds(){

      return( new Rectangle2D.Double( getLeftBound(),
                                      getTopBound(),
                                      layout.getVisibleAdvance(),
                                      layout.getBounds().getHeight()));

    } // end getBounds



    public float getLeftBound() {
      return leftBound;
    }




    public void setLeftBound( float leftBound ){
      this.leftBound = leftBound;
    }



    public float getRightBound() {
      return rightBound;
    }




    public void setRightBound( float rightBound ){
      this.rightBound = rightBound;
    }



    public float getTopBound() {
      return topBound;
    }




    public void setTopBound( float topBound ){
      this.topBound = topBound;
    }



    public float getBaseLine() {
      return baseLine;
    }




    public void setBaseLine( float baseLine ) {
      this.baseLine = baseLine;
    }



    public int getType() {
      return type;
    }





    public void setType( int type ) {
      this.type = type;
    }



    public int getIndex() {
      return index;
    }




    public void setIndex( int index ) {
      this.index = index;
    }



    public boolean isBlocked() {
      return isBlocked;
    }




    public void setBlocked( boolean isBlocked ) {
      this.isBlocked = isBlocked;
    }


} // end SubText
