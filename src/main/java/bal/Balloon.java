/*
 * Represents one balloon of a diagram shape: it holds an expression parsed through the jep parser
 * from Ball.getJ(), with its simplified and differentiated trees, its display text and layout, its
 * geometry, and its links to neighbouring Nods. eat and eatProcess turn a string into trees and
 * then into text and a TextLayout. setBalloonSize, setLocation and setAreas then turn that layout
 * into shape-relative bounds and absolute Areas, in that order, and the drawing, hit-testing and
 * catchment methods read those Areas. preNod and nextNod form a doubly linked chain kept symmetric
 * by the setters. The trees and Areas are transient, so recon and setAreas must run again after
 * deserialization.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Stack;

import org.nfunk.jep.Node;
import org.nfunk.jep.type.Complex;

/**
 * A Nod in a shape's chain and a MapFace for itself. Coordinates such as x, y, leftBound and
 * rightBound are relative to the owning shape; the Areas are absolute, offset by the shape's left
 * and top bounds.
 */
public class Balloon implements Nod, Serializable {

    /**
     * Leaves backText and forwardText null, so they must be assigned before setAreas, setLinks,
     * drawLinks or the focus methods run on this balloon.
     */
    public Balloon() {
    }

    /**
     * Copies b into shape. Expression trees, text and layout are taken by reference from b, while
     * line and text links get new objects. b records this copy as its successor, so when the
     * balloons of a chain are copied one by one, each copy can find the copies of its neighbours.
     * Whichever of two neighbours is copied second makes the link, because setPreNod and
     * setNextNod also set the reverse link.
     */
    public Balloon(SuperShape shape, Balloon b) { // copy
        superShape = shape;
        setBalloonNumber( b.getBalloonNumber());
        setBalloonBlock(b.isBalloonBlocked());
        setTextBlock(b.isTextBlocked());
        setText(b.getText());
        setLayout(b.getLayout());
        setVar(b.getVar());
        setNodeSim(b.getNodeSim());
        setNodeDiffSim(b.getNodeDiffSim());
        setSubNodeSim(b.getSubNodeSim());
        setSubNodeDiffSim(b.getSubNodeDiffSim());
        setZoomedIn(b.isZoomedIn());
        // Must be set before neighbours are copied so their constructors can reach this copy
        // through b.
        b.setSuccessor(this);
        LineLink lineLink = b.getLineLink();
        if ( lineLink != null) {
            // DashedLink is tested first because it is passed where a LineLink is expected;
            // copying it as a plain LineLink would lose its dashed type.
            if ( lineLink instanceof DashedLink) {
                setLineLink( new DashedLink( lineLink));
            }
            else {
                setLineLink( new LineLink( lineLink));
            }
        }
        forwardText = new ForwardText( b.getForwardText());
        // nodStack starts empty from its field initializer; it ends up holding the forward-text
        // entries followed by the back-text entries.
        Stack s = forwardText.getTextStack();
        for ( int i = 0; i < s.size(); ++i) {
            nodStack.push( s.get(i));
        }
        backText = new BackText( b.getBackText());
        Stack s2 = backText.getTextStack();
        for ( int i = 0; i < s2.size(); ++i) {
            nodStack.push( s2.get(i));
        }
        if ( b.getPreNod() != null) {
            // A neighbour that has not been copied yet has no successor, so the link is left for
            // that neighbour's own copy to make.
            Nod n = (Nod) b.getPreNod().getSuccessor();
            if ( n != null) {
                setPreNod(n);
            }
        }
        if ( b.getNextNod() != null) {
            Nod n = (Nod) b.getNextNod().getSuccessor();
            if ( n != null) {
                setNextNod(n);
            }
        }
    }

    /**
     * A new balloon starts with its text blocked, so drawLayouts draws no text, and with its
     * balloon unblocked, so its outline is drawn. Both text links are created empty with this
     * balloon as their owner.
     */
    public Balloon(SuperShape shape, int n) {
        superShape = shape;
        balloonNumber = n;
        textBlock = true;
        balloonBlock = false;
        backText = new BackText( this, null, 2);
        forwardText = new ForwardText( this, null, 2);
    }
    
    public SuperShape getShape() {
        if ( superShape != null) {
            return superShape;
        }
        return null;
    }
    
    /**
     * Returns null when no tree has been parsed yet; otherwise the printed tree is wrapped in
     * parentheses, so a tree printed as x+1 gives (x+1).
     */
    public String getString() {
        if ( nodeSim == null) {
            System.out.println( "nodeSim null in " + this.toString());
            return null;
        }
        return ( "(" + Ball.getJ().toString( nodeSim) + ")");
    }
    
    public State getState() {
        // Needs a shape, since getShape returns null without one.
        return getShape().getPanel().getCurrent();
    }
    
    /**
     * Focus moves to the first back-text entry if there is one. Otherwise it moves to the next nod
     * when forward texts exist. With no texts at all, balloon 1 hands focus to the shape's bottom,
     * and any other balloon hands it to the top balloon's line link.
     */
    public ShapeChild getNextFocus() {
        if ( getBackText().isEmpty()) {
            if ( getForwardText().isEmpty()) {
                if ( getBalloonNumber() == 1) {
                    return getShape().getBottom();
                }
                else return getShape().getTop().getLineLink();
            }
            else {
                   return getNextNod();
            }
        }
        else {
           // The first stack element must be a LinkText; the back text resolves it to its first
           // nod.
           return getBackText().getFirstNod( (LinkText) getBackText().getTextStack().get(0));
        }
    }
    
