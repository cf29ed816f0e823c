/*
 * Handles editor messages for a map diagram by building a new MapState from the current one,
 * applying the edit to that new state and making it live. Each handled branch of receive first
 * creates forwardState from this state, because the helper methods write into forwardState's nod
 * stack and focus. Edits to links, texts and shapes go through each object's getSuccessor() rather
 * than the object under focus. After the edit, receive resets the panel's request, usually also
 * its input type, and calls forwardState.goLive(this); codes it does not handle fall through to
 * FreeState.receive.
 */
package bal;

import java.awt.geom.Point2D;

public class MapState extends FreeState {

	/**
	 * Highlight-area codes matched against getHighlightArea() results and passed as the side to
	 * insertNewBracket: MAIN is 0, LEFT 1 and RIGHT 2.
	 */
	private int LEFT = 1;

	private int MAIN = 0;

	private int RIGHT = 2;

	/**
	 * Starting state for a diagram: back and restart are turned off and nothing has focus.
	 */
	public MapState(Diagram panel) {
		super(panel);
		setBackEnabled(false);
		setReStartEnabled(false);
		setFocussedObject(null);
	}

	/**
	 * Copy constructor used by newInstance and by every branch of receive that builds
	 * forwardState.
	 */
	public MapState(FreeState s) {
		super(s);
	}

	@Override
	public String toString() {
		return "MapState " + serialNumber;
	}

	public FreeState newInstance() {
		return new MapState(this);
	}

	/**
	 * Before the inherited go-live runs, switches Ball to text input only, with zoom, cycle and
	 * swotch turned off.
	 */
	public void stateGoLive() {
		Ball.setZoomEnabled(false);
		Ball.setCycleEnabled(false);
		Ball.setSwotchEnabled(false);
		Ball.setTextEnabled(true);
		super.stateGoLive();
	}

	/**
	 * Replaces one text in a chain with a new text of the class the typed string selects, and
	 * records it in the given state. "*", "+" and "-" give operator texts, a single space gives a
	 * blank, any of "(", "{", "[" gives an opening text and any of ")", "}", "]" a closing one
	 * that keeps the actual character, "=" gives an equals text, and every other string gives a
	 * plain LinkText holding it; for example "{" yields a LinkTextOpen built with "{". The parent
	 * of linkText must be a LinkTextHolder.
	 */
	public static void inputText(String inputString, LinkText linkText,
			State state) {
		LinkText pastText = linkText;
		LinkTextHolder textHolder = (LinkTextHolder) pastText.getParent();
		LinkText presentLinkText = null;
		 if (inputString.equals("*")) {
			presentLinkText = new LinkTextMul(textHolder, Ball.getF());
		} else if (inputString.equals("+")) {
			presentLinkText = new LinkTextAdd(textHolder, Ball.getF());
		} else if (inputString.equals("-")) {
			presentLinkText = new LinkTextSub(textHolder, Ball.getF());
		} else if (inputString.equals(" ")) {
			presentLinkText = new LinkTextBlank(textHolder);
		} else if (inputString.equals("(")|inputString.equals("{")|inputString.equals("[")) {
			presentLinkText =new LinkTextOpen(inputString, textHolder, Ball.getF()); 
		} else if (inputString.equals(")")|inputString.equals("}")|inputString.equals("]")) {
			presentLinkText =new LinkTextClose(inputString, textHolder, Ball.getF());
		} else if (inputString.equals("=")) {
			presentLinkText =new LinkTextEquals(textHolder, Ball.getF());
		}
		 else { 
				presentLinkText =new LinkText(inputString, textHolder, Ball.getF());
		}
		 // The swap is made in four places that must agree: the holder's own list, the state's nod
		 // stack (old text out, new one pushed), the state's focus, and the chain links updated by
		 // replaceWith.
		 textHolder.replace(pastText, presentLinkText);
		state.getNodStack().remove(pastText);
		state.getNodStack().push(presentLinkText);
		state.setFocussedObject(presentLinkText);
		pastText.replaceWith(presentLinkText);
	}

