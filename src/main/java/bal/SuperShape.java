package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.Node;

/**
 * abstract class to brainstorm common methods for its subclasses
 */
public abstract class SuperShape implements Serializable {
	protected Balloon[] balloon;

	protected Balloon sum;

	protected Balloon tempText;

	protected Diagram panel;

	/**
	 * component balloons of this shape
	 */
	private Stack balloonStack = new Stack();
	/**
	 * shape registered by the copy constructor
	 */
	private SuperShape successor;
	/**
	 * shapes branched to the left and to the right of this
	 */
	private SuperShape preShape, nextShape;
	private Stack nodStack = new Stack();

	private Stack lineStack = new Stack();

	// up/down links :
	private LinkTextEquals preMapLower, postMapLower, preMapUpper,
			postMapUpper;

	protected float leftBound, rightBound, baseLine, width;
	/**
	 * Shapes built with the empty constructor start 125 from the top; the copy constructor
	 * overwrites this with the source's value.
	 */
	protected float topBound = 125f, bottomBound, shapeWidth, shapeHeight,
			farLeftBound, farRightBound, leftExtn, rightExtn;
	protected boolean shapeBlock, isZoomedIn, willAccept;

	// super-script & subscript:
	protected String outVari = " ", subVari = " ";
	protected transient Node outVariNode, subVariNode;

	/**
	 * empty SuperShape constructor
	 */
	public SuperShape() {

	} // SuperShape constructor

	/**
	 * SuperShape constructor adopts <code>shape</code>'s {@link Diagram}
	 * and adopts its key parameters; becomes <code>shape</code>'s successor
	 * @param shape
	 */
	public SuperShape(SuperShape shape) {
		// The new shape shares the old shape's Diagram and takes over its position and flags. The
		// old shape records this one as its successor, so a run of copies can be followed forward.
		panel = shape.getPanel();
		shape.setSuccessor(this);
		setTopBound(shape.getTopBound());
		setBaseLine(shape.getBaseLine());
		setLeftBound(shape.getLeftBound());
		setZoomedIn(shape.isZoomedIn());
		// Goes through setOutVari, so the super-script is parsed again into this shape's own
		// outVariNode.
		setOutVari(shape.getOutVari());
		setShapeBlock(shape.isShapeBlocked());
	} // SuperShape constructor three

	/**
	 * @return <code>null</code>; to be over-ridden by subclasses
	 */
	public SuperShape newInstance() {
		return null;
	} // newInstance

	/**
	 * @param state
	 * @return <code>null</code>
	 */
	public FreeState getNewState(FreeState state) {
		return null;
	} // getNewState

	/**
	 * @param state
	 * @return <code>null</code>
	 */
	public FreeState getNewDiffState(FreeState state) {
		System.out.println("getNewDiffState returning null");
		return null;
	} // getNewDiffState

	/**
	 * search the balloons for the clicked object
	 * @param p the given {@link Point2D}
	 * @return first non-null result of the balloons' searches, else <code>null</code>
	 */
	public Object searchForClick(Point2D p) {
		// Balloons are tried in array order, and the first non-null hit wins, so an earlier
		// balloon shadows a later one at an overlapping point. Every array entry must be non-null.
		for (int i = 0; i < getBalloons().length; i++) {
			Object temp = getBalloon(i).searchForClick(p);
			if (temp != null) {
				return temp;
			}
		}
		return null;
	} // searchForClick

	/**
	 * empty here; to be over-ridden by subclasses
	 */
	public void setAreas() {
	} // END setAreas

	/**
	 * @return the successor shape
	 */
	public SuperShape getSuccessor() {
		return successor;
	} // getSuccessor()

	/**
	 * @param s
	 */
	public void setSuccessor(SuperShape s) {
		successor = s;
	} // setSuccessor

	/**
	 * @return <code>null</code> to be over-ridden by subclasses
	 */
	public ShapeChild getFirstFocus() {
		return null;
	} // getFirstFocus()

	/**
	 * @return <code>null</code> to be over-ridden by subclasses
	 */
	public ShapeChild getLastFocus() {
		return null;
	} // getLastFocus()

	/**
	 * @return {@link SuperShape} <b>branched</b> to the left of this
	 */
	public SuperShape getPreShape() {
		return preShape;
	} // getPreShape()