    /**
     * Balloon 1 has no previous focus. For others the choice depends on the shape's top balloon:
     * with no texts it is the top itself, with only back texts it is the top's preNod, and with
     * forward texts it is the last nod reached from the top's next nod. In that last case the next
     * nod must be a LinkText.
     */
    public ShapeChild getPreFocus() {
        if ( getBalloonNumber() == 1) {
            System.out.println( " getPreFoc 1");
            return null;
        }
        System.out.println( " getPreFoc 2");
        if ( getShape().getTop().getForwardText().isEmpty()) {
            System.out.println( " getPreFoc 3");
            if ( getShape().getTop().getBackText().isEmpty()) {
                System.out.println( " getPreFoc 4");
                return getShape().getTop();
            }
            System.out.println( " getPreFoc 5");
            return getShape().getTop().getPreNod();
        }
        else {
            System.out.println( " getPreFoc 6");
            return getShape().getTop().getForwardText().getLastNod( (LinkText) getShape().getTop().getNextNod());
        }
    }
    
    /**
     * Gives the same target as the fallback case of getNextFocus, ignoring any texts.
     */
    public ShapeChild getFocusPass() {
        if ( getBalloonNumber() == 1) {
            return getShape().getBottom();
        }
        else return getShape().getTop().getLineLink();
    }

     /**
      * Tests, in this order, the balloon's mouse area, its line link, its back texts and its
      * forward texts, and returns the first hit or null. mouseArea must exist, so setAreas has to
      * run first.
      */
     public Object searchForClick( Point2D p) { // search recursively
         if ( getMouseArea().contains(p)) {
            return this;
        }
         if ( getLineLink() != null) {
             LineLink ll = getLineLink();
             if ( ll.getMouseArea().contains( p)) {
                 return ll;
             }
         }
         if ( !getBackText().isEmpty()) {
             LinkText t = (LinkText) getBackText().searchForClick(p);
             if ( t != null) {
                 return t;
             }
         }
         if ( !getForwardText().isEmpty()) {
             LinkText t = (LinkText) getForwardText().searchForClick(p);
             if ( t != null) {
                 return t;
             }
         }
        return null;
    }
    
    public Balloon getParentBalloon() {
        return this;
    }
 
    // following methods save previous text and replace by expression in balloon
    public String suppose( String expr) {
        String old = null;
        if ( !isTextBlocked()) { // preserve old text if it is not blocked
            old = getText();
        }
        // block is true so text and layout are rebuilt from the new tree; the text is then
        // unblocked so drawLayouts shows it.
        eat( true, expr, null);
        setTextBlock(false);
        return old;
    }
    
    public void restore( String old) {
        if ( old == null) { // no old text to restore
            // A null old text means the balloon was blank before suppose, so it is blanked and
            // hidden again. A single space is used because a TextLayout cannot be built from an
            // empty string.
            setTextBlock(true);
            setText(" ");
            setLayout(getText());
        }
        else {
            setTextBlock(false);
            eat( true, old, null);
        }
    }
    
    public Stack getNodStack() {
        return nodStack;
    }
    
    public float getBaseLine() {
        // The baseline is 6 below the shape-relative centre; setBaseLine does not change it.
        return ( y + 6);
    }
    
    public void setBaseLine( float base) {
    }
    
    public boolean isUpper() {
        // Decided by identity with the shape's top balloon, not by the value given to setIsUpper.
        return ( getShape().getTop() == this);
    }
    public void setIsUpper( boolean up) {
        isUpper = up;
    }
    
    /**
     * The balloon serves as both its own in-face and out-face and has no next faces, so the
     * next-face setters have nothing to store.
     */
    public MapFace getIn() {
        return this;
    }
    public MapFace getOut() {
        return this;
    }
    
    public MapFace getNextIn() {
        return null;
    }
    
    public MapFace getNextOut() {
        return null;
    }
    
    public void setNextIn( MapFace n) {
    }
    
    public void setNextOut( MapFace n) {
    }
    

    /**
     * The balloon ellipse minus its right half, plus a band across the middle two thirds of its
     * height that runs from the centre leftwards past the left edge by delta. delta is half the
     * gap to preNod's right edge, or 30 without a preNod. Example: left edge 55 and preNod right
     * edge 40 give delta 7.5; for width 90 and centre 100 the band spans 47.5 to 100.
     */
    public  Area getLeftCatchment() {
        float delta = 0;
        if ( getPreNod() == null) {
            delta = 30;
        }
        else delta = ( getAbsLeft() -  getPreNod().getAbsRight())/2;
        Area a = new Area( balloonArea);
        a.subtract( new Area( new Rectangle2D.Double( thisShapeLeft + x, thisShapeTop + y - balloonHeight/2, balloonWidth/2, balloonHeight)));
        a.add( new Area( new Rectangle2D.Double( thisShapeLeft + x - balloonWidth/2 - delta, thisShapeTop + y - balloonHeight/3, balloonWidth/2 + delta, balloonHeight*2/3)));
        return a;
    }
    