	/**
	 * Adds a blank in the MapShape holding the successor of the given text and makes it the
	 * focused nod of forwardState; forwardState must already be set, as receive does before
	 * calling.
	 */
	public void insertNewBlank(LinkText linkText) {
		LinkText linkTextSuc = (LinkText) linkText.getSuccessor();
		MapShape mapShape = (MapShape) linkTextSuc.getParent();
		LinkTextBlank linkTextBlank = new LinkTextBlank(mapShape);
		mapShape.addText(linkTextBlank);
		forwardState.getNodStack().push(linkTextBlank);
		forwardState.setFocussedObject(linkTextBlank);
		// insertNextNod links the blank into the chain right after the successor text.
		linkTextSuc.insertNextNod(linkTextBlank);

	}

	/**
	 * Adds a blank to the shape of the given link's successor and focuses it in forwardState,
	 * which must already exist.
	 */
	public void insertNewBlank(MapLink mapLink) {
		MapShape mapShapeSuc = (MapShape) ((MapLink) mapLink.getSuccessor()).getShape();
		LinkTextBlank linkTextBlank = new LinkTextBlank(mapShapeSuc);
		mapShapeSuc.addText(linkTextBlank);
		// chain the new blank after the last nod of the first text
		if (!mapShapeSuc.getTextStack().isEmpty())
			mapShapeSuc.getLastNod((LinkText)mapShapeSuc.getTextStack().get(0)).setNextNod(
						linkTextBlank);
		forwardState.getNodStack().push(linkTextBlank);
		forwardState.setFocussedObject(linkTextBlank);
	}

	/**
	 * Adds a bracket on one side of the successor link, with side LEFT or RIGHT. On LEFT the
	 * bracket takes the link's current in-neighbour as both its in and out and becomes the link's
	 * new in-neighbour; RIGHT does the same with the out-neighbour. A side is skipped if the
	 * original link already has a Bracket there, which is tested on mapLink, not on its successor.
	 */
	public void insertNewBracket(MapLink mapLink, int side) {
		MapLink mapLinkSuc = (MapLink)mapLink.getSuccessor();
		MapShape mapShapeSuc = (MapShape)(mapLinkSuc).getShape();
		Bracket bracket = new Bracket(mapShapeSuc);
		if ((side == LEFT) & !(mapLink.getIn() instanceof Bracket)) {
			bracket.setNextIn((mapLinkSuc).getNextIn());
			bracket.setNextOut((mapLinkSuc).getNextIn());
			(mapLinkSuc).setNextIn(bracket);
		} else if ((side == RIGHT) & !(mapLink.getOut() instanceof Bracket)) {
			bracket.setNextIn((mapLinkSuc).getNextOut());
			bracket.setNextOut((mapLinkSuc).getNextOut());
			(mapLinkSuc).setNextOut(bracket);
		}
		// The bracket goes onto the arrow's bracket stack whichever branch ran, including when
		// neither did.
		mapShapeSuc.getMapArrow().getBracketStack().push(bracket);
	}

	/**
	 * Joins the successor link to the balloon's successor, as its out-neighbour when leftRight is
	 * true and otherwise as its in-neighbour; receive passes hitFromLeft() as leftRight.
	 */
	public void mapLinkLinkTo(MapLink mapLink, Balloon balloon, boolean leftRight) {
		MapLink mapLinkSuc = (MapLink)(mapLink.getSuccessor());
		Balloon baloonSuc = balloon.getSuccessor();
		System.out.println("MapState.receive(RESET), getMapJustHit instanceof Balloon");
		if (leftRight) {
			System.out.println("MapState.receive(RESET), hitFromLeft");
			(mapLinkSuc).setNextOut(baloonSuc);
		} else {
			System.out.println("MapState.receive(RESET), hitFromRight");
			(mapLinkSuc).setNextIn(baloonSuc);
		}
	}
	
	/**
	 * Same joining rule as the balloon overload, with another link's successor as the neighbour.
	 */
	public void mapLinkLinkTo(MapLink mapLink, MapLink mapLinkStart, boolean leftRight) {
		MapLink mapLinkSuc = (MapLink)mapLink.getSuccessor();
		MapLink mapLinkStartSuc = (MapLink)(mapLinkStart.getSuccessor());
		if (leftRight) {
			(mapLinkSuc).setNextOut(mapLinkStartSuc);
		} else {
			(mapLinkSuc).setNextIn(mapLinkStartSuc);
		}
	}
	