	/**
	 * @return the line stack
	 */
	public Stack getLineStack() {
		return lineStack;
	} // END getLineStack()

	// up/down links :
	/**
	 * @param l <code>this.preMapLower</code> is lower limit <code>l</code> linked to
	 */
	public void setPreMapLower(LinkTextEquals l) {
		preMapLower = l;
	} // setPreMapLower(LinkTextEquals l)
	/**
	 * @param l  <code>this.preMapUpper</code> is upper limit <code>l</code> linked to
	 */
	public void setPreMapUpper(LinkTextEquals l) {
		preMapUpper = l;
	} // setPreMapUpper(LinkTextEquals l)

	/**
	 * @param l  <code>this.postMapLower</code> jumps down to lower limit <code>l</code>
	 */
	public void setPostMapLower(LinkTextEquals l) {
		postMapLower = l;
	} // setPostMapLower(LinkTextEquals l)

	/**
	 * @param l  <code>this.postMapUpper</code> jumps up to upper limit <code>l</code>
	 */
	public void setPostMapUpper(LinkTextEquals l) {
		postMapUpper = l;
	} // setPostMapUpper(LinkTextEquals l)

	/**
	 * @return {@link LinkTextEquals} stored in {@link #preMapLower}
	 */
	public LinkTextEquals  getPreMapLower() {
		return preMapLower;
	} // getPreMapLower()
	/**
	 * @return {@link LinkTextEquals} stored in {@link #preMapUpper}
	 */
	public LinkTextEquals getPreMapUpper() {
		return preMapUpper;
	} // getPreMapUpper()

	/**
	 * @return {@link LinkTextEquals} stored in {@link #postMapLower}
	 */
	public LinkTextEquals getPostMapLower() {
		return postMapLower;
	} // getPostMapLower()

	/**
	 * @return {@link LinkTextEquals} stored in {@link #postMapUpper}
	 */
	public LinkTextEquals getPostMapUpper() {
		return postMapUpper;
	} // getPostMapUpper()

	/**
	 * @return the top balloon if there is no top pre-text, else the first
	 * {@link Nod} of that text
	 */
	public Nod getTopLeftTerminal() {

		// getTop() must be non-null and must return the same balloon on each of its calls. When
		// the pre-nod is not a LinkText, the balloon itself is the terminal even if back text
		// exists.
		if (getTop().getBackText().isEmpty()) {
			return getTop();
		} else if (getTop().getPreNod() instanceof LinkText) {
			return getTop().getBackText().getFirstNod(
					(LinkText) getTop().getPreNod());
		} else
			return getTop();
	} // END getTopLeftTerminal

	/**
	 * @return the top balloon if there is no top post-text, else the last
	 * {@link Nod} of that text
	 */
	public Nod getTopRightTerminal() {

		if (getTop().getForwardText().isEmpty()) {
			return getTop();
		} else if (getTop().getNextNod() instanceof LinkText) {
			return getTop().getForwardText().getLastNod(
					(LinkText) getTop().getNextNod());
		} else
			return getTop();
	} // END getTopRightTerminal()

	/**
	 * @return {@link Nod}: open bottom bracket, or {@link Nod} from which to add
	 * text from left subscript.
	 */
	public Nod getBottomLeftTerminal() {

		if (getLeftBottom().getBackText().isEmpty()) {
			return getLeftBottom();
		} else if (getLeftBottom().getPreNod() instanceof LinkText) {
			return getLeftBottom().getBackText().getFirstNod(
					(LinkText) getLeftBottom().getPreNod());
		} else
			return getLeftBottom();
	} // getBottomLeftTerminal

	/**
	 * @return {@link Nod}: close bottom bracket, or {@link Nod} from which to add text
	 * from right subscript.
	 */
	public Nod getBottomRightTerminal() {

		if (getRightBottom().getForwardText().isEmpty()) {
			return getRightBottom();
		} else if (getRightBottom().getNextNod() instanceof LinkText) {
			return getRightBottom().getForwardText().getLastNod(
					(LinkText) getRightBottom().getNextNod());
		} else
			return getRightBottom();
	} // END getBottomRightTerminal()

	/**
	 * change <code>this</code>' {@link #preShape}
	 * @param s
	 */
	public void setPreShapeItself(SuperShape s) {
		preShape = s;
	} // setPreShapeItself(SuperShape s)

