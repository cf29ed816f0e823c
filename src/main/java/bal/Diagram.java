package bal;

import bal.diff.Welcome;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Panel that draws one tutorial step, forwards button and typed-text requests to its current
 * State, and makes itself the live panel when clicked.
 */
public class Diagram extends JPanel implements MouseListener, Serializable {

	/**
	 * Fixed so saved diagrams stay readable while the class keeps a compatible shape.
	 */
	protected final static long serialVersionUID = 42;

	/** Text boxes for the diagram's messages. */

	protected TextBox textBox, sorryBox, greenBox1, greenBox2;

    private Object focussedObject;

	/** The opening state of a tutorial series. */

	protected State opener;

	/** The current state shown on the panel. */

	protected State current;
	protected State furthest;

	private float w, h, boxx, totalRight, totalBottom, preferredHeight,
			preferredWidth, rightMostBound;

	protected String attString, sorryString, greenString1, greenString2;

	/* Property keys to be sent to a State. */

	protected final static int BACKPLEASE = 1, FORWARDPLEASE = 2,
			PRODPLEASE = 3, CHAINPLEASE = 4, REPLEASE = 5, FASTPLEASE = 6,
			CYCLEPLEASE = 7, SWITCHPLEASE = 8, ZOOMPLEASE = 9, YESPLEASE = 10,
			NOTHANKS = 11, INPUT = 12, CLICKDASHEDPLEASE = 13,
			PLAINPLEASE = 14, INPUTPLEASE = 15, BIGTEXT = 16, RESET = 17,
			DELETE = 18, BREAKPLEASE = 19, MAPLINK = 20, INSERT = 21, FLIP = 22, 
            TAB = 23, BACKTAB = 24, INVERTPLEASE = 25;

	protected transient Graphics2D g2;

	protected PlainShape openShape;

	protected SuperShape liveShape;

	protected transient Color fillColor;

	protected boolean

			/* = true => allow right hand side for starter var */
			newEntryOk = true,

			/* = true => input string equates left sides of shape with right hand */
			equationOk,

			/* = true => available starter var is not in OutSideSack */
			rightVariOk = true,

			/* = true => Diagram is in the context of equating two balloons */
			equation,

			/* = true => tutorial has not started */
			areWelcome,

			/* = true => Back requested */
			backPlease,

			/* = true => Forward requested */
			forward;

	private boolean

			/* = true => Plain shape requested */
			plainShapeRequested,

			/* = true => Product shape requested */
			prodShapeRequested,

			/* = true => Chain shape requested */
			chainShapeRequested;

	private int requested, inputType, shapeStackFocus, balloonStackFocus;

	protected Stack shapeStack = new Stack(), stateStack = new Stack();

	protected static final Hashtable map = new Hashtable();
	static {
		// Shared attribute map giving 14-point plain Serif.
		map.put(TextAttribute.FONT, new Font("Serif", Font.PLAIN, 14));
	};

	protected Stack stringStack = new Stack(), stringStack1 = new Stack();

	private Point pressedPoint, releasePoint;

	public Diagram() {
        
        // Mouse releases on this panel drive making it live and clicks on chain areas.
        addMouseListener(this);
		
        textBox = new TextBox(this);
		
        // sorryBox and greenBox2 start hidden; greenBox1 stays visible until setTextBox decides.
        sorryBox = new TextBox(this);
		sorryBox.setVisible(false);
		
        greenBox1 = new TextBox(this);
		greenBox2 = new TextBox(this);
		greenBox2.setVisible(false);
		
    }

	public void setOpen(Ball ball) {
    
		// a read panel may already hold its listener, which is serialized with it
		removeMouseListener(this);
		addMouseListener(this);
		
        // current must already be set before this call.
        current.setForwardEnabled();
		setBackEnabled();
	}

	public TextBox getGreenBox1() {
	    return greenBox1;
	}
	public TextBox getGreenBox2() {
	    return greenBox2;
	}

    public Object getFocussedObject() {
        return focussedObject;
    }
    
    public void setFocussedObject(Object focussedObject) {
        this.focussedObject = focussedObject;
    }

	public int getShapeStackFocus() {
		return shapeStackFocus;
	}
	
