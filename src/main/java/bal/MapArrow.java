/*
 * Arrow in a map diagram: a MapLink whose drawn line gains two barbs at its out point and which
 * carries a stack of Bracket objects that are copied and drawn with it. Keyboard focus moves
 * through its three highlight areas and then on to its in or out bracket. Clicks are tested
 * against the arrow first and then against each bracket. Neighbouring faces are reached through
 * the in and out links: getIn and getOut follow them to their ends, and the four getNod methods
 * look one step past a bracket to reach the text nodes it joins.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Stack;

public class MapArrow extends MapLink implements MapFace, Serializable{
    /**
     * Owned by this arrow: the copy constructor copies each Bracket, and setShape passes the new
     * shape on to all of them.
     */
    private Stack bracketStack = new Stack();
    private Point2D.Float innerBarbEnd = new Point2D.Float();
    private Point2D.Float outerBarbEnd = new Point2D.Float();

    public MapArrow(Balloon ballo1, Balloon ballo2, int i) {
       super(ballo1, ballo2, i);
    }



    public MapArrow(MapShape mapShape) {
        setShape(mapShape);
    }

    public MapArrow(MapArrow ma){
        super(ma);
        // Each bracket is copied with new Bracket(b), so the copy and its source hold separate
        // bracket objects.
        for(int i = 0; i< ma.getBracketStack().size(); i++){
            Bracket b = (Bracket)ma.getBracketStack().get(i);
            bracketStack.push(new Bracket(b));
        }
    }




    public String toString() {

        return "MapArrow " + getShape();

    }



    public Stack getBracketStack() {
        return bracketStack;

    }



    /**
     * Keeps every bracket pointing at the same shape as the arrow.
     */
    public void setShape( MapShape shape) {
        super.setShape(shape);
        for (int i = 0; i< getBracketStack().size(); i++){
            ((Bracket)getBracketStack().get(i)).setShape(shape);
        }

    }



    // highlight areas cycle 1 -> 0 -> 2, then focus moves on to a bracket
    public ShapeChild getNextFocus() {


        if (getHighlightArea() == 1) {

            setHighlightArea(0);

            return this;

        } else if (getHighlightArea() == 0) {

            setHighlightArea(2);

            return this;

        } else if (getHighlightArea() == 2) {

                // The in bracket takes priority. Focus falls to the out bracket only when there is
                // no in bracket, and null ends the cycle.
                if (getInBracket() == null) {


                    if (getOutBracket() == null) {

                        return null;

                    } else {

                        getOutBracket().setHighlightArea(1);

                        return getOutBracket();

                    }

                } else {

                     getInBracket().setHighlightArea(1);

                    return getInBracket();

                }

        }else
        return null;

    }



    /**
     * Runs the cycle backwards, 2 -> 0 -> 1, then moves to the in or out bracket. With neither
     * bracket, focus goes to the last node of the chain holding the bottom item of the map's text
     * stack, or to null when the map has no text. Any other highlight value returns null.
     */
    public ShapeChild getPreFocus() {


        if (getHighlightArea() == 2) {

            setHighlightArea(0);

            return this;

        } else if (getHighlightArea() == 0) {

            setHighlightArea(1);

            return this;

        } else if (getHighlightArea() == 1) {

                if(getInBracket() == null){

                    if (getOutBracket() == null) {

                        if(((MapShape)getShape()).getTextStack().isEmpty()){

                            return null;

                        }else{

                            return ((MapShape)getShape()).getLastNod((LinkText)((MapShape)getShape()).getTextStack().get(0));

                        }


                    } else {

                            getOutBracket().setHighlightArea(1);

                        return getOutBracket();

                    }

                }else{

                    getInBracket().setHighlightArea(1);

                    return getInBracket();

                }

        }else
        return null;


    }



    /**
     * Tests the arrow's own area, then the in bracket, then the out bracket. The out bracket is
     * tested whether or not an in bracket exists.
     */
    public Object searchForClick(Point2D p) {


        // The arrow's own mouse area wins over any bracket that overlaps it.
        if (getMouseArea().contains(p)) {

            return this;

        } else {


            if (getInBracket() == null) {

                if (getOutBracket() != null && getOutBracket().getMouseArea().contains(p)) {

                    return getOutBracket();

                }

                return null;

            } else {


                if (getInBracket().getMouseArea().contains(p)) {

                    return getInBracket();

                } else {


                    if (getOutBracket() == null) {

                        return null;

                    }


                    if (getOutBracket().getMouseArea().contains(p)) {

                        return getOutBracket();

                    } else {

                        return null;

                    }

                }

            }


        }


    }






    /**
     * Recurses through successive in neighbours, so the result is whatever the last face in that
     * direction returns; it returns null straight away when there is no in neighbour.
     */
    public MapFace getIn() {
        if(getNextIn() == null){
            return null;
        }else{
        return getNextIn().getIn();
        }
    }



    public MapFace getOut() {
       if(getNextOut() == null){
            return null;
        }else{
            return getNextOut().getOut();
        }
    }



    /**
     * getNod1 and getNod2 look on the in side. Through a bracket they take the bracket's in and
     * out neighbours respectively; with a plain neighbour both return that neighbour cast to Nod.
     */
    public Nod getNod1() {
        if(getNextIn() == null){
            return null;
            }else if (getNextIn() instanceof Bracket){
            if(getNextIn().getNextIn() == null) return null;
            return (Nod)getNextIn().getNextIn();
            }
        else return (Nod)getNextIn();

    }



    public Nod getNod2() {
        if(getNextIn() == null){
            return null;
            }else if (getNextIn() instanceof Bracket){
            if(getNextIn().getNextOut() == null) return null;
            return (Nod)getNextIn().getNextOut();
            }
        else return (Nod)getNextIn();

    }



    /**
     * getNod3 and getNod4 do the same on the out side, taking the out bracket's in and out
     * neighbours.
     */
    public Nod getNod3() {
         if(getNextOut() == null){
            return null;
            }else if (getNextOut() instanceof Bracket){
            if(getNextOut().getNextIn() == null) return null;
            return (Nod)getNextOut().getNextIn();
            }
        else return (Nod)getNextOut();

    }



    public Nod getNod4() {
         if(getNextOut() == null){
            return null;
            }else if (getNextOut() instanceof Bracket){
            if(getNextOut().getNextOut() == null) return null;
            return (Nod)getNextOut().getNextOut();
            }
        else return (Nod)getNextOut();
    }



    // adds the two barbs at the arrow's out point, pointing up or down
    public void setLine() {
        // super.setLine builds the base path, and the barbs are appended to it afterwards.
        super.setLine();
        // The barb ends sit 3 units above the out point for an upper arrow and 3 below otherwise.
        // With the out point at (100, 50) and isUpper true, the path runs on to (94, 47), then a
        // separate stroke goes from (97, 50) to (100, 47).
        if (isUpper()){
            innerBarbEnd.setLocation((float)getOutPoint().getX() - 6,
                                     (float)getOutPoint().getY() - 3);
            outerBarbEnd.setLocation((float)getOutPoint().getX() + 0,
                                     (float)getOutPoint().getY() - 3);
        }else {
            innerBarbEnd.setLocation((float)getOutPoint().getX() - 6,
                                     (float)getOutPoint().getY() + 3);
            outerBarbEnd.setLocation((float)getOutPoint().getX() + 0,
                                     (float)getOutPoint().getY() + 3);
        }
        getLine().lineTo((float)innerBarbEnd.getX(), (float)innerBarbEnd.getY());
        getLine().moveTo((float)getOutPoint().getX() - 3,
                                     (float)getOutPoint().getY());
        getLine().lineTo((float)outerBarbEnd.getX(), (float)outerBarbEnd.getY());

    }



    /**
     * Draws every bracket in stack order with the given colour.
     */
    public void drawBrackets(Graphics2D g2, Color c) {
        for(int i = 0; i< getBracketStack().size(); i++){
            ((Bracket)getBracketStack().get(i)).drawLink(g2, c);
        }
    }
    



}