	/**
	 * sets {@link #preShape} and links the terminals of both shapes
	 * @param s
	 */
	public void setPreShape(SuperShape s) {
		// preShape is assigned before the reciprocal call, so when s.setNextShape(this) asks for
		// this shape's preShape it already finds s and does not call back. Reversing these two
		// steps would recurse without end.
		preShape = s;
		if (s != null) {
			// Both shapes must supply top and bottom balloons; with the base getTop returning
			// null, this line throws a NullPointerException.
			getTopLeftTerminal().setPreNod(s.getTopRightTerminal());
			getBottomLeftTerminal().setPreNod(s.getBottomRightTerminal());
			// Both branches do the same thing. s is pointed back at this unless it already is, and
			// that check is what stops the mutual calls between the two setters.
			if (s.getNextShape() == null) {
				s.setNextShape(this);
			} else if (s.getNextShape() != this) {
				s.setNextShape(this);
			}
		}
	} // END setPreShape(SuperShape s)

	/**
	 * @return {@link SuperShape} branched to the <b>right</b> of this
	 */
	public SuperShape getNextShape() {
		return nextShape;
	} // END getNextShape()

	public void setNextShapeItself(SuperShape s) {
		nextShape = s;
	} // setNextShapeItself(SuperShape s)

	/**
	 * sets {@link #nextShape} and links the terminals of both shapes
	 * @param s
	 */
	public void setNextShape(SuperShape s) {
		// nextShape is set first for the same reason as in setPreShape: the reciprocal
		// s.setPreShape(this) sees this shape as already linked and stops.
		nextShape = s;
		if (nextShape != null) {
			getTopRightTerminal().setNextNod(s.getTopLeftTerminal());
			getBottomRightTerminal().setNextNod(s.getBottomLeftTerminal());
			if (s.getPreShape() == null) {
				s.setPreShape(this);
			} else if (s.getPreShape() != this) {
				s.setPreShape(this);
			}
		} // END if(nextShape!= null)
	} // END setNextShape(SuperShape s)

	/**
	 * unlinks this shape from its neighbouring shapes
	 */
	public void breakChain() {
		// The setters leave terminals untouched when given null and only drop the shape reference.
		// So the Nod links on both sides are nulled by hand here.
		if (getPreShape() != null) {
			getPreShape().getTopRightTerminal().setNextNod(null);
			getPreShape().getBottomRightTerminal().setNextNod(null);
			getPreShape().setNextShape(null);
			setPreShape(null);
			getTopLeftTerminal().setPreNod(null);
			getBottomLeftTerminal().setPreNod(null);
		}
		if (getNextShape() != null) {
			getNextShape().getTopLeftTerminal().setPreNod(null);
			getNextShape().getBottomLeftTerminal().setPreNod(null);
			getNextShape().setPreShape(null);
			setNextShape(null);
			getTopRightTerminal().setNextNod(null);
			getBottomRightTerminal().setNextNod(null);
		}
	} // breakChain

	/**
	 * @return leftmost {@link SuperShape} of the chain
	 */
	public SuperShape getLeftmostShape() {
		// Follows preShape links recursively, adding one stack frame per shape. The chain must
		// have no cycle, or this never returns.
		if (getPreShape() == null) {
			return this;
		} else
			return getPreShape().getLeftmostShape();
	} // END getLeftmostShape()

	/**
	 * @return rightmost {@link SuperShape} of the chain
	 */
	public SuperShape getRightmostShape() {
		if (getNextShape() == null) {
			return this;
		} else
			return getNextShape().getRightmostShape();
	} // END getRightmostShape()

	/**
	 * @return <code>null</code> to be over-ridden by subclasses
	 */
	public Balloon getNextShapeLeftBalloon(Balloon triggerBalloon) {
		return null;
	} // getNextShapeLeftBalloon

	/**
	 * @return <code>null</code> to be over-ridden by subclasses
	 */
	public Balloon getPreShapeRightBalloon(Balloon triggerBalloon) {
		return null;
	} // getPreShapeRightBalloon

	/**
	 * @return top {@link Balloon}
	 */
	public Balloon getTop() {
		return null;
	} // END getTop()

	/**
	 * @return bottom left {@link Balloon}
	 */
	public Balloon getLeftBottom() {
		return null;
	} // END getLeftBottom()