	public void setShapeStackFocus(int shapeStackFocus) {
		this.shapeStackFocus = shapeStackFocus;
	}

	
	public int getBalloonStackFocus() {
		return balloonStackFocus;
	}
	
	public void setBalloonStackFocus(int balloonStackFocus) {
		this.balloonStackFocus = balloonStackFocus;
	}
	
	public void setFurthest(State s) {furthest = s;}
	
	public State getFurthest() {return furthest;}
	
	public SuperShape getOpenShape() {return openShape;}

	public Stack getStateStack() {
	    return stateStack;
	}
	
	public Stack getShapeStack() {
		return shapeStack;
	}

	public void setShapeStack(Stack sStack) {
		shapeStack = sStack;
	}
	
	public void setBoxText(String string) {
		attString = string;
	}
	
	public void setGreenString1(String green) {
		greenString1 = green;
	}
	public void setGreenString2(String green) {
		greenString2 = green;
	}

	public void setWelcome(boolean welcome) {
		areWelcome = welcome;
	}

	public float getBoxx() {return boxx;}
	
	public void setBoxx(float bx) {boxx = bx;}
	
	public float getW() {return w;}
		
	/**
	 * sets the rightmost bound position for any visible shape
	 * @param b
	 */
	
	public void setRightMostBound(float b) {
		rightMostBound = b;
	}
	
	public float getRightMostBound() {
		
		return rightMostBound;
	}
		
	public int requested() {
		return requested;
	}
	
	/**
	 * records the requested action
	 * @param i
	 */
	
	public void setRequested(int i) {
		requested = i;
	}

	public void setBoxx() {}

	public boolean isWelcome() {
		return areWelcome;
	}
	public boolean plainShapeRequested() {
		return plainShapeRequested;
	}
	public boolean prodShapeRequested() {
		return prodShapeRequested;
	}
	public boolean chainShapeRequested() {
		return chainShapeRequested;
	}
	
	public void setPreferredWidth() {
		
		// Never less than 600. For example, boxx 450 and a right bound of 580 give 600, while boxx
		// 700 gives 800.
		preferredWidth = Math.max(boxx + 100, Math.max(getRightMostBound(), 600));
	}
	
	public void setPreferredHeight() {
		preferredHeight = 386f;
	}
	
	public void setPreferredHeight(float h) {
		preferredHeight = h;
	}
	
	public void setPreferredWidth(float w) {
		
		preferredWidth = w;
	}
	
	/**
	 * sets the bounds of the shapes left to right, then their areas
	 */
	
	public void layShapes() {
		
        System.out.println("eeeeeeeeee");
		if (openShape != null) {
			openShape.setLeftBound(45f);
			openShape.setRightBound(45 + (int)openShape.getShapeWidth());	
		}
		
		// Starts at 1 because each shape's left bound is the previous shape's right bound plus a
		// 45 gap, so element 0 must already have bounds. Widths are truncated to int; for example,
		// a left bound of 200 and a width of 120.7 give a right bound of 320.
		for (int i = 1; i < shapeStack.size(); i++) {
        System.out.println(((SuperShape)shapeStack.get(i)).toString());
			((SuperShape)shapeStack.get(i)).setLeftBound(
								((SuperShape)shapeStack.get(i - 1))
								.getRightBound() + 45f);
			
			((SuperShape)shapeStack.get(i)).setRightBound(
								((SuperShape)shapeStack.get(i))
								.getLeftBound()
								+ (int)((SuperShape)shapeStack.get(i))
								.getShapeWidth());
		}
		
        System.out.println("shapeStack.size() = " + shapeStack.size());
		// Areas are set only after every bound is fixed, because they are derived from the bounds.
		for (int i = 0; i < shapeStack.size(); i++) {
            //set balloons
			SuperShape ss = (SuperShape)shapeStack.get(i);
			for (int j = 0; j < ss.getBalloonStack().size(); j++) {
            System.out.println("shapeStack.get(i) = " + ss.toString());
				Balloon b = (Balloon)ss.getBalloonStack().get(j);
				b.setAreas();
			}
            //set TextShape textboxes
			if (ss instanceof TextShape) {
				((TextShape)ss).setAreas();
			}
            //reduce Chain shape mouseAreas
            if (ss instanceof ChainShape) {
                // Runs after the balloons' setAreas so overlaps are cut from areas already
                // computed. It expects chain balloons at indices 0, 1, 3 and 4.
                ss.getBalloon(0).reduceMouseArea(ss.getBalloon(1).getMouseArea());
                ss.getBalloon(3).reduceMouseArea(ss.getBalloon(4).getMouseArea());
            }
		}
		
	}

