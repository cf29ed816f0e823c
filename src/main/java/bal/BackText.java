/*
 * Lays out the link texts in front of a balloon, in the gap between it and the shape before it.
 * addText parents each text to this link and pushes it on the text stack. getSpacing shares the
 * free width evenly around the texts. setLink and reSetLink walk the preceding nodes from right to
 * left, placing each text one gap to the left of its successor. drawLink calls reSetLink only when
 * there is no partner and the left edge has drifted from the preceding shape.
 */
package bal;

import java.awt.Graphics2D;
import java.io.Serializable;

/**
*  BackText is a TextLink holding the link texts placed in front of a balloon,
*  between it and the shape before it.
*/

public class BackText extends TextLink implements Serializable, LinkTextHolder {


	public BackText(Balloon balloon, Balloon otherBalloon, int type){
		super(balloon, otherBalloon, type);
	}
	
	public BackText(TextLink link){
		super(link);
	}
  
	public String toString(){    	
		return "BackText, "+getBallo().toString();
	}
	
	public void addText(LinkText text){
	        text.setParent(this);
	        getTextStack().push(text);    	
	}  
	 
	/**
	 * Gap = (right - left - total width of this stack's texts) / (count + 1); e.g. right 200, left
	 * 100, two texts of width 20, count 2 gives (200-100-40)/3 = 20. count may exceed the texts
	 * summed here, as reSetLink adds the preceding right balloon's forward texts to it.
	 */
	public float getSpacing(float right, float left, int count){
		float sum = 0;
		for (int i=0;i<getTextStack().size(); i++)
			sum += ((LinkText)getTextStack().get(i)).getWidth();
		return (right - left -sum)/(count+1);
	}

               
                                
	/**
	 * offset shifts this balloon's left bound, and the gap is measured back to the right bound of
	 * the preceding shape's right balloon.
	 */
	public void reSetLink(float offset){
	  boolean hasPreShape = ((getShape().getPreShape()!=null) & (getBallo().getPreNod()!=null));
	  if (hasPreShape){
	    Nod node = (Nod)getBallo().getPreNod();
	    float spacing = getSpacing(offset+getBallo().getLeftBound(), 
	                                getBallo().getShape().getPreShape().getLeftBound()+
	                                getBallo().getPreShapeRightBalloon().getRightBound(),
	                                getTextStack().size()+
	                                getBallo().getPreShapeRightBalloon().getForwardText().getTextStack().size());
	    if ((node!=null) && (node instanceof LinkText) ){
          // Loops while the node belongs to this stack. Each text's right edge is set one gap left
          // of the next node's left edge, and its left edge is its width further left. The
          // leftmost text in the stack sets this link's left bound.
          while (getTextStack().contains(node)){
                node.setRightBound(node.getNextNod().getLeftBound()-spacing);
                node.setLeftBound(node.getRightBound()-node.getWidth());
                if (!getTextStack().contains(node.getPreNod()))
                  setLeftBound(node.getLeftBound());
                node = node.getPreNod();
          }
	    }
	  }
	}
	

	public void setLink(){
		float baseLine = getBallo().getY();
		Nod node;
		float spacing; 
		node = getBallo().getPreNod();
		if (getPartner()!=null)
			spacing = getSpacing(getBallo().getLeftBound(),getPartner().getRightBound(),getTextStack().size());
		else
			spacing = 30;
		if  ((node!=null) && (node instanceof LinkText) )
			while (getTextStack().contains(node)){
				node.setRightBound(node.getNextNod().getLeftBound()-spacing);
				node.setLeftBound(node.getRightBound()-node.getWidth());
				((LinkText)node).setBaseLine(baseLine+6);
				if (!getTextStack().contains(node.getPreNod()))
					setLeftBound(node.getLeftBound());
				node = node.getPreNod();
			}
	}

	public void drawLink(Graphics2D g, float x, float y){	

	boolean noPartner = ((getPartner()==null) & (getShape().getPreShape()!=null));

	if ((noPartner) && (!Ball.approx(x+getLeftBound(), getBallo().getShape().getPreShape().getLeftBound()+
	                    		getBallo().getPreShapeRightBalloon().getFarRightBound())) ){
		// the left edge no longer meets the preceding shape, so re-position the texts.
		reSetLink(x);
		// Areas are rebuilt after the texts move so they match the new positions before drawing.
		setAreas(x,y);
	}
	
	super.drawLink(g, x, y);
	
	}

}