	/**
	 * @return bottom right {@link Balloon}
	 */
	public Balloon getRightBottom() {
		return null;
	} // END getRightBottom()

	/**
	 * @return the nod stack
	 */
	public Stack getNodStack() {
		return nodStack;
	} // END getNodStack(

	/**
	 * @return <code>leftBound</code>
	 */
	public float getLeftBound() {
		return leftBound;
	}

	/**
	 * @return rightBound
	 */
	public float getRightBound() {
		return rightBound;
	}

	/**
	 * @param f
	 */
	public void setWidth(float f) {
		width = f;
	}

	/**
	 * @return {@code width}
	 */
	public float getWidth() {
		return width;
	}// END getWidth()

	/**
	 * @return the value of <code>baseLine</code>
	 *
	 */
	public float getBaseLine() {
		return baseLine;
	}

	/**
	 * @param f sets <code>baseLine</code>
	 */
	public void setBaseLine(float f) {
		baseLine = f;
	}

	/**
	 * @return the left boundary of this superShape, taking subscripts/superscripts and
	 * like extensions into account
	 */
	public float getFarLeftBound() {
		return farLeftBound;
	}

	/**
	 * @return the right bound of this superShape
	 */
	public float getFarRightBound() {
		return farRightBound;
	}

	/**
	 * to be overridden (e.g.) by SumShape...
	 */
	public float getLowBound() {
		// Returns 0 rather than failing when there is no bottom-left balloon. Otherwise the low
		// bound is the y of that balloon's bottom point.
		if (getLeftBottom()==null){
			System.out.println("SuperShape.getLowBound() not over-ridden?");
			return 0;
		} else return (float) getLeftBottom().getBottomPoint().getY();
	} // END getLowBound()

	/**
	 * sets left boundary including any subscripts/superscripts
	 * @param f
	 */
	public void setFarLeftBound(float f) {
		farLeftBound = f;
	}

	/**
	 * sets far right bounds
	 * @param f
	 */
	public void setFarRightBound(float f) {
		farRightBound = f;
	}

	/**
	 * @return {@code this.leftExtn}
	 */
	public float getLeftExtn() {
		return leftExtn;
	}

	/**
	 * @return <code>rightExtn</code>
	 */
	public float getRightExtn() {
		return rightExtn;
	}// END getRightExtn()

	/**
	 * sets <code>this.leftExtn</code>
	 * @param f
	 */
	public void setLeftExtn(float f) {
		leftExtn = f;
	}

	/**
	 * sets <code>rightExtn</code>
	 * @param f
	 */
	public void setRightExtn(float f) {
		rightExtn = f;
	}// END setRightExtn(float f)

	/**
	 * @return shape width
	 */
	public float getShapeWidth() {
		return shapeWidth;
	}

	/**
	 * @return the top display bound of the shape
	 */
	public float getTopBound() {
		return topBound;
	}

	/**
	 * @return bottomBound
	 */
	public float getBottomBound() {
		return bottomBound;
	}

	/**
	 * @return shapeHeight
	 */
	public float getShapeHeight() {
		return shapeHeight;
	}

	/**
	 * @return value of <code>shapeBlock</code>
	 */
	public boolean isShapeBlocked() {
		return shapeBlock;
	}

	/**
	 * @return value of <code>isZoomedIn</code>
	 */
	public boolean isZoomedIn() {
		return isZoomedIn;
	}

	/**
	 * set this <code>isZoomedIn</code>
	 * @param b
	 */
	public void setZoomedIn(boolean b) {
		isZoomedIn = b;
	} // END setZoomedIn(boolean b)

	/**
	 * sets the links of every balloon in the balloon stack
	 */
	public void setLinks() {
		// Walks balloonStack, not the balloon array; a balloon held only in the array gets no
		// links set here.
		for (int i = 0; i < getBalloonStack().size(); i++) {
			((Balloon) getBalloonStack().get(i)).setLinks();
		}
	}// END setLinks()

	/**
	 * @param at
	 * @return specific balloon array element (at)
	 */
	public Balloon getBalloon(int at) {
		// Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException if
		// the array was never set.
		return balloon[at];
	}

	/**
	 * @return the balloon
	 */
	public Balloon[] getBalloons() {
		return balloon;
	}