	public String getAttString() {return attString;}

	public void setReleasePoint(MouseEvent e) {

		releasePoint = e.getPoint();
	}

	public Point getReleasePoint() {
		return releasePoint;
	}

	public void setPressedPoint(MouseEvent e) {

		pressedPoint = e.getPoint();
	}

	public Point getPressedPoint() {
		return pressedPoint;
	}

	public Point2D getAbsPressedPoint() {
		// Null until a press has been recorded.
		if (getPressedPoint() == null)  {
			return null;
		}
		else {
			// Shifts the panel-relative point by this panel's position, giving coordinates in the
			// parent's space.
			return new Point2D.Double(getPressedPoint().getX()
									  + getX(),
									  getPressedPoint().getY()
									  + getY());
		}
	}

	public Point2D getAbsReleasePoint() {
		if (getReleasePoint() == null)  {
			return null;
		}
		else {
			return new Point2D.Double(getReleasePoint().getX()
									  + getX(),
									  getReleasePoint().getY()
									  + getY());
		}
	}

	/** Returns the opening state of the diagram. */
	public State getOpener() {
		return opener;
	}

	/**
	 * Sets the opening state of the diagram.
	 * 
	 * @param state
	 *            the opening state.
	 */
	public void setOpener(State state) {
		opener = state;
	}

	public State getCurrent() {
		return current;
	}

	public int getInputType() {
		return inputType;
	}

	public void setInputType(int n) {
		inputType = n;
	}

	public float getTotalRight() {
		return totalRight;
	}

	public float getTotalBottom() {
		return totalBottom;
	}

	public void setTotalRight(int i) {
		totalRight = i;
	}

	public void setTotalBottom(int i) {
		totalBottom = i;
	}

	public float getPreferredWidth() {
		return preferredWidth;
	}

	public float getPreferredHeight() {
		return preferredHeight;
	}

	public Vector getShapeVector() {
		return shapeStack;
	}

	public void setCurrent(State state) {
		current = state;
	}

	public void setSorryBoxVisible(boolean b) {
		
	}
	
	public void setTextBox() {

		// A Welcome state hides both green boxes and leaves textBox unchanged.
		if (getCurrent() instanceof Welcome) {
            
			getGreenBox1().setVisible(false);
			getGreenBox2().setVisible(false);
			
		} else if (getCurrent() instanceof EgState) {
			
			if (greenString1 == null) {
				getGreenBox1().setVisible(false);
				 textBox.setBox(attString);
			} else {
				getGreenBox1().setVisible(true);
				getGreenBox1().setGreenBox1(greenString1);
                 // textBox is placed second, after greenBox1.
                 textBox.setBoxSecond(attString, greenBox1);
			}
			
			if (greenString2 == null) {
				getGreenBox2().setVisible(false);
			} else {
				getGreenBox2().setVisible(true);
				// greenBox2 is placed relative to textBox, so textBox must be set first.
				getGreenBox2().setGreenBox2(greenString2, textBox);
			}	
		
        } else { 
			
			// getCurrent must be non-null here.
			System.out.println("getCurrent = " + getCurrent().getBoxString()); 
			getGreenBox1().setVisible(false);
			getGreenBox2().setVisible(false);
			textBox.setBox(attString);   
		}
	}
	
	public void setSorryBox() {
		sorryBox.setBox(attString);
	}
	
	public TextBox getSorryBox() {
		return sorryBox;
	}
	
	public TextBox getTextBox() {
		return textBox;
	}

	public boolean textBoxOk() {
		// True only while textBox is drawn on this diagram.
		return (textBox.getPanel() == this);
	}
    
	/**
	 * Sets enabled true if not opening State.
	 */

