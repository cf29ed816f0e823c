/*
 * Draws and edits a map shape: an arrow (MapArrow) with a row of LinkText labels laid out around
 * the arrow's centre. The constructors build the label chain, and the copy constructor clones the
 * labels and the arrow, then reconnects the arrow's in and out ends to whatever getSuccessor
 * returns for the original's neighbours. Each draw goes setShape, then setAreas or drawShape:
 * setShape computes label bounds relative to the centre, and the other two anchor mouse and layout
 * areas. getLHS and getRHS turn whatever the arrow's in and out ends point at into parsed jep
 * Nodes, using inSub and outSub to pick the bracket string.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Stack;

import org.nfunk.jep.Node;

public class MapShape extends SuperShape implements LinkTextHolder {

    /**
     * Chooses the label baseline offset in setShape (-7 when true, 22 when false) and whether
     * neighbours get the Upper or Lower pre/post-map setter in the copy constructor.
     */
    private boolean isUpper = true;
    private MapArrow mapArrow;
    /**
     * Raw Stack of LinkText; getTextStack and getNodStack both hand out this same live instance,
     * so callers that change it change this shape.
     */
    private Stack textStack = new Stack();
    /**
     * The LinkTextEquals that the copy constructor registers with the shapes on either side of the
     * arrow.
     */
    private LinkTextEquals middle;

    /**
     * Passed to Bracket.getBracketString by getLHS (inSub) and getRHS (outSub).
     */
    private boolean inSub, outSub;

    Object in;
    Object out;
    String lHSVar, rHSVar;


    public MapShape() {
    }

    public MapShape(Diagram panel) {
        this.panel = panel;

        // Texts are chained blank, map, blank through setNextNod, and all three are pushed in that
        // order; only the middle one becomes the middle field.
        mapArrow = new MapArrow(this);

        LinkText leftText = new LinkTextBlank(this);
        LinkText linkText = new LinkTextMap(this, Ball.getF());
        LinkText rightText = new LinkTextBlank(this);

        leftText.setNextNod(linkText);
        setMiddle((LinkTextEquals)linkText);
        linkText.setNextNod(rightText);
        textStack.push(leftText);
        textStack.push(linkText);
        textStack.push(rightText);
        setWidth(170);
    }

    /**
     * Wraps a single existing equals text; setParent makes getFirstNod and getLastNod accept it as
     * belonging to this shape.
     */
    public MapShape(Diagram panel, LinkTextEquals asTextEquals) {
        this.panel = panel;

        mapArrow = new MapArrow(this);
        asTextEquals.setParent(this);
        setMiddle(asTextEquals);
        textStack.push(asTextEquals);
        setWidth(170);
    }

    public MapShape(MapShape copy) {
        super(copy);
        setIsUpper(copy.isUpper());

        // The arrow is copied and then pointed back at this new shape rather than at the original.
        mapArrow = new MapArrow(copy.getMapArrow());
        mapArrow.setShape(this);

        copy.getMapArrow();

        setInSub(copy.getInSub());
        setOutSub(copy.getOutSub());

        // The instanceof tests run in order and the first that matches wins, so a text that passes
        // several tests is copied as the earliest matching type; anything unmatched becomes a
        // plain LinkText.
        for (int i = 0; i < copy.getTextStack().size(); i++) {
            LinkText copyTxt = (LinkText)copy.getTextStack().get(i);
            LinkText newTxt = null;

            if(copyTxt instanceof LinkTextMul) {
                newTxt = new LinkTextMul(copyTxt);
            }else if(copyTxt instanceof LinkTextAdd) {
                newTxt = new LinkTextAdd(copyTxt);
            }else if(copyTxt instanceof LinkTextSub) {
                newTxt = new LinkTextSub(copyTxt);
            }else if(copyTxt instanceof LinkTextBlank) {
                newTxt = new LinkTextBlank(copyTxt);
            }else if(copyTxt instanceof LinkTextMap) {
                newTxt = new LinkTextMap(copyTxt);
            }else if(copyTxt instanceof LinkTextEquals) {
                newTxt = new LinkTextEquals(copyTxt);
            }else if(copyTxt instanceof LinkTextOpen) {
                newTxt = new LinkTextOpen(copyTxt);
            }else if(copyTxt instanceof LinkTextClose) {
                newTxt = new LinkTextClose(copyTxt);
            }else {
                newTxt = new LinkText(copyTxt);
            }
            // Parent must be this shape, or getFirstNod and getLastNod would stop at this text.
            newTxt.setParent(this);
            textStack.push(newTxt);
        }

        if(copy.getMiddle() != null) {
            setMiddle((LinkTextEquals)copy.getMiddle().getSuccessor());
        }

        MapFace inC = null;
        MapFace outC = null;

        // When the in end is a Bracket, the bracket's successor becomes the new in end, and its
        // inner links are rewired to successors; inC then is the bracket's inner nextIn, which may
        // be null.
        if(copy.getMapArrow().getInBracket() != null) {
            Bracket copyInC = copy.getMapArrow().getInBracket();
            Bracket newInC = (Bracket)copyInC.getSuccessor();

            if(copyInC.getNextIn() != null) {
                inC = (MapFace)copyInC.getNextIn().getSuccessor();
                newInC.setNextIn(inC);
            }
            if(copyInC.getNextOut() != null) {
                MapFace out = (MapFace) copyInC.getNextOut().getSuccessor();
                newInC.setNextOut(out);
            }
            mapArrow.setNextIn(newInC);

        }else if(copy.getMapArrow().getNextIn() != null) {
            inC = (MapFace) copy.getMapArrow().getNextIn().getSuccessor();
            mapArrow.setNextIn(inC);
        }

        // The shape on the in side gets setPostMap*, chosen by isUpper; if inC is null, no shape
        // is told about the middle.
        if(inC != null) {
            if(isUpper)
                inC.getShape().setPostMapUpper(getMiddle());
            else
                inC.getShape().setPostMapLower(getMiddle());
        }

        if(copy.getMapArrow().getOutBracket() != null) {
            Bracket copyOutC = copy.getMapArrow().getOutBracket();
            Bracket newOutC = (Bracket)copyOutC.getSuccessor();

            if(copyOutC.getNextIn() != null) {
                MapFace in = (MapFace) copyOutC.getNextIn().getSuccessor();
                newOutC.setNextIn(in);
            }
            if(copyOutC.getNextOut() != null) {
                outC = (MapFace)copyOutC.getNextOut().getSuccessor();
                newOutC.setNextOut(outC);
            }
            mapArrow.setNextOut(newOutC);

        }else if(copy.getMapArrow().getNextOut() != null) {
            outC = (MapFace) copy.getMapArrow().getNextOut().getSuccessor();
            mapArrow.setNextOut(outC);
        }

        if(outC != null) {
            // The out-side shape gets setPreMap*, mirroring the in side.
            if(isUpper)
                outC.getShape().setPreMapUpper(getMiddle());
            else
                outC.getShape().setPreMapLower(getMiddle());
        }

        setWidth(copy.getWidth());
    }

    public SuperShape newInstance() {
        return new MapShape(this);
    }

    public FreeState getNewState(FreeState stateSystem) {
        return new MapState(stateSystem);
    }


    /**
     * Labels are tested first, in stack order, and the first whose mouse area holds the point is
     * returned; only on a miss does the arrow search itself and its ends.
     */
    public Object searchForClick(Point2D  click) {

        for (int i = 0; i < getTextStack().size(); i++) {
            LinkText linkThing = (LinkText) getTextStack().get(i);

            if (linkThing.getMouseArea().contains(click)) {

                return linkThing;
            }
        }
        return getMapArrow().searchForClick(click);
    }

    public String getOutVari() {
        return "x";
    }

    public Stack getTextStack() {
        return textStack;
    }

    public Stack getNodStack() {
        return textStack;
    }

    /**
     * Depth-first walk that copies each node's nextIn and nextOut links onto its successor. Every
     * node reached must have a MapFace successor, or the cast fails; links that form a cycle would
     * recurse until the stack overflows.
     */
    public static void reconChildBrackets(MapFace istOut) {
        if(istOut.getNextIn() != null) {
            ((MapFace)istOut.getSuccessor()).setNextIn((MapFace)istOut.getNextIn().getSuccessor());
            reconChildBrackets(istOut.getNextIn());
        }
        if(istOut.getNextOut() != null) {
            ((MapFace)istOut.getSuccessor()).setNextOut((MapFace)istOut.getNextOut().getSuccessor());
            reconChildBrackets(istOut.getNextOut());
        }
    }

    public void addText(LinkText newNod) {
        newNod.setParent(this);
        textStack.push(newNod);
    }

    /**
     * Stack.remove drops the first equal element and does nothing if absent; the text's parent and
     * neighbour links stay as they were.
     */
    public void removeText(LinkText oldNod) {
        textStack.remove(oldNod);
    }

    /**
     * The new text goes on top of the stack, not into the old one's position.
     */
    public void replace(LinkText oldNod, LinkText newNod) {
        textStack.remove(oldNod);
        addText(newNod);
    }
    /**
     * Setting both endpoints to the same y makes the arrow horizontal at that height.
     */
    public void setBaseLine(int in) {
        getMapArrow().setY1(in);
        getMapArrow().setY2(in);
    }

    /**
     * Mean of the endpoint heights, e.g. endpoints at y 100 and 140 give 120.
     */
    public float getBaseLine() {
        return ((float)getMapArrow().getLeftPoint().getY() + (float)getMapArrow().getRightPoint().getY()) / 2;

    }
        /**
         * The lower endpoint in screen coordinates plus 40, e.g. 100 and 140 give 180.
         */
        public float getLowBound() {
        return Math.max((float)getMapArrow().getLeftPoint().getY(), (float)getMapArrow().getRightPoint().getY()) + 40;

    }

    public void setLeftBound(int in) {
        getMapArrow().setX1(in);
    }
    public float getLeftBound() {
        return (float)getMapArrow().getLeftPoint().getX();
    }

    /**
     * Labels can stick out past the arrow, so the larger of the label right bound (set in
     * setShape) and the arrow's right x is used.
     */
    public float getFarRightBound() {
        return Math.max(getRightBound(), (float)getMapArrow().getRightPoint().getX());
    }

    public LinkTextEquals getMiddle() {
        return middle;
    }

    public void setMiddle(LinkTextEquals middle) {
        this.middle = middle;
    }

    public boolean isUpper() {
        return isUpper;
    }

    public void setIsUpper(boolean isUpper) {
        this.isUpper = isUpper;
    }

    public boolean isEmpty() {
        return mapArrow.isEmpty();
    }

    public MapArrow getMapArrow() {
        return mapArrow;
    }

    public Object getIn() {
        return mapArrow.getIn();
    }

    public Object getOut() {
        return mapArrow.getOut();
    }

    /**
     * Bounds are relative to the arrow centre, which drawShape later passes in. Example: labels
     * 10, 40 and 10 wide give 60 plus two 15-pixel gaps, so w is 90 and the first label spans -45
     * to -35.
     */
    public void setShape() {

        float w = 0;

        if (!getTextStack().isEmpty()) {

            for (int i = 0; i < getTextStack().size(); i++) {
                LinkText link = (LinkText) getTextStack().get(i);
                w += link.getWidth();

            }


            w += 15*(getTextStack().size() - 1);

            // Stack element 0 need not be the leftmost label, so the chain is walked back to its
            // head first.
            LinkText firstLink = getFirstNod((LinkText) getTextStack().get(0));

            firstLink.setLeftBound(-w/2);
            firstLink.setRightBound(firstLink.getLeftBound() + firstLink.getWidth());

            if (isUpper()) {

                firstLink.setBaseLine(-7);

            } else {

                firstLink.setBaseLine(22);
            }

            Nod more = firstLink.getNextNod();
            if (more != null) {
                if (more instanceof LinkText) {
                    // Walks the chain while each next nod is in this stack; contains(null) is
                    // false, so the loop also ends at the chain's end. The shape's right bound is
                    // updated only when a label has no next nod, so a chain that runs into another
                    // shape's text leaves it unchanged.
                    while (getTextStack().contains(more)) {
                        // Each label starts 15 to the right of its predecessor's right bound and
                        // shares the first label's baseline.
                        more.setLeftBound(more.getPreNod().getRightBound() + 15);
                        more.setRightBound(more.getLeftBound() + more.getWidth());
                        more.setBaseLine(firstLink.getBaseLine());
                        if (more.getNextNod() == null)
                            setRightBound(more.getRightBound());
                        more = more.getNextNod();
                    }
                } else
                    System.out.println("shome mishtake MapArrow.setLink(), getNextNod not a LinkText");
            }
        }
    }

    public void setLHSVar(String string) {
        this.lHSVar = string;
    }

    public void setRHSVar(String string) {
        this.rHSVar = string;
    }

    public String getLHSVar() {
        return lHSVar;
    }

    public String getRHSVar() {
        return rHSVar;
    }

    public void setInSub(boolean inSub) {
        this.inSub = inSub;
    }

    public void setOutSub(boolean outSub) {
        this.outSub = outSub;
    }
    
    public boolean getInSub() {
        return inSub;
    }
    
    public boolean getOutSub() {
        return outSub;
    }

    /**
     * Reads the arrow's in end by type: a Bracket yields its string for inSub, parsed by
     * Ball.parseAndSim (null if that string is null); a Balloon yields its stored sim node; a
     * LinkText has its string parsed. Any other type, or no in end, gives null.
     */
    public Node getLHS() {
        if(getMapArrow().getNextIn() != null) {
            if(getMapArrow().getNextIn() instanceof Bracket) {
                Bracket inBrac = (Bracket)getMapArrow().getNextIn();
                if(inBrac.getBracketString(inSub) == null)
                    return null;
                return ((Node) Ball.parseAndSim(inBrac.getBracketString(inSub)));
            }else if(getMapArrow().getNextIn() instanceof Balloon) {
                return ((Node)(((Balloon)getMapArrow().getNextIn()).getNodeSim()));
            }else if(getMapArrow().getNextIn() instanceof LinkText) {
                return ((Node) Ball.parseAndSim(((LinkText)getMapArrow().getNextIn()).getString()));
            }
        }else {
            return null;
        }
        return null;
    }

    /**
     * Same as getLHS but for the out end, using outSub.
     */
    public Node getRHS() {
        if(getMapArrow().getNextOut() != null) {
            if(getMapArrow().getNextOut() instanceof Bracket) {
                System.out.println("mapShape RHS 3");
                Bracket outBrac = (Bracket)getMapArrow().getNextOut();
                if(outBrac.getBracketString(outSub) == null)
                    return null;
                return ((Node) Ball.parseAndSim(outBrac.getBracketString(outSub)));
            }else if(getMapArrow().getNextOut() instanceof Balloon) {
                return ((Node)(((Balloon)getMapArrow().getNextOut()).getNodeSim()));
            }else if(getMapArrow().getNextOut() instanceof LinkText) {
                return ((Node) Ball.parseAndSim(((LinkText)getMapArrow().getNextOut()).getString()));
            }
        }else {
            return null;
        }
        return null;
    }

    /**
     * With no labels, the arrow itself is focused with highlight area 1; otherwise the head of the
     * label chain is focused.
     */
    public ShapeChild getFirstFocus() {
        if (getTextStack().isEmpty()) {
            if(getMapArrow() == null) {
                return null;
            }else {
                getMapArrow().setHighlightArea(1);
                return getMapArrow();
            }
        }else {
            return getFirstNod((LinkText)getTextStack().get(0));
        }
    }

    /**
     * When an arrow exists, the order is out bracket, then in bracket, then the arrow itself, each
     * with highlight area 2; labels are used only when there is no arrow.
     */
    public ShapeChild getLastFocus() {
        if (getMapArrow() == null) {
            if (getTextStack().isEmpty()) {
                return null;
            }else {
                return getLastNod((LinkText)getTextStack().get(0));
            }
        }else {
            if(getMapArrow().getOutBracket() == null) {
                if(getMapArrow().getInBracket() == null){
                    getMapArrow().setHighlightArea(2);
                    return getMapArrow();
                }
                else {
                    getMapArrow().getInBracket().setHighlightArea(2);
                    return getMapArrow().getInBracket();
                }
            }else {
                getMapArrow().getOutBracket().setHighlightArea(2);
                return getMapArrow().getOutBracket();
            }
        }
    }


    /**
     * Recurses backwards while the predecessor is a LinkText owned by this shape. It stops at a
     * Balloon or at a text of another parent, prints a message and returns the current text; any
     * other predecessor type fails the cast.
     */
    public LinkText getFirstNod(LinkText istInNod) {
        if(istInNod.getPreNod() == null) {
            return istInNod;
        }else if(istInNod.getPreNod() instanceof Balloon) {
            System.out.println("shome mishtake MapShape.getFirstNod - Balloon?");
            return istInNod;
        }else {
            if (((LinkText)istInNod.getPreNod()).getParent() != this) {
                System.out.println("shome mishtake MapShape.getFirstNod");
                return istInNod;
            } else {
                return getFirstNod((LinkText)istInNod.getPreNod());
            }
        }
    }

    /**
     * Mirror of getFirstNod, walking forward through getNextNod.
     */
    public LinkText getLastNod(LinkText istInNod) {

        if(istInNod.getNextNod() == null) {
            return istInNod;
        }else if(istInNod.getNextNod() instanceof Balloon) {
            System.out.println("shome mishtake MapArrow.getLastNod - Balloon?");
            return istInNod;
        }else {
            if (((LinkText)istInNod.getNextNod()).getParent() != this) {
                System.out.println("shome mishtake MapArrow.getLastNod");
                return istInNod;
            } else {
                return getLastNod((LinkText)istInNod.getNextNod());
            }
        }
    }


    /**
     * Anchors label areas at the left bound and baseline; drawShape re-anchors them at the arrow
     * centre on every draw, replacing these values.
     */
    public void setAreas() {
        mapArrow.setAreas();

        for (int i = 0; i < getTextStack().size(); i++) {
            LinkText link = (LinkText) getTextStack().get(i);

            link.setMouseArea(getLeftBound(),getBaseLine());
            link.setLayoutArea(getLeftBound(),getBaseLine());
        }
    }

    public void drawShape(Graphics2D g, Color canvas) {

        g.setColor(Color.black);
        mapArrow.drawLink(g, canvas);
        mapArrow.drawBrackets(g, canvas);

        // Areas are recomputed from the current centre before painting, so hit tests in
        // searchForClick match where the labels were last drawn.
        for (int i = 0; i < getTextStack().size(); i++) {
            LinkText link = (LinkText) getTextStack().get(i);
            link.setMouseArea((float)mapArrow.getCentre().getX(),(float)mapArrow.getCentre().getY());
            link.setLayoutArea((float)mapArrow.getCentre().getX(),(float)mapArrow.getCentre().getY());
        }

        // Labels are painted after the arrow and brackets, so they sit on top of them.
        for (int i = 0; i < textStack.size(); i++) {
            LinkText link = (LinkText) textStack.get(i);
            link.drawText(g, (float)mapArrow.getCentre().getX(), (float)mapArrow.getCentre().getY());

        }
    }
}