	/**
	 * @return <code>null</code> to be over-ridden by subclasses with bottom text
	 */
	public Balloon getBottom() {
		return null;
	}

	/**
	 * @return super-script
	 */
	public String getOutVari() {
		return outVari;
	}

	/**
	 * @return this panel of Diagram
	 */
	public Diagram getPanel() {
		return panel;
	}

	/**
	 * @return subvari String
	 */
	public String getSubVari() {
		return subVari;
	}

	/**
	 * @return {@link Node} outVariNode
	 */
	public Node getOutVariNode() {
		return outVariNode;
	}

	/**
	 * @return sub-script {@link Node} subVariNode
	 */
	public Node getSubVariNode() {
	return subVariNode;
	} // END getSubVariNode()
	/**
	 * @return {@link #balloonStack}
	 */
	public Stack getBalloonStack() {
		return balloonStack;
	} // END getBalloonStack()

	/**
	 * @param f set left bound of this
	 */
	public void setLeftBound(float f) {
		leftBound = f;
	} // END setLeftBound(float f)

	/**
	 * @param f set right bound of this
	 */
	public void setRightBound(float f) {
		rightBound = f;
	}

	/**
	 * @param f
	 */
	public void setShapeWidth(float f) {
		shapeWidth = f;
	}

	/**
	 * @param f this top GUI text bound
	 */
	public void setTopBound(float f) {
		topBound = f;
	}

	/**
	 * @param f this bottom GUI text bound
	 */
	public void setBottomBound(float f) {
		bottomBound = f;
	}

	/**
	 * @param f
	 */
	public void setShapeHeight(float f) {
		shapeHeight = f;
	}

	/**
	 * @param b sets <code>shapeBlock</code>
	 */
	public void setShapeBlock(boolean b) {
		shapeBlock = b;
	}

	/**
	 * also parses the super-script into {@link #outVariNode}
	 * @param s
	 */
	public void setOutVari(String s) {
		// The string is stored even when parsing fails, so outVari and outVariNode can then
		// describe different text.
		outVari = s;
		try {
			outVariNode = Ball.getJ().parse(outVari);
		} // end try ....
		catch (Exception ex) {
			// parse failures leave outVariNode unchanged
		} // END catch (Exception ex) for outVari
	} // END setOutVari(String s)

	/**
	 * @param s define value of child/sub-script
	 */
	public void setSubVari(String s) {
		subVari = s;
		try {
			// The sub-script is registered as a variable with value 3.0 and marked non-constant
			// before the parse that follows. On any exception the string is still stored,
			// subVariNode keeps its old value, and only a console line is printed.
			Ball.getJ().addVariable(subVari, 3.0);
			Ball.getJ().getVar(subVari).setIsConstant(false);
			subVariNode = Ball.getJ().parse(subVari);
		} // end try
		catch (Exception ex) {
			System.out.println("exception SuperShape.setSubVari(String)");
		}
	}// END setSubVari(String s)

	/**
	 * @return value of {@link #willAccept}
	 */
	public boolean willAccept() {
		return willAccept;
	} // END willAccept()

	/**
	 * @param b sets this {@link #willAccept}
	 */
	public void setWillAccept(boolean b) {
		willAccept = b;
	}

	/**
	 * @return <code>null</code>
	 */
	public String acceptableSub() {
		return null;
	}

	/**
	 * @return <code>false</code> to be over-ridden by subclasses
	 */
	public boolean revalidate() {
		return false;
	}

	/**
	 * empty here; to be over-ridden by subclasses
	 */
	public void setShape() {
	}

	/**
	 * empty here; to be over-ridden by subclasses
	 * @param w
	 * @param s
	 */
	public void setDiffLinks(NodeWrap w, SuperShape s) {
	} // setDiffLinks

	/**
	 * @return <code>null</code> to be over-ridden by subclasses
	 */
	public Ellipse2D.Double getDashedArea() {
		return null;
	} // getDashedArea

	/**
	 * empty here; to be over-ridden by subclasses
	 */
	public void setMouseAreas() {
	}// END setMouseAreas()
	/**
	 * @return null
	 */
	public Vector getMouseAreas() {
		return null;
	}

	/**
	 * draw the shape on the screen
	 * @param g2 {@link Graphics2D}
	 * @param bk background {@link Color}
	 */
	public abstract void drawShape(Graphics2D g2, Color bk);
}