    /**
     * Mirrors the left catchment. It removes the left half, from leftBound to the centre, and adds
     * a band from the centre to the right edge plus delta, where delta is half the gap to the next
     * nod's left edge, or 30 without one.
     */
    public Area getRightCatchment() {
        float delta = 0;
        if ( getNextNod() == null) {
            delta = 30;
        }
        else delta = ( getNextNod().getAbsLeft() -  getAbsRight())/2;
        Area a = new Area( balloonArea);
        a.subtract( new Area( new Rectangle2D.Double( thisShapeLeft + leftBound, thisShapeTop + y - balloonHeight/2, balloonWidth/2, balloonHeight)));
        a.add( new Area( new Rectangle2D.Double( thisShapeLeft + x, thisShapeTop + y - balloonHeight/3, balloonWidth/2 + delta, balloonHeight*2/3)));
        return a;
    }
    
    /**
     * Keeps the upper half of the ellipse and adds a strip 30 wide centred on x, running from 40
     * above the top to 10 below it. For a top of 100 the strip covers 60 to 110.
     */
    public Area getTopCatchment() {
        Area a = new Area( balloonArea);
        a.subtract( new Area( new Rectangle2D.Double( getAbsLeft(), thisShapeTop + y, balloonWidth, balloonHeight/2)));
        a.add( new Area( new Rectangle2D.Double( thisShapeLeft + x - 15, getAbsTop() - 40, 30, 50)));
        return a;
    }
    
     /**
      * Keeps the lower half of the ellipse and adds a strip 30 wide, running from 10 above the
      * bottom to 40 below it.
      */
     public  Area getBottomCatchment() {
         Area a = new Area( balloonArea);
        a.subtract( new Area( new Rectangle2D.Double( getAbsLeft(), getAbsTop(), balloonWidth, balloonHeight/2)));
        a.add( new Area( new Rectangle2D.Double( thisShapeLeft + x - 15, getAbsBottom() - 10, 30, 50)));
        return a;
    }
    
    public Node getNodNode() {
        return nodeSim;
    }
    
    public Nod getPreNod() {
        return preNod;
    }
    
    public Nod getNextNod() {
        return nextNod;
    }
    
    /**
     * Walks preNod links recursively, so the chain must end in null for this to return.
     */
    public Nod getLeftmostNod() {
        if ( getPreNod() == null) {
            return this;
        }
        return getPreNod().getLeftmostNod();
    }
    
    public Nod getRightmostNod() {
        if ( getNextNod() == null) {
            return this;
        }
        return getNextNod().getRightmostNod();
    }
    
    public Nod getTopNod() {
        return topNod;
    }
    
    public Nod getPreTop() {
        return preTop;
    }
    
    public Nod getNextTop() {
        return nextTop;
    }
    
    public Nod getParentNod() {
        return parentNod;
    }
    
    public void setNodNode( Node n) {
        nodNode = n;
    }
    
    /**
     * preNod is assigned before n is told, so when n calls setNextNod(this) back on a Balloon,
     * that call finds preNod already equal to n and stops. This keeps the recursion to a single
     * round trip. Passing null clears only this side; the former neighbour still points here.
     */
    public void setPreNod( Nod n) {   
        preNod = n;
        if ( n != null) {
            if ( n.getNextNod() == null)  {
                n.setNextNod( this);
            }
            else if ( n.getNextNod() != this) {
                n.setNextNod( this);
            }
        }
    }
    
    /**
     * Splices n in before this. Example: for A<->C, calling C.insertPreNod(B) first sets B's pre
     * to A, which also sets A's next to B, then sets C's pre to B, giving A<->B<->C. If n is
     * already the preNod, n's own pre is cleared instead of being set to itself.
     */
    public void insertPreNod( Nod n) {   
        System.out.println( "preNod = " + preNod);
        System.out.println( "n = " + n);
        if ( preNod == n) {
            System.out.println( "insertPreNod alert! Balloon");
            n.setPreNod( null);
        }
        else n.setPreNod( preNod);
        setPreNod( n);
    }
    
    /**
     * Mirrors setPreNod: nextNod is assigned first so that n's call back to setPreNod(this) ends
     * at once.
     */
    public void setNextNod( Nod n) {
        nextNod = n;
        if ( n != null) {
            if ( n.getPreNod() == null)  {
                n.setPreNod( this);
            }
            else if ( n.getPreNod() != this) {
                n.setPreNod( this);
            }
        }
    }
    
    /**
     * Splices n in after this, mirroring insertPreNod; if n is already next, n's next is cleared
     * instead of being set to itself.
     */
    public void insertNextNod( Nod n) {   
        if ( nextNod == n) {
            System.out.println( "insertNextNod alert! Balloon");
            n.setNextNod( null);
        }
        else n.setNextNod( nextNod);
        setNextNod( n);
    }
    
    public void setBackText( TextLink t) {
        backText = t;
    }
    
    public TextLink getBackText() {
        return backText;
    }
    
     public void setForwardText( TextLink t) {
        forwardText = t;
    }
     
     public void setLineLink( LineLink l) {
         lineLink = l;
     }
     
     public LineLink getLineLink() {
         return lineLink;
     }
    
    public TextLink getForwardText() {
        return forwardText;
    }
    
    public void setRec( int a) {
        recLeft = a;
    }
    
   
    public void setBalloonNumber( int n) {
        balloonNumber = n;
    }
    
    public int getBalloonNumber() {
        return balloonNumber;
    }
    
    /**
     * Set by the copy constructor on the balloon being copied, and read when neighbours' copies
     * resolve their links.
     */
    public void setSuccessor( Balloon b) {
        successor = b;
    }
    
    public Balloon getSuccessor() {
        return successor;
    }
    