	public void setBackEnabled() {
		// Back and restart are both disabled only while the opener is current.
		if (current != opener) {
			Ball.setBackEnabled(true);
			Ball.setReStartEnabled(true);
		} else {
			Ball.setBackEnabled(false);
			Ball.setReStartEnabled(false);
		}
	}

	/**
	 * MouseListener method that does nothing.
	 */
	public void mouseClicked(MouseEvent theEvent) {	}

	/**
	 * MouseListener method that does nothing.
	 * 
	 * @param theEvent
	 *            sent by trackers when the mouse button is pressed.
	 */
	public void mousePressed(MouseEvent theEvent) {}

	/**
	 * MouseListener method that does nothing.
	 */
	public void mouseExited(MouseEvent theEvent) {}

	/**
	 * MouseListener method that does nothing.
	 */
	public void mouseEntered(MouseEvent theEvent) {}

	/**
	 * MouseListener method. Makes this panel live if it is not, otherwise
	 * passes a click on a chain shape's mouse areas to the current State.
	 * 
	 * @param theEvent
	 *            sent by trackers when mouse button released.
	 */
	public void mouseReleased(MouseEvent theEvent) {

		/*
		 * If releasing on a new live panel then make this live and update
		 * the back and forward buttons.
		 */
		if (Ball.getLivePanel() != this) {
			Ball.setLivePanel(this);
			Ball.setScrollPane();
			setBackEnabled();
			current.setForwardEnabled();
        } else if (current.getShape() instanceof ChainShape) {
            // Mouse areas are rebuilt before the hit test so they match the current layout.
            current.getShape().setMouseAreas(); 
            Boolean bb = false;
            Vector v = current.getShape().getMouseAreas();
            
            for (int ii = 0; ii < v.size(); ii++) {
                
                if (((Shape)v.get(ii)).contains(theEvent.getPoint())) {
                    bb = true;
                }
               
            }
            // Several areas may contain the point, but only one CLICKDASHEDPLEASE is sent.
            if (bb) {
                current.receive(CLICKDASHEDPLEASE);  
                this.repaint();
            }
            
		}
	}

	/**
	 * Actor procedure that asks the State to go back
	 */

	public void doBack() {

		// inputType holds the request only while the State handles it, so the State can read it
		// through getInputType; 0 means no request is in progress.
		inputType = BACKPLEASE;
		current.goBack();
		inputType = 0;

	}

	/**
	 * Actor procedure that asks the State to go forward
	 */
	public void doForward() {

		inputType = FORWARDPLEASE;
		current.goForward();
		inputType = 0;

	}

	/**
	 * Actor procedure that requests a ProductShape to be made
	 */

	public void doProd() {

		inputType = PRODPLEASE;
        current.receiveGoLive();
		current.receive(PRODPLEASE);
		inputType = 0;
	}

	/**
	 * Actor procedure that requests a ChainShape to be made
	 */
	 
	public void doChain() {

		inputType = CHAINPLEASE;
        current.receiveGoLive();
		current.receive(CHAINPLEASE);
		inputType = 0;
	}

	/**
	 * Actor procedure that requests a PlainShape to be made
	 */

	public void doPlain() {
		plainShapeRequested = true;
	}

	/**
	 * Actor procedure for large text; does nothing
	 */
	public void doBigText() {
	}

	/**
	 * Actor procedure for a MapLink; does nothing
	 */
	public void doMapLink() {
	}

	/**
	 * Actor procedure for a reset; does nothing
	 */
	public void doReSet() {
	}

	/**
	 * Actor procedure that sends a BREAKPLEASE message to the State
	 */
	public void doBreak() {
		inputType = BREAKPLEASE;
		current.receiveGoLive();
		current.receive(BREAKPLEASE);
		inputType = 0;
	}

	/**
	 * Actor procedure that makes the opening State live again.
	 */
	public void doRe() {
		inputType = REPLEASE;
		// Goes to the opener directly instead of stepping back through the states.
		opener.goLive(null);
		inputType = 0;
	}

	/**
	 * Actor procedure that makes the furthest State live
	 */
	public void doFast() {
		inputType = FASTPLEASE;
		furthest.goLive(null);
		// Enabled unconditionally, unlike setBackEnabled, which checks against the opener.
		Ball.setBackEnabled(true);
		Ball.setReStartEnabled(true);
		inputType = 0;
	}