	/**
	 * Same joining rule with a text's successor; nothing is joined when the text lies in a
	 * TextShape.
	 */
	public void mapLinkLinkTo(MapLink mapLink, LinkText linkText, boolean leftRight) {
		if (!(linkText.getShape() instanceof TextShape)) {
			MapLink mapLinkSuc = (MapLink)(mapLink.getSuccessor());
			LinkText linkTextSuc = (LinkText)linkText.getSuccessor();
			if (leftRight) {
				(mapLinkSuc).setNextOut(linkTextSuc);
			} else {
				(mapLinkSuc).setNextIn(linkTextSuc);
			}
		}
	}
	
	/**
	 * Detaches every nod from the arrow of the text's successor shape. It then shifts the left
	 * point of that arrow's lowest in-link by 20 in both x and y, for example from (100, 50) to
	 * (120, 70).
	 */
	public void breakPlease(LinkText text, Point2D p) {
		MapShape mapShapeSuc = (MapShape) text.getShape().getSuccessor();
		mapShapeSuc.getMapArrow().loseNods();
			Point2D leftPoint = mapShapeSuc.getMapArrow().getLowestInMapLink().getLeftPoint();
			leftPoint.setLocation(leftPoint.getX() + 20.0F, leftPoint.getY() + 20.0F);
	}	
	
	/**
	 * Chooses what to break from where the press landed and which area is highlighted, testing in
	 * this order. The left mouse area with LEFT highlighted detaches the successor link's in side,
	 * moves its left point by 20 and 20 and unfixes it; the right area with RIGHT does the same on
	 * the out side. A MAIN highlight, or a bracket missing either neighbour, detaches all of the
	 * arrow's nods; otherwise LEFT or RIGHT detaches only the in or out nods.
	 */
	public void breakPlease(Bracket bracket, Point2D p) {
		MapLink mapLinkSuc = (MapLink) bracket.getSuccessor();
		MapShape mapShapeSuc = (MapShape)bracket.getShape().getSuccessor();
		if ((bracket.getLeftMouseArea().contains(p))
		& (bracket.getHighlightArea() == LEFT)) {
			System.out
					.println("MapState break left mapLink");
			Point2D.Float leftPoint = mapLinkSuc.getLeftPoint();
			leftPoint.setLocation(leftPoint.getX() + (double) 20.0F,
					leftPoint.getY() + (double) 20.0F);
			mapLinkSuc.setNextIn(null);
			mapLinkSuc.setFixed(false);
		} else if ((bracket.getRightMouseArea().contains(p))
		& (bracket.getHighlightArea() == RIGHT)) {
			System.out
					.println("MapState break right mapLink");
			Point2D.Float rightPoint = mapLinkSuc.getRightPoint();
			rightPoint.setLocation(rightPoint.getX() + (double) 20.0F,
					rightPoint.getY() + (double) 20.0F);
			mapLinkSuc.setNextOut(null);
			mapLinkSuc.setFixed(false);
		} else if (  (bracket.getHighlightArea() == MAIN) |
		(bracket.getNextIn() == null)   |
		(bracket.getNextOut() == null)     ) {
			mapShapeSuc.getMapArrow().loseNods();
				Point2D.Float leftPoint = mapShapeSuc.getMapArrow().getLeftPoint();
				leftPoint.setLocation(leftPoint.getX() + (double) 20.0F,
						leftPoint.getY() + (double) 20.0F);
		} else if (bracket.getHighlightArea() == LEFT) {
			mapShapeSuc.getMapArrow().loseInNods();
		} else if (bracket.getHighlightArea() == RIGHT) {
			mapShapeSuc.getMapArrow().loseOutNods();
		}
	}