    /**
     * The array holds two entries, so n must be 0 or 1; setBalloonSize reads both for zoomed
     * product shapes.
     */
    public Balloon getSubBalloon( int n) {
        return subBalloon[n];
    }
    
    public void setSubBalloon( int n, Balloon b) {
        subBalloon[n] = b;
    }
    
     public TextLayout getLayoutt() { 
        return layout;
    }
     
     public void setTextBlock1( boolean block) {
        textBlock1 = block;
    }
     
     public void setWidthToStandard( boolean v) {
         isStandardWidth = v;
     }
     
     public boolean isStandardWidth() {
         return isStandardWidth;
     }
     
     public boolean isZoomedIn() {
         return isZoomedIn;
     }
     
     public void setZoomedIn( boolean b) {
         isZoomedIn = b;
     }
     
     /**
      * Only flips the flag; nothing is resized until setBalloonSize runs.
      */
     public void zoom() {
         if ( isZoomedIn()) {
             zoomOut();
         }
         else zoomIn();
     }
     
     public void zoomIn() {
         setZoomedIn( true);
     }
     
     public void zoomOut() {
         setZoomedIn( false);
     }
     
     public void setLayout( String s) {
        // Uses Ball's shared font and render context; TextLayout throws for an empty string, which
        // is why blank text is stored as a single space.
        layout = new TextLayout( s, Ball.getF(), Ball.getFRC());
    }
    
    public void setLayout(TextLayout lay) {
        layout = lay;
    }
     
    public TextLayout getLayout() { 
        return layout;
    }
     
    public String getOutVari() {
        return superShape.getOutVari();
    }
    
    public String getSubVari() {
        return subVari;
    }
    
    public String getVar() {
        return var;
    }
    
    public void setVar( String s) {
        var = s;
    }
    
    public void setSubVari( String s) {
        subVari = s;
    }
    
    public float getX() {
        return x;
    }
    
    public float getY() {
        return y;
    }
    
    public Point2D.Float getCentre() {
        return new Point2D.Float( x, y);
    }
    
    public float getLeftBound() { 
        return leftBound;
    }
    
    public float getRightBound() {
        return rightBound;
    }
    
    /**
     * Outer extents of the back and forward text links, as reported by those links.
     */
    float getFarLeftBound() {
        return backText.getLeftBound();
    }
    
    float getFarRightBound() {
        return forwardText.getRightBound();
    }
    
    public Balloon getNextShapeLeftBalloon() { 
        return getShape().getNextShapeLeftBalloon( this);
    }
    
    public Balloon getPreShapeRightBalloon() {
        return getShape().getPreShapeRightBalloon( this);
    }
    
    public Point2D.Double getLeftPoint() {
        return new Point2D.Double( getAbsLeft(), getAbsTop() + balloonHeight/2);
    }
    
    public Point2D.Double getRightPoint() {
        return new Point2D.Double( getAbsRight(), getAbsTop() + balloonHeight/2);
    }
    
    public Point2D.Double getTopPoint() {
        return new Point2D.Double( getAbsLeft() + getBalloonWidth()/2, getAbsTop());
    }
    
    public Point2D.Double getBottomPoint() {
        return new Point2D.Double( getAbsLeft() + getBalloonWidth()/2, getAbsBottom());
    }
    
    public float getAbsLeft() {
        // Area.getBounds yields an integer Rectangle, so these absolute edges are whole numbers
        // enclosing the ellipse; balloonArea must already be built by setAreas.
        return (float) ( balloonArea.getBounds().getBounds().getX());
    }
    
     public float getAbsRight() {
        return ( (float) ( balloonArea.getBounds().getX()) + (float) (balloonArea.getBounds().getWidth()));
    }
     public float getAbsTop() {
        return (float) (balloonArea.getBounds().getY());
    }
    
     public float getAbsBottom() {
        return ( (float) ( balloonArea.getBounds().getY()) + (float) (balloonArea.getBounds().getHeight()));
    }
     
     public float getWidth() {
         return balloonWidth;
     }
     
     public void setWidth( float a) {
         balloonWidth = a;
     }
    
     public float getBalloonWidth() {
        return balloonWidth;
    }
    
    public float getBalloonHeight() {
        return balloonHeight;
    }
    
    public float getHeight() {
         return balloonHeight;
     }
     
     public void setHeight(float a) {
         balloonHeight = a;
     }
    
    public Area getBalloonArea() {
        return balloonArea;
    }
    
    public Area getMouseArea() {
        return mouseArea;
    }
    
    public void reduceMouseArea( Area a) {
        // mouseArea is rebuilt as a fresh clone of balloonArea by each setAreas, so reductions
        // last only until the next layout pass.
        mouseArea.subtract( a);
    }
     
    public void augmentMouseArea(Area a) {
        mouseArea.add( a);
    }
    
     public void reduceFocusArea( Area a) {   
        // focusArea is only created by setFocusArea while this balloon has focus, so these calls
        // need it to exist already.
        focusArea.subtract( a);
    }
     
    public void augmentFocusArea(Area a) {  
        focusArea.add( a);
    }
    
    public boolean isBalloonBlocked() {
        return balloonBlock;
    }
     
     public boolean isTextBlocked() {
        return textBlock;
    }
     
     public void setX() {
        // The cast truncates: leftBound 10 and width 45 give 32.5, stored as 32.
        x = (int) (leftBound + balloonWidth/2);
    }
     
    public void setX( float a) {
        x = a;
    }
    