	/**
	 * Actor procedure that sends an INVERTPLEASE message to the State
	 */
	public void doInvert() {
		inputType = INVERTPLEASE;
		current.receive(INVERTPLEASE);
		inputType = 0;
	}
    
    /**
	 * Actor procedure that sends a CYCLEPLEASE message to the State
	 */
	public void doCycle() {
		inputType = CYCLEPLEASE;
		current.receive(CYCLEPLEASE);
		inputType = 0;
	}

	/**
	 * Actor procedure that sends a SWITCHPLEASE message to the State
	 */
	public void doSwitch() {
		inputType = SWITCHPLEASE;
		current.receive(SWITCHPLEASE);
		inputType = 0;
	}

	/**
	 * Actor procedure that sends a ZOOMPLEASE message to the State
	 */
	public void doZoom() {
		inputType = ZOOMPLEASE;
		current.receive(ZOOMPLEASE);
		inputType = 0;
	}

	/**
	 * Actor procedure that sends a YESPLEASE message to the State
	 */
	public void doYes() {
		inputType = YESPLEASE;
		current.receive(YESPLEASE);
		inputType = 0;
	}

	/**
	 * Actor procedure that sends a NOTHANKS message to the State
	 */
	public void doNo() {
		inputType = NOTHANKS;
		current.receive(NOTHANKS);
		inputType = 0;
	}

	/**
	 * Actor procedure that sends an INPUT message to the State if only if the
	 * string is of an appropriate form. Currently no error message is posted if
	 * the form is wrong.
	 */
	public void doInput() {
		System.out.println("Diagram.doInput()");
		
		/*
         * Allow input in welcome panel and constant links.
         */
          
		if (current instanceof Welcome | ((current.getFocussedObject() instanceof LinkText) 
                & (Ball.getFieldText().equals("(") 
                | Ball.getFieldText().equals(")") 
                | Ball.getFieldText().equals("{") 
                | Ball.getFieldText().equals("}") 
                | Ball.getFieldText().equals("[") 
                | Ball.getFieldText().equals("]") 
                | Ball.getFieldText().equals("+") 
                | Ball.getFieldText().equals("-") 
                | Ball.getFieldText().equals("*") 
                | Ball.getFieldText().equals("=") 
                | Ball.getFieldText().equals(" ")))) {
			
            current.receive(INPUT);	
		
        } else if (Ball.getFieldText().equals("del")) {
			
            System.out.println("del -1");
            // gets around using textBox to delete
			current.receive(DELETE);
		
        } else if (Ball.getFieldText().equals("ins")) {
			
            // gets around rigid usage of textBox to insert stuff
			current.receive(INSERT);
		
        } else if (Ball.getFieldText().equals("flip")) {
			
			current.receive(FLIP);
		
        } else if (Ball.getFieldText().equals("tab")) {
			
			current.receive(TAB);
		
        } else if (Ball.getFieldText().equals("backtab")) {
			
			current.receive(BACKTAB);
		
        } else { 
            
			System.out.println("Diagram.doInput");
			// Parsing the field text sets what the check below reads through Ball.expressionOk,
			// getInputNode and isConstant.
			equationOk = false;
			inputType = INPUT;
			Ball.eatString(Ball.getFieldText());
			
            System.out.println("expressionOk = " + Ball.expressionOk());
            System.out.println("Ball.getVar(Ball.getInputNode() = " + Ball.getVar(Ball.getInputNode()));
            System.out.println("Ball.isConstant(Ball.getInputNode()) = " + Ball.isConstant(Ball.getInputNode()));
        
            // The & evaluates getVar and isConstant even when the expression failed to parse.
            // Input is sent only if it parsed and names a variable or a constant.
            if (Ball.expressionOk() & ((Ball.getVar(Ball.getInputNode()) != null) | Ball.isConstant(Ball.getInputNode()))) {
                
                System.out.println("do current.receive");
                current.receive(INPUT);
			
            } else {
		
                getGreenBox1().setVisible(false);
                getGreenBox2().setVisible(false);
				// A rejected entry only hides the green boxes and clears newEntryOk; no message is
				// shown.
				newEntryOk = false;
                System.out.println("newEntryOk = " + newEntryOk);
			}
		}
		inputType = 0;
	}

