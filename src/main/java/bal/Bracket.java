/*
 * A MapLink on a zoom mapping arrow. getBracketString returns the text covered between nextIn and
 * nextOut. getNextFocus and getPreFocus step keyboard focus through the bracket's highlight areas,
 * then across to the other bracket or to the arrow of its MapShape, returning null where the walk
 * ends. drawLink fills the current highlight area when this bracket has focus, then draws its line
 * in black.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
	Bracket is a MapLink which rides on one of the zoom mapping arrows.
*/

public class Bracket extends MapLink implements Serializable{


	public Bracket(Balloon balloon, Balloon otherBalloon, int type){
		super(balloon, otherBalloon, type);
	}

	/**
	 * Builds a bracket straight onto a map shape and takes the shape's upper flag.
	 */
	public Bracket(MapShape shape){
		setShape(shape);
		setIsUpper(shape.isUpper());
	}
	
	public Bracket(MapLink link){
		super(link);		
	}
  
	public String toString(){    	
		return "Bracket "+getShape().toString();
	}
	
	public void setAreasTopDown(){
	
	}
	
	/**
	 * Returns null unless both nextIn and nextOut are set. When they are the same node, a
	 * ChainBalloon gives its sub value string if useSubValue is true, and any other node gives its
	 * own string. Otherwise the strings are joined from nextIn along next nodes up to and
	 * including nextOut.
	 */
	public String getBracketString(boolean useSubValue){
	   StringBuffer sb = new StringBuffer();	   	   
	   if ((getNextIn()==null)| (getNextOut()==null))
	   	return null;
	   if (getNextIn()==getNextOut()){
	   	if (getNextIn() instanceof ChainBalloon)
	   		if (useSubValue)
	   			return ((ChainBalloon)getNextIn()).getSubValueString();
	   		else
	   			return ((Nod)getNextIn()).getString();
	   	else
	   		return ((Nod)getNextIn()).getString();
	   }
	   else{
	   	Nod node = (Nod)getNextIn();
	   	System.out.println("nextIn = "+node);
	   	System.out.println("nextIn getString = "+node.getString());
	   	while ((node!=null) & (node!=getNextOut())){
	   		System.out.println("nextNod = "+node);
	   		System.out.println("nextNod getString = "+node.getString());
	   		sb.append(node.getString());
	   		node = node.getNextNod();
	   	}
	   	sb.append(node.getString());
	   	System.out.println("getBracketString sb = "+sb.toString());
		return sb.toString();
		}
	}
	
	
	/**
	 * Forward order is area 1, then 0, then 2. From area 2 of the in bracket, focus passes to the
	 * out bracket at area 1, or ends with null if there is no out bracket.
	 */
	public ShapeChild getNextFocus(){
		if (getHighlightArea() == 1){
			setHighlightArea(0);
			return this;
		}
		else{
			if (getHighlightArea() == 0){
				setHighlightArea(2);
				return this;			
			}
			else
				if (getHighlightArea() == 2){
					if (this == ((MapShape)getShape()).getMapArrow().getInBracket()){
						if  (((MapShape)getShape()).getMapArrow().getOutBracket()==null)
							return null;
						else{
							((MapShape)getShape()).getMapArrow().getOutBracket().setHighlightArea(1);
							return ((MapShape)getShape()).getMapArrow().getOutBracket();
						}
					}
					else{
						if (this == ((MapShape)getShape()).getMapArrow().getOutBracket())
							return null;
						else
							return null;							
					}
				}
				else
					return null;
		}
	
	}
	
	/**
	 * Backward order is area 2, then 0, then 1. From area 1 of the out bracket, focus goes to the
	 * in bracket at area 2, or to the arrow at area 2 if there is no in bracket. From the in
	 * bracket it goes to the arrow.
	 */
	public ShapeChild getPreFocus(){
		if (getHighlightArea() == 2){
			setHighlightArea(0);
			return this;
		}
		else{
			if (getHighlightArea() == 0){
				setHighlightArea(1);
				return this;
			}
			else{
				if (getHighlightArea() == 1){
					if (this == ((MapShape)getShape()).getMapArrow().getOutBracket()){
						if (((MapShape)getShape()).getMapArrow().getInBracket()==null){
							((MapShape)getShape()).getMapArrow().setHighlightArea(2);				
							return ((MapShape)getShape()).getMapArrow();
						}
						else{
							((MapShape)getShape()).getMapArrow().getInBracket().setHighlightArea(2);								
							return ((MapShape)getShape()).getMapArrow().getInBracket();
						}
					}
					else
					if (this == ((MapShape)getShape()).getMapArrow().getInBracket()){
						((MapShape)getShape()).getMapArrow().setHighlightArea(2);				
						return ((MapShape)getShape()).getMapArrow();
					}
					else
						return null;
				}
				else
					return null;
			}
		}

	}
	
	public void setAreas(){	
	
	}

	public void drawLink(Graphics2D g2, Color colour){

	  	// The highlight is painted only when this bracket is the current state's focussed object,
	  	// and it is filled before the line so the line stays on top.
	  	if (getShape().getPanel().getCurrent().getFocussedObject() != null){
			if (this==getShape().getPanel().getCurrent().getFocussedObject()){
				g2.setColor(Ball.focusBack);
		      		g2.fill(getHighlightArea(getHighlightArea()));
		      		System.out.println("getHighlightArea = "+getHighlightArea(getHighlightArea())+getHighlightArea(getHighlightArea()).getBounds());
			}
		}
	
		g2.setColor(Color.black);
	    g2.draw(getLine());

	}

}