    public void setY( float a) {
        y = a;
    }
    
   
    public void setLeftBound( float a) {
        leftBound = a;
    }
    
    public void setRightBound( float a) {
        rightBound = a;
    }
    
    public void setTopBound( float a) {
        topBound = a;
    }
    
    public void setRecLeft( float a) {
        recLeft = a;
    }

    public void setBalloonWidth( float a) {
        balloonWidth = a;
    }
    
    public void setRecAndRight() {
        // Starts the text so that it is centred on x, then closes the right edge from the width.
        recLeft = x - layout.getAdvance()/2;
        rightBound = leftBound + balloonWidth;
    }
    
    public void setBalloonBlock( Boolean block) { 
        // The Boolean argument is unboxed, so null cannot be passed.
        balloonBlock = block;
    }
    
    public void setTextBlock( Boolean block) {
        textBlock = block;
    }
    
    public Node getNodeSim() {
        return nodeSim;
    }
    
    public Node getTextNode() {
        return textNode;
    }
    
    public Node getNodeSimCopy() {
        Node n = null;
        try {
        // Returns a deep copy, or null after printing a message if jep fails.
        n = Ball.getJ().deepCopy( nodeSim);
        } catch ( Exception e) {
            System.out.println( "jep exception in Balloon.getNodeSimCopy");
        }
        return n;
    }
    
    public void setNodeSim( Node n) {
        nodeSim = n;
    }
    
    public Node getNodeDiffSim() {
        return nodeDiffSim;
    }
    
    public Node getTextDiffNode() {
        return textDiffNode;
    }
    
    public Node getNodeDiffSimCopy() {
        Node n = null;
        try {
        n = Ball.getJ().deepCopy( nodeDiffSim);
        } catch ( Exception e) {
            System.out.println( "jep exception in Balloon.getNodeDiffSimCopy");
        }
        return n;
    }
    
    public void setNodeDiffSim( Node n) {
        nodeDiffSim = n;
    }
    
    public Node getSubNodeSim() {
        return subNodeSim;
    }
    
    public Node getSubNodeSimCopy() {
        Node n = null;
        try {
        n = Ball.getJ().deepCopy( subNodeSim);
        } catch ( Exception e) {
            System.out.println( "jep exception in Balloon.getSubNodeSimCopy");
        }
        return n;
    }
    
    public void setSubNodeSim( Node n) {
        subNodeSim = n;
    }
    
    public Node getSubNodeDiffSim() {
        return subNodeDiffSim;
    }
    
    public Node getSubNodeDiffSimCopy() {
        Node n = null;
        try {
        n = Ball.getJ().deepCopy( subNodeDiffSim);
        } catch ( Exception e) {
            System.out.println( "jep exception in Balloon.getSubNodeDiffSimCopy");
        }
        return n;
    }
    
    public void setSubNodeDiffSim( Node n) {
        subNodeDiffSim = n;
    }
    
     public String getText() {
         // Every branch returns the stored text field, whatever nodeSim holds.
         if ( nodeSim !=  null) {
             if ( nodeSim.toString().equals( Ball.addNode.toString()) | nodeSim.toString().equals( Ball.subNode.toString())) {
                 return text;
             }
             else return text;
         }
         return text;
    }
     
    public void setText( String s) { 
        text = s;
    }
    
    /**
     * After deserialization the transient trees and layout are null; this rebuilds them from the
     * serialized text. Without text, it falls back to a single-space layout.
     */
    public void recon() {
        if ( text != null) {
            eat( true, text, var);
        }
        else {
            text = " ";
            layout = new TextLayout( text, Ball.getF(), Ball.getFRC());
        }                                    
    }
    
    // parses the expression and stores its simplified and differentiated trees
    public int eatProcess( int version, String expression, String v) {
        String vb = null;
        double vald = 0, valdd = 0;
        // Any exception from parsing through simplifying ends in a return of 1; fields assigned
        // before the failing step, such as textNode or var, keep their new values.
        try {
            Node n = Ball.getJ().parse( expression);
            Node nodeSi = n;
            n = Ball.getJ().preprocess( n);
            // The preprocessed tree is copied before simplification, so textNode keeps the
            // unsimplified form.
            textNode = Ball.getJ().deepCopy( n);
            nodeSi = Ball.insertFractions( Ball.getJ().simplify( n));
            System.out.println("Balloon.eatProcess after insertFractions, nodeSi = " + Ball.getJ().toString( n));
            // The variable is found from the tree itself; the v parameter plays no part. When none
            // is found, differentiation is done with respect to x.
            vb = Ball.getVar( n);
            setVar( vb);
            String v2;
            if ( vb == null) {
                v2 = "x";
            }
            else v2 = vb;
            Node nodeSid = Ball.getJ().differentiate( n, v2);
            nodeSid = Ball.getJ().preprocess( nodeSid);
            textDiffNode = Ball.getJ().deepCopy( nodeSid);
            nodeSid = Ball.getJ().simplify( nodeSid);
            // Version 0 fills the main trees, version 1 the sub trees, and any other version
            // stores neither, though textNode, textDiffNode and var are already updated. vald and
            // valdd are never changed, so the stored values are 0.
            Node divU = Ball.insertFractions( nodeSi);
            if ( version == 0) {
                nodeSim = divU; 
                nodeDiffSim = nodeSid;
                value = vald;
                diffValue = valdd;
                System.out.println( "Balloon,eatProcess(0, String, String), " + this.toString() + getBalloonNumber());
                System.out.println( "nodeSim = " + Ball.getJ().toString( nodeSim));
            }
            else if ( version == 1) {
                subNodeSim = divU;
                subNodeDiffSim = nodeSid;
                subValue = vald;
                subDiffValue = valdd;   
                System.out.println( "Balloon,eatProcess(1, String, String), " + this.toString());
                System.out.println( "subNodeSim = " + Ball.getJ().toString( subNodeSim));
            }
            return 0;
        }
        catch( Exception e) {
            System.out.println( "exception, Balloon,eatProcess(int " + version + ", String, String), " + this.toString());
            return 1;
        }
    }
  