	/**
	 * Breaks the arrow of the link's successor shape. When the link is highlighted MAIN or lacks
	 * an in or out neighbour, all nods go and the arrow's left point moves by 20 and 20; otherwise
	 * only the in nods go for LEFT, or the out nods for RIGHT.
	 */
	public void breakPlease(MapLink mapLink, Point2D p) {
		MapLink mapLinkSuc = (MapLink)mapLink.getSuccessor();
		MapShape mapShapeSuc = (MapShape) mapLink.getShape().getSuccessor();
		if (  (mapLink.getHighlightArea() == MAIN) |
				(mapLink.getNextIn() == null)   |
				(mapLink.getNextOut() == null)     ) {
			mapShapeSuc.getMapArrow().loseNods();
				Point2D.Float leftPoint = mapShapeSuc.getMapArrow().getLeftPoint();
				leftPoint.setLocation(leftPoint.getX() + (double) 20.0F,
						leftPoint.getY() + (double) 20.0F);
		} else if (mapLink.getHighlightArea() == LEFT) {
			mapShapeSuc.getMapArrow().loseInNods();
		} else if (mapLink.getHighlightArea() == RIGHT) {
			mapShapeSuc.getMapArrow().loseOutNods();
		}
	}

	/**
	 * Handles message codes 12, 21, 18, 17, 19 and 22 as marked below and passes any other code to
	 * FreeState.receive.
	 */
	public void receive(int mess) {
		System.out.println(toString() + " MapState.receive");
		if (mess == 12) { // text entered
			// The forward state must exist before inputText, which writes the new text into its
			// nod stack and focus; the focus must be a LinkText, whose successor is the text
			// replaced.
			forwardState = new MapState(this);
			inputText(Ball.getFieldText(), (LinkText) (((LinkText) getFocussedObject()).getSuccessor()),
					forwardState);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (mess == 21) { // insert
			// With no focus, nothing is built or made live; a focused MapLink that is not a
			// MapArrow highlighted 0, LEFT or RIGHT still gets a new state with no edit.
			if (getFocussedObject() != null) {
				if (getFocussedObject() instanceof LinkText) {
					forwardState = new MapState(this);
					insertNewBlank((LinkText) getFocussedObject());
				} else if (getFocussedObject() instanceof MapLink) {
					MapLink mapLink = (MapLink) getFocussedObject();
					forwardState = new MapState(this);
					if ((mapLink instanceof MapArrow)
					& (mapLink.getHighlightArea() == 0)) {
						insertNewBlank(mapLink);
					} else if ((mapLink instanceof MapArrow)
					& ((mapLink.getHighlightArea() == LEFT)
					| (mapLink.getHighlightArea() == RIGHT))) {
						insertNewBracket(mapLink, mapLink
								.getHighlightArea());
					}
				}
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		} else if (mess == 18) { // delete
			forwardState = new MapState(this);
			if (getFocussedObject() instanceof LinkText) {
				LinkText linkText = (LinkText) getFocussedObject();
				LinkText linkTextSuc = (LinkText) linkText.getSuccessor();
				MapShape mapShape = (MapShape) linkTextSuc.getParent();
				// A focused blank is removed outright from the shape, the nod stack and the chain,
				// leaving no focus; any other text is swapped for a blank that takes the focus.
				if (linkText instanceof LinkTextBlank) {
					mapShape.removeText(linkTextSuc);
					forwardState.getNodStack().remove(
							linkTextSuc);
					linkTextSuc.leaveChain();
					forwardState.setFocussedObject(null);
				} else {
					LinkTextBlank linkTextBlank = new LinkTextBlank(
							mapShape);
					mapShape.replace(linkTextSuc,
							linkTextBlank);
					forwardState.getNodStack().remove(
							linkTextSuc);
					forwardState.getNodStack().push(
							linkTextBlank);
					forwardState
							.setFocussedObject(linkTextBlank);
					linkTextSuc.replaceWith(linkTextBlank);
				}
			} else if (getFocussedObject() instanceof MapArrow) {
				System.out.println("deleting?");
				MapArrow mapArrow = (MapArrow) getFocussedObject();
				// Deleting an arrow drops its whole successor shape: every nod of that shape, and
				// the shape itself, leave the forward state.
				MapShape mapShapeUp = (MapShape) mapArrow.getShape().getSuccessor();
				forwardState.getNodStack().removeAll(
						mapShapeUp.getNodStack());
				forwardState.getShapeStack().remove(
						mapShapeUp);
				forwardState.setFocussedObject(null);
			} else if (getFocussedObject() instanceof Bracket) {
				Bracket bracket = (Bracket) getFocussedObject();
				Bracket bracketSuc = (Bracket) ((Bracket) getFocussedObject()).getSuccessor();
				MapShape mapShapeSuc = (MapShape) bracket.getShape().getSuccessor();
				mapShapeSuc.getMapArrow().getBracketStack().remove(bracketSuc);
				// If the arrow's in or out neighbour is this bracket, it is rerouted past it: to
				// bracketSuc's out-neighbour when the focused bracket has no in-neighbour,
				// otherwise to bracketSuc's in-neighbour.
				if (mapShapeSuc.getMapArrow().getNextIn() == bracketSuc) {
					if (bracket.getNextIn() == null) {
						mapShapeSuc.getMapArrow().setNextIn(bracketSuc.getNextOut());						
					} else {
						mapShapeSuc.getMapArrow().setNextIn(bracketSuc.getNextIn());
					}
				}
				if (mapShapeSuc.getMapArrow().getNextOut() == bracketSuc) {
					if (bracket.getNextIn() == null) {
						mapShapeSuc.getMapArrow().setNextOut(bracketSuc.getNextOut());
					} else {
						mapShapeSuc.getMapArrow().setNextOut(bracketSuc.getNextIn());						
					}
				}

				// The bracket leaves both the shape's and the forward state's nod stacks.
				mapShapeSuc.getNodStack().remove(bracketSuc);
				forwardState.getNodStack().remove(bracketSuc);
				forwardState.setFocussedObject(null);
			}
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (mess == 17) { // reset
			forwardState = new MapState(this);
			if (getFocussedObject() instanceof LinkText) {
				System.out.println("shome Mishtake? join LinkText in MapShape? MapState.receive(RESET)");
			} else if (getFocussedObject() instanceof MapLink) {
				MapLink mapLink = (MapLink) getFocussedObject();
				// The focused link is joined to whatever getMapJustHit() returned, on the side
				// hitFromLeft() reports; a hit of any other type joins nothing.
				if (getMapJustHit() instanceof Balloon) {
					mapLinkLinkTo(mapLink, (Balloon)getMapJustHit(), hitFromLeft());
				} else if (getMapJustHit() instanceof MapLink) {
					mapLinkLinkTo(mapLink, (MapLink)getMapJustHit(), hitFromLeft());
				} else if (getMapJustHit() instanceof LinkText) {
					mapLinkLinkTo(mapLink, (LinkText)getMapJustHit(), hitFromLeft());
				}
			} else {
				System.out.println("wot kind of focus? MapState.receive(RESET)");
			}
				// Focus moves to the successor of the focused object in every case, so the focus
				// must be a MapFace.
				forwardState.setFocussedObject(((MapFace)getFocussedObject()).getSuccessor());
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (mess == 19) { // break
			System.out.println("MapState.recieve.BREAK 1");

			forwardState = new MapState(this);

			if (getFocussedObject() instanceof LinkText) {
				System.out.println("MapState.recieve.BREAK 2");
				// Both breakPlease calls pass the point where the panel was pressed; a focused
				// MapLink is cast to MapLink, so the MapLink overload handles it.
				breakPlease((LinkText) getFocussedObject(), panel.getPressedPoint());
			} else if (getFocussedObject() instanceof MapLink) {
				System.out.println("MapState.recieve.BREAK 3");
				MapLink mapLink = (MapLink) getFocussedObject();
				breakPlease((MapLink)mapLink, panel.getPressedPoint());
			}

			// Break and flip take the new focus from getMapFocus() rather than
			// getFocussedObject().
			forwardState.setFocussedObject(((MapFace) getMapFocus()).getSuccessor());
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (mess == 22) { // flip
			forwardState = new MapState(this);
			forwardState.setFocussedObject(((MapFace) getMapFocus()).getSuccessor());

			MapShape mapShape = null;
			Bracket bracket = null;
			if (getFocusShape() == null) {
				System.out.println("no focusShape? MapState.receive(FLIP)");
			} else if (getFocusShape() instanceof MapShape) {
				// Flip toggles the upper flag on the successor of the focus shape; any other kind
				// of focus shape only logs a message.
				MapShape mapShapeSuc = (MapShape) ((MapShape) getFocusShape()).getSuccessor();
				mapShapeSuc.setIsUpper(!mapShapeSuc.isUpper());
			} else {
				System.out.println("focusShape not a MapShape? MapState.receive(FLIP)");
			}
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else {
			super.receive(mess);
		}
	}
}