	/** Draws the welcome display on this panel. */
	public void welcome(Graphics2D g) {

		TextLayout tL0 = new TextLayout("Welcome to Balloon Calculus!", Ball
				.getF(), g.getFontRenderContext());

		TextLayout tL1 = new TextLayout(
				"If you are new to this fun way of doing calculus, you may like to",
				Ball.getF(), g.getFontRenderContext());

		TextLayout tL2 = new TextLayout(
				"sit back and watch a worked example, before trying some yourself.",
				Ball.getF(), g.getFontRenderContext());

		TextLayout tL3 = new TextLayout(
				"Just click the 'Forward' button, or type 'Alt-A'. Good luck!",
				Ball.getF(), g.getFontRenderContext());

		g.setColor(fillColor);
		// Ellipse and rectangle sizes come from the widest line and the title's descent. For
		// example, an advance of 400 gives an ellipse 700 wide and a rectangle 500 wide.
		float ellWidth = tL1.getAdvance() * (7f / 4f);
		float ellHeight = (90f + tL0.getDescent()) * (5f / 2f);

		// w and h come from the last paintComponent, so painting must run before this call.
		g.fill(new Ellipse2D.Double(w / 2f - ellWidth / 2f, h / 2f - ellHeight
				/ 2f, ellWidth, ellHeight));
		g.setColor(Color.black);
		g.draw(new Ellipse2D.Double(w / 2f - ellWidth / 2f, h / 2f - ellHeight
				/ 2f, ellWidth, ellHeight));
        if (Ball.getLivePanel() == this) {
		g.setColor(Color.white);
        } else {
            g.setColor(Ball.grey());
        }
		float rectWidth = tL1.getAdvance() * (5f / 4f);
		float rectHeight = (90f + tL0.getDescent()) * (3f / 2f);

		g.fill(new Rectangle2D.Double(w / 2f - rectWidth / 2f, h / 2f
				- rectHeight / 2f, rectWidth, rectHeight));
		g.setColor(Color.black);
		g.draw(new Rectangle2D.Double(w / 2f - rectWidth / 2f, h / 2f
				- rectHeight / 2f, rectWidth, rectHeight));

		// The four lines sit 30 apart, centred on h/2 at offsets -45, -15, 15 and 45.
		tL0.draw(g, w / 2f - tL0.getAdvance() / 2f, h / 2 - 45f
				+ tL0.getDescent());
		tL1.draw(g, w / 2f - tL1.getAdvance() / 2f, h / 2f - 15f
				+ tL1.getDescent());
		tL2.draw(g, w / 2f - tL2.getAdvance() / 2f, h / 2f + 15f
				+ tL2.getDescent());
		tL3.draw(g, w / 2f - tL3.getAdvance() / 2f, h / 2f + 45f
				+ tL3.getDescent());
	}

	/**
	 * Overridden method to do the background colour, brighter if this is the
	 * live panel, and a border.
	 * 
	 * @param graphics
	 *            container supplied by OS.
	 */
	public void paintComponent(Graphics graphics) {
		
        super.paintComponent(graphics);

		// Size is re-read on every paint so the welcome layout follows resizing.
		w = getSize().width;		
		h = getSize().height;
		
		g2 = ((Graphics2D) graphics);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				    		RenderingHints.VALUE_ANTIALIAS_ON);
		
		if (Ball.getLivePanel() == this) {
			// fillColor is transient and is recomputed on every paint, so it need not be
			// serialized.
			fillColor = Ball.yellback;
		} else {
			fillColor = Ball.dullback;
		}
	
        // first color the background of drawing pad
        
		g2.setColor(fillColor);
		g2.fillRect(0, 0, (int) w - 1, (int) h - 1);
        
        // then draw a border
        
		g2.setColor(Color.GRAY);
		// The border is inset by 1 pixel so it sits inside the filled area.
		g2.draw3DRect(1, 1, (int) w - 3, (int) h - 3, true);
		g2.setColor(Color.black);
	}
}