    /**
     * Reports failure only through expressionOk; on failure the previous trees stay in place. With
     * block false, only the trees change, while text and layout stay as they were. With block
     * true, the text becomes the printed simplified tree, or the raw expression passed through
     * removeDec if parsing failed, and the layout is rebuilt.
     */
    public void eat( boolean block, String expression, String v) {
        expressionOk = true;
        if ( eatProcess( 0, expression, v) > 0) {
            expressionOk = false;
        }
        if ( block) {
            if ( expressionOk) {
                text = Ball.getJ().toString( getNodeSim());    
            }
            else text = Ball.removeDec ( expression);
            System.out.println( "after eat, text = " + text + ", balloon no. = " + getBalloonNumber());
            layout = new TextLayout( text, Ball.getF(), Ball.getFRC());
        }
    }
    
    public void setBuffers( String s, String s2) {
    }
    
   
    /**
     * recWidth is the text advance with a floor of 40, so an advance of 25 gives 40 and 60 gives
     * 60. A blocked standard-width balloon is 90 wide, and its height is left unchanged. When the
     * current state is zoomed in, a product shape spans both sub-balloons plus three gaps of 20:
     * widths 90 and 100 give 250, height 80. Otherwise a blocked balloon copies b's width, or
     * recWidth plus 50 is used, with height 70.
     */
    public void setBalloonSize( int i, Balloon b) {
        if ( layout == null) {
            layout = new TextLayout( text, Ball.getF(), Ball.getFRC());
        }
        if ( layout.getAdvance() > 40) {
            recWidth = layout.getAdvance();
        }
        else recWidth = 40;
        if ( layout.getDescent() > 14) {
            recHeight = layout.getDescent();
        }
        if ( textBlock & isStandardWidth) {
            balloonWidth = 90;
        }
        else if ( (superShape.getPanel().getCurrent().isZoomedIn())) {
            if ( (superShape instanceof ProdShape)) {
                int a = ((ProdShape) superShape).getWhichWay();
                // getWhichWay must return 0 or 1 to index subBalloon; the sum is the same either
                // way round, so only the index range matters.
                balloonWidth = 20 + subBalloon[a].balloonWidth + 20 + subBalloon[1-a].balloonWidth + 20;
                balloonHeight = 80;
            }
            else {
                // != binds tighter than &, so this reads textBlock & (b != null) and a null b
                // falls through to the text-based width.
                if ( textBlock & b != null) {
                    balloonWidth = b.balloonWidth;
                }
                else balloonWidth = recWidth + 50;
                balloonHeight = 70;
            }
        }
        else if ( !superShape.getPanel().getCurrent().isZoomedIn()) { // standard zoom level
            if ( textBlock & b != null) {
                balloonWidth = b.balloonWidth;
            }
            else balloonWidth = recWidth + 50;
            balloonHeight = 70;
        }
    }
   
    
    
    
    public void setSubLayoutBlocks( boolean true2) {
    }
    
    /**
     * Codes 0 and 9 place the balloon at 0, or the clear gap of 45 after b's right edge:
     * b.rightBound 200 and width 90 give leftBound 245 and x 290. Code 7 aligns with b's left edge
     * and needs a non-null b, and code 2 keeps the horizontal position. Other codes leave y as it
     * is. layout must be non-null, since recLeft is recomputed for every code.
     */
    public void setLocation( int i, Balloon b) {
        if ( i == 0 | i == 9) {
            if ( b == null) {
                leftBound = 0;
            }
            else leftBound = b.rightBound + clear;
            x = (int) (leftBound + balloonWidth/2);
        }
        else if ( i == 2) {
            
        }
        else if ( i == 7) {
            leftBound = b.leftBound;
            x = (int) (leftBound + balloonWidth/2);
        }
        if ( i == 9 | i == 2 | i == 7 ) {
            y = 118;
        }
        else if ( i == 0) {
            y = 268;
        }
        recLeft =  x - layout.getAdvance()/2; 
        rightBound = leftBound + balloonWidth;
    }
    
    public void setFocusArea() {
        // Insets the ellipse by 5 on each side; an unfocussed balloon keeps whatever focusArea it
        // had before.
        if ( superShape.getPanel().getCurrent().getFocussedObject() == this) {
            focusArea = new Area( new Ellipse2D.Double( getBalloonArea().getBounds().getX() + 5, 
                    getBalloonArea().getBounds().getY() + 5, getBalloonArea().getBounds().getWidth() - 10, 
                    getBalloonArea().getBounds().getHeight() - 10));
        }
    }
    
    /**
     * Converts shape-relative bounds into absolute Areas, so it must follow setBalloonSize and
     * setLocation. The ellipse is centred vertically on y. mouseArea is a clone so that later
     * reductions leave balloonArea intact. The same offsets are passed to the line and text links.
     */
    public void setAreas() {
            thisShapeLeft = superShape.getLeftBound();
            thisShapeTop = superShape.getTopBound();
            balloonArea = new Area ( new Ellipse2D.Double ( leftBound + thisShapeLeft, y + thisShapeTop - balloonHeight/2, balloonWidth, balloonHeight));
            mouseArea = (Area) balloonArea.clone();
            setFocusArea();
            if ( getLineLink() != null) {
                getLineLink().setAreas( thisShapeLeft, thisShapeTop);
            }
            if ( !forwardText.isEmpty()) {
                forwardText.setAreas( thisShapeLeft, thisShapeTop);
            }  
            if ( !backText.isEmpty()) {
                backText.setAreas( thisShapeLeft, thisShapeTop);
            }
    }
    
    public void setMouseArea() {
    }
   
    /**
     * A blocked balloon is not filled or outlined. Otherwise it is filled first, the focus
     * highlight is painted over the fill, and the outline is drawn last so it stays visible,
     * dashed when isDashed is set.
     */
    public void drawBalloon( Graphics2D g, Color back) {
        if ( !balloonBlock) {
            g.setColor( back);
            if ( balloonArea == null) {
                System.out.println( "balloonArea null in Balloon.drawBalloon");
            }
            else g.fill( balloonArea);
            if ( superShape.getPanel().getCurrent().getFocussedObject() == this) {
                if ( focusArea == null) {
                    System.out.println( "focusArea null in Balloon.drawBalloon");
                }
                else {
                g.setColor( focusBack);
                g.fill( focusArea);
                }
            }
            g.setColor( Color.black);
            if ( isDashed) {
                g.setStroke( Ball.dashed);
            }
            if ( balloonArea == null) {
                System.out.println( "balloonArea null in Balloon.drawBalloon");
            }
            else g.draw( balloonArea);
        }
        // Reset whether or not anything was drawn, so a dashed stroke does not carry over to later
        // drawing.
        g.setStroke( Ball.stroke);
    }
    
     public void drawLayouts(Graphics2D g) {
        if ( superShape != null) {
            // Only the left offset is refreshed here; the top offset comes from the last setAreas
            // or drawLinks call.
            thisShapeLeft = superShape.getLeftBound();
        }
        if ( !textBlock){
            layout.draw( g, recLeft + thisShapeLeft, y + thisShapeTop + 4);
        }
    }
     

    /**
     * Recomputes the link geometry of the line link and of any non-empty text links.
     */
    public void setLinks() {
         if ( getLineLink() != null) {
                getLineLink().setLink();
            }
            if ( !forwardText.isEmpty()) {
                forwardText.setLink();
            }  
            if ( !backText.isEmpty()) {
                backText.setLink();
            }
    }
    
    public void drawLinks( Graphics2D g) {
        if ( superShape != null) {
            thisShapeLeft = superShape.getLeftBound();
            thisShapeTop = superShape.getTopBound();
        }
        if ( !backText.isEmpty()) {
            backText.drawLink( g, thisShapeLeft, thisShapeTop);
        }
        if ( !forwardText.isEmpty()) {
            forwardText.drawLink( g, thisShapeLeft, thisShapeTop);
        }
        // The line is redrawn only when the link is present and unblocked, this balloon is
        // unblocked, and any partner balloon is unblocked; its position is refreshed from the
        // current shape offsets first.
        if ( getLineLink() != null && !getLineLink().isBlocked() && !balloonBlock) {
            LineLink l1 = getLineLink();
            l1.setLine( thisShapeLeft, thisShapeTop);
            boolean draw = false;
            if ( l1.getPartner() == null) {
                draw = true;
            }
            else if ( !l1.getPartner().isBalloonBlocked())  {
                draw = true;
            }
            if ( draw) {     
                l1.drawLink(g, focusBack);
            }
        }
    }
    
    /**
     * Rewrites every a/b as a*(b^-1) by filling a parsed template: the product's first child gets
     * the numerator, and the power's base gets the denominator. jjtAddChild at an existing index
     * replaces that child. Recursion then runs over the rewritten node's children, so 1/(x/2)
     * becomes 1*((x*(2^-1))^-1). If the template fails to parse, the node is kept as it is.
     */
    public static Node convertDiv ( Node n) {
        Node n2 = null;
        if ( n.toString().equals( Ball.divNode.toString())) {
            System.out.println( "converting " + Ball.getJ().toString( n));
            try {
                n2 = Ball.getJ().parse( "x*(x^-1)");
                n2.jjtAddChild(n.jjtGetChild(0), 0);
                n2.jjtGetChild(1).jjtAddChild(n.jjtGetChild(1), 0);
                n = n2;
            } catch ( Exception e) {
                System.out.println( "jep exception convertDiv");
            }
        }
        for ( int i = 0; i < n.jjtGetNumChildren(); ++i) {
            n.jjtAddChild( convertDiv( n.jjtGetChild(i)), i);
        }
        System.out.println( "converted to " + Ball.getJ().toString( n));
        return n;
    }
    
    /**
     * Left-associates products. a*(b*c) becomes (a*b)*c, by putting a copy of the node, with its
     * right child reduced to b, in the left slot and c in the right slot. a*((b*c)^k) becomes
     * (a*(b^k))*(c^k) in the same way. Only product nodes are rewritten or descended into, so
     * products below a non-product node are not reached.
     */
    public static Node removeBrackets( Node n) {
        if ( n.toString().equals( Ball.mulNode.toString())) {
            if (  n.jjtGetChild(1).toString().equals( Ball.mulNode.toString())) {
                try {
                    n.jjtAddChild( Ball.getJ().deepCopy( n), 0);
                    n.jjtGetChild(0).jjtAddChild(n.jjtGetChild(0).jjtGetChild(1).jjtGetChild(0), 1);
                    n.jjtAddChild(n.jjtGetChild(1).jjtGetChild(1), 1);
                } catch ( Exception e) {
                    System.out.println( "jep exception removeBrackets");
                }
            }
            if (  n.jjtGetChild(1).toString().equals( Ball.powNode.toString())) {// a(b^2)
                if (  n.jjtGetChild(1).jjtGetChild(0).toString().equals( Ball.mulNode.toString())) {
                    try {
                        n.jjtAddChild( Ball.getJ().deepCopy( n), 0);
                        n.jjtGetChild(0).jjtGetChild(1).jjtAddChild(n.jjtGetChild(0).jjtGetChild(1).jjtGetChild(0).jjtGetChild(0), 0);
                        n.jjtGetChild(1).jjtAddChild(n.jjtGetChild(1).jjtGetChild(0).jjtGetChild(1), 0);
                    } catch ( Exception e) {
                        System.out.println( "jep exception removeBrackets");
                    }
                }
            }
            for ( int i = 0; i < n.jjtGetNumChildren(); ++i) {
            n.jjtAddChild( removeBrackets( n.jjtGetChild(i)), i);
            }
        }
        return n;
    }
    
    public void removeBrackets2( Node n) {
    }
    
    /**
     * Follows left children of products down to the first factor: 3*x and (2*x)*y give true, x*3
     * gives false.
     */
    public boolean isIntMultiple( Node n) {
        if ( Ball.getJ().getTreeUtils().isInteger(n)) {
            return true;
        }
        if (  n.toString().equals( Ball.mulNode.toString())) {
            return isIntMultiple( n.jjtGetChild(0));
        }
        return false;
    }
   /**
    * Neighbours in the chain; setPreNod and setNextNod keep each pair pointing at each other.
    */
   private Nod preNod;
    private Nod nextNod;
    private Nod topNod;
    private Nod preTop;
    private Nod nextTop;
    private Nod parentNod;
    private transient Node nodNode;
    protected SuperShape superShape;
    protected Link[] link = new Link[7];
    private TextLink backText;
    private TextLink forwardText;
    private LineLink lineLink;
    /**
     * Filled only by the copy constructor with the copied text links' stack entries.
     */
    private Stack nodStack = new Stack();
    protected Balloon successor;
    /**
     * Two sub-balloons, indexed 0 and 1, used for the zoomed width of product shapes.
     */
    protected Balloon[] subBalloon = new Balloon[2];
    /**
     * Absolute shapes rebuilt by setAreas; they are null after deserialization until that runs.
     */
    protected transient Area balloonArea;
    protected transient Area mouseArea;
    protected transient Area focusArea;
    protected int numberOfLinks;
    protected int balloonNumber;
    protected int numberOfProds;
    protected int prodSize;
    protected int numberOfSubTexts;
    protected boolean byProductFirst;
    protected boolean textBlock1;
    protected boolean isZoomedIn;
    protected boolean isUpper;
    /**
     * Stays at -1000 until setLocation, setX or setY assigns a position.
     */
    protected float x = -1000;
    protected float y = -1000;
    /**
     * A single space rather than an empty string, since a TextLayout is built from it.
     */
    protected String text = " ";
    protected String var = " ";
    protected String subText = " ";
    protected String subValueString;
    protected String subVari = "u";
    /**
     * Blocked by default, so text is neither drawn nor preserved by suppose until it is unblocked.
     */
    protected boolean textBlock = true;
    protected boolean balloonBlock;
    protected boolean isDashed;
    protected boolean expressionOk = true;
    protected boolean mapArrowOn;
    protected boolean isMini;
    protected boolean isStandardWidth;
    protected float thisShapeLeft;
    protected float thisShapeTop;
    protected float partnerShapeLeft;
    protected float balloonWidth;
    protected float balloonHeight;
    protected float textWidth;
    protected float recWidth = 40; // width of rectangle containing text
    protected float recLeft;
    protected float recHeight = 14; // height of rectangle containing text
    protected float leftBound;
    protected float rightBound;
    protected float topBound;
    /**
     * Horizontal gap that setLocation leaves after the previous balloon's right edge.
     */
    protected float clear = 45;
    protected transient Node node;
    protected transient Node nodePre;
    protected transient Node nodeSim; // simplified form of the expression
    protected transient Node subNodeSim;
    protected transient Node nodeDiff;
    protected transient Node nodeDiffSim;
    protected transient Node subNodeDiffSim;
    protected transient Node textNode; // expression as preprocessed, before simplification
    protected transient Node textDiffNode;
    protected transient Complex val;
    protected transient Complex diffVal;
    protected double value;
    protected double subValue;
    protected double diffValue;   
    protected double subDiffValue;
    /**
     * Transient; rebuilt by eat, recon or setBalloonSize when null.
     */
    protected transient TextLayout layout;
    protected StringBuffer expBuffer = new StringBuffer(" ");
    protected StringBuffer expBufferComplete = new StringBuffer(" ");
    /**
     * Fill colour for the inset focus ellipse, shared by all balloons.
     */
    protected static Color focusBack = new Color( 1.0f, 0.93f, 0f);

    protected static final long serialVersionUID = 42L;
}
