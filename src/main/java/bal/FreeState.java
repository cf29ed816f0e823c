/*
 * Drives free editing of the diagram: most user actions arriving through receive or
 * diffReceiveMouse build a forwardState, usually a deep copy of this state made by the copy
 * constructor, edit that copy through the successors of the objects the user touched, and then
 * call forwardState.goLive(this). stateGoLive runs when a state is shown; it sets the Ball toolbar
 * switches, lays out and sizes the panel, and inspects the focussed object. From that check it
 * records in nodJustHit, mapJustHit, shapeJustHit, left and right what the focus overlaps, and
 * receive(17) later reads these to join them. Helper methods create, shift, join, break and delete
 * shapes, nods and link texts in the forward state. intFirstInput picks the next state from the
 * parsed input expression.
 */
package bal;

import bal.diff.AllDiffPlain;
import bal.diff.LeaveDiffTrail;
import bal.eq.LeaveEqTrail;
import bal.inte.AllIntPlain;
import bal.inte.IntConstant;
import bal.inte.IntPlain;
import bal.inte.IntSum;
import bal.inte.LeaveIntTrail;
import bal.inte.SingleOk;
import bal.inte.parts.NowZoomOutCancel;

import java.awt.Font;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.Node;

/**
 *
 * manipulate/create structures
 */

public class FreeState extends State {
	/**
	 * Set by stateGoLive to the Nod whose catchment the focus overlaps; receive(17) and
	 * balloonShapeGobbleTextShape read it when joining.
	 */
	private Nod nodJustHit;
	/**
	 * mapJustHit is the MapFace the focus overlaps, which may be a MapLink rather than a Nod;
	 * mapFocus is the focus itself when it is a MapFace; both are cleared at the start of each
	 * stateGoLive.
	 */
	private MapFace mapJustHit, mapFocus;
	/**
	 * Last result of setMouseHit(): the child found under the pressed point, or null when nothing
	 * was hit.
	 */
	private Object mouseHit;
	/**
	 * shapeJustHit is the shape owning mapJustHit and picks the join method in receive(17);
	 * focusShape is the shape owning the focus.
	 */
	private SuperShape shapeJustHit, focusShape;

	/**
	 * In the Nod-to-Nod search, left is true when the hit's left catchment holds the focus's right
	 * end, so the focus sits to its left; right is the mirror case. The gobble and marry methods
	 * read these to decide which end to join.
	 */
	private boolean left, right, over, under;
	/**
	 * Compared with MapLink.getHighlightArea(); receive and diffReceiveMouse set the highlight
	 * from the mouse area of the link that was pressed.
	 */
	protected int LEFT = 1, MAIN = 0, RIGHT = 2;// area of map arrows to
						// determine which type
						// of link is needed
	private float boxLeft, boxAttY;

	/**
	 * Index of focusShape in the shape stack, -1 when indexOf finds nothing; getNewFocus starts
	 * tabbing from it when there is no focus.
	 */
	private int focusShapeInt;

  /**
   * Adds nothing to State's no-argument constructor.
   */
  public FreeState(){
  }
	/**
	 * Starting state for a panel: there is no earlier state to go back or restart to, and nothing
	 * is focussed.
	 */
	public FreeState (Diagram panel) {
		super(panel);
		setBackEnabled(false);
		setReStartEnabled(false);
		setFocussedObject(null);
	}//  FreeState (Diagram panel)

	/**
	 * Builds the copy that an action edits; back and restart are switched on because fs now exists
	 * as an earlier state.
	 */
	public FreeState (FreeState fs) {
		// deep clone of all shapes of fs
		Stack mapShapeStack = new Stack();
		// The panel is shared with fs, not copied; State's no-argument constructor runs first,
		// since no super(...) call is made.
		super.panel = fs.getPanel();
		// Carried over so getNewFocus tabs from the same shape in the copy.
		setFocusShapeInt(fs.getFocusShapeInt());
		setBackEnabled(true);
		setReStartEnabled(true);

		// First pass clones every shape except a non-line MapShape, in stack order, so the nods
		// that maps link to have successors before any map is cloned.
		for (int shapeIndex = 0; shapeIndex < fs.getShapeStack().size(); shapeIndex++) {
			SuperShape ss = (SuperShape) fs.getShapeStack().get(shapeIndex);
			// Non-short-circuit & evaluates both tests; a LineShape is cloned in this pass even
			// when it is also a MapShape.
			if (ss instanceof MapShape & !(ss instanceof LineShape)){
				mapShapeStack.push(ss);
				// don't clone any mapShapes yet, first need
						// to clone the
						// 'successor' of the Nod's of other
						// Shapes they link 
			} else {
				// The getSuccessor() calls below and in the second pass expect newInstance to have
				// recorded the clone as the successor of ss.
				SuperShape fssNew = ss.newInstance();
				// Only one neighbour link is copied: the next shape is looked at only when there
				// is no previous shape. A neighbour later in the stack has no successor yet, so
				// the link is left unset here.
				if (ss.getPreShape() != null){
					if (ss.getPreShape().getSuccessor() != null){// if predecessor 
								// does not have clone yet, leave successor null
						fssNew.setPreShape(ss.getPreShape().getSuccessor());
					}
				} else if (ss.getNextShape() != null){
					if (ss.getNextShape().getSuccessor() != null){// if successor 
								// does not have clone yet, leave successor null
						fssNew.setNextShape(ss.getNextShape().getSuccessor());
					}
				}				
				// add the Nod objects to nodStack
				// and the Nod and Line objects to shapeChildStack
				this.getShapeStack().push(fssNew);
				// The clone's nods go both into the nod stack, which stateGoLive searches for join
				// targets, and into the shape child stack together with its lines.
				this.getNodStack().addAll(fssNew.getNodStack());
				this.getShapeChildStack().addAll(fssNew.getNodStack());
				this.getShapeChildStack().addAll(fssNew.getLineStack());
			}
		}//  for (int i = 0; i < fs.shapeStack.size(); i++), in this loop all 
														// non map shapes
		// get their 'successor's
		// mapShapes are taken out so the Nods they
		// link to are not cloned more than once

		for (int shapeIndex = 0; shapeIndex < mapShapeStack.size(); shapeIndex++){
			// all 'successor's exist so can be linked
			MapShape fssNew =(MapShape)((MapShape) mapShapeStack.get(shapeIndex)).newInstance();
			// The arrow and its brackets join the nod stack as well, so the catchment search in
			// stateGoLive can find map ends.
			getNodStack().add(fssNew.getMapArrow()); 
			getNodStack().addAll(fssNew.getMapArrow().getBracketStack()); 
			this.getShapeStack().push(fssNew);
			this.getNodStack().addAll(fssNew.getNodStack());
			this.getShapeChildStack().addAll(fssNew.getNodStack());
			this.getShapeChildStack().addAll(fssNew.getLineStack());
		}

		// The special shapes are pointed at their clones; each stays unset when fs had none.
		if (fs.getOurShape() != null)
			this.setOurShape(fs.getOurShape().getSuccessor());
		if (fs.getOpenShape() != null)
			this.setOpenShape((BalloonShape) fs.getOpenShape().getSuccessor());
		if (fs.getMainLineShape() != null)
			this.setMainLineShape((LineShape) fs.getMainLineShape().getSuccessor());
		if (fs.getMainLabelShape() != null)
			this.setMainLabelShape((LabelShape) fs.getMainLabelShape().getSuccessor());

		// returnState is shared with fs, not cloned.
		this.setReturnState(fs.getReturnState());
	}//  FreeState (FreeState fs)
	@Override
	public String toString () {
		// serialNumber comes from State.
		return ("FreeState " + serialNumber);
	}//  public String toString ()

	/**
	 * Called when this state is shown: sets the toolbar, lays out and sizes the panel, stretches
	 * the main line, then examines the focus to decide whether break and reset (join) are offered,
	 * storing any overlapped object for receive(17).
	 */
	@Override
	public void stateGoLive () {
		// Buttons common to free editing; the focus section further down decides reset, break and
		// text.
		Ball.setOpenEnabled(true);
		Ball.setPrintEnabled(false);
		Ball.setHintEnabled(true);
		Ball.setYesEnabled(false);
		Ball.setYesVisible(false);
		Ball.setNoEnabled(false);
		Ball.setNoVisible(false);
		Ball.setBackEnabled(isBackEnabled());
		Ball.setReStartEnabled(isReStartEnabled());
		Ball.setProdShapeEnabled(true);
		Ball.setChainShapeEnabled(true);
		Ball.setPlainShapeEnabled(true);
		Ball.setBigTextEnabled(true);
		Ball.setMapLinkEnabled(true);
		// The text box stays hidden during free editing; diffGoLive shows it.
		panel.getTextBox().setVisible(false);
		// Invert is switched off except in ChainState; zoom, cycle and swotch buttons are switched
		// off except in ChainState and ProdState, where they are left as they were.
		if (!(this instanceof ChainState))Ball.setInvertEnabled(false);

		if (!(this instanceof ChainState) & !(this instanceof ProdState)) {
			Ball.setZoomEnabled(false);
			Ball.setCycleEnabled(false);
			Ball.setSwotchEnabled(false);
			Ball.setCycleChainEnabled(false);
			Ball.setSwotchChainEnabled(false);
		}//  if (!(this instanceof ChainState) &! (this instanceof ProdState))

		// setPreferredWidth below depends on the positions that layShapes and setBoxx produce, so
		// this order is needed.
		panel.setBoxText("Use");
		setAndShowAllShapes();
		panel.layShapes();
		panel.setBoxx();
		// width needed is the farthest right of the box and the shapes
		panel.setPreferredWidth(Math.max(600f, Math.max(getBoxLeft() + 20, getRightLimit())));
		panel.setPreferredHeight(Math.max(400f, getLowLimit()));
		// Totals are the preferred size cut to whole pixels.
		panel.setTotalRight((int) panel.getPreferredWidth());
		panel.setTotalBottom((int) panel.getPreferredHeight());

		// The main line's first LineThing is stretched across the panel, 15 in from the left and
		// 45 in from the preferred right edge, keeping its heights; setAreas rebuilds its hit
		// areas for the new ends.
		if (getMainLineShape() != null) {
			LineThing slLineThing = (LineThing) getMainLineShape().getLineStack()
			.get(0);
			slLineThing.getLeftPoint().setLocation(panel.getX() + 15, 
			slLineThing.getLeftPoint().getY());
			slLineThing.getRightPoint().setLocation(
			 panel.getX() + (panel.getPreferredWidth() - 45), slLineThing.getRightPoint()
					.getY());
			slLineThing.setAreas();
		}//  if (getMainLineShape() != null)

		Object focussedObject = getFocussedObject();

		// Join results are reset on each showing; shapeJustHit is not cleared here but is
		// rewritten at the end when a hit is found.
		mapFocus = null;
		mapJustHit = null;
		nodJustHit = null;
		right = false;
		left = false;

		// With no focus there is nothing to join or break.
		if (focussedObject == null) {
			Ball.setResetEnabled(false);
			Ball.setBreakEnabled(false);
		} else {//   focussedObject != null
			// The focus must be a ShapeChild; its shape's index is kept for tabbing.
			focusShape = ((ShapeChild) focussedObject).getShape();
			setFocusShapeInt(getShapeStack().indexOf(focusShape));

			// Only when this state's class and the text box's class are in the same package does
			// the focus shape become ourShape.
			if ((focusShape != null) & (this.getClass().getPackage() == panel.getTextBox().getClass().getPackage())){
				setOurShape(focusShape);
			}

			// Break is offered only when the focus is connected: for a map, when it has an in or
			// out end; for other shapes, when a previous or next shape exists. A TextShape focus
			// never offers break.
			if (focusShape instanceof MapShape ) {
				if (focussedObject instanceof LinkText) {
					if ((((MapShape) focusShape).getIn() == null)& (((MapShape) focusShape).getOut() == null)) {
						Ball.setBreakEnabled(false);// a mapLink with just Text - presumably
								// newly created
					} else {
						Ball.setBreakEnabled(true);
					}
				} else {
					// Any focus in a MapShape other than a LinkText is taken to be a MapLink here.
					mapFocus = (MapLink) focussedObject;
					if ((mapFocus.getNextIn() == null) & (mapFocus.getNextOut() == null)) {
						Ball.setBreakEnabled(false);// map just made, not connected
					} else {
						Ball.setBreakEnabled(true);
					}
				}
			} else if (focusShape instanceof TextShape ) {
				Ball.setBreakEnabled(false);
				// as if broken away from all
				Ball.setTextEnabled(true);// open to typing into the text
			} else if ((focusShape.getPreShape() != null) | (focusShape.getNextShape() != null)) {
				Ball.setBreakEnabled(true);
			} else {
				Ball.setBreakEnabled(false);
			}// 3 steps

			// The join search runs only for a MapFace focus that is not a ButtonText; for a
			// ButtonText focus reset is left as it was.
			if (!(focussedObject instanceof MapFace)){
				Ball.setResetEnabled(false);
			} else if (!(focussedObject instanceof ButtonText)){
				
				mapFocus = (MapFace) focussedObject;

				// Scans the nod stack in order and stops at the first object whose catchment meets
				// an end of the focus; each element is cast to MapFace. Reset may be switched
				// several times during the scan and the last setting stands, unless no hit is
				// found.
				int ctr = 0;
				while (!left & !right & ctr < getNodStack().size()) {
					MapFace check = (MapFace) getNodStack().get(ctr);
					if (check != mapFocus) {
						// Nod to Nod: the focus's right end in check's left catchment sets left,
						// its left end in check's right catchment sets right.
						if (check instanceof Nod & mapFocus instanceof Nod) {
							// this includes balloons and links
							if (check.getLeftCatchment().contains(mapFocus.getRightPoint())) {
								mapJustHit = check;
								nodJustHit = (Nod) check;
								left = true;
							} else if (check.getRightCatchment().contains(mapFocus.getLeftPoint())) {
								mapJustHit = check;
								nodJustHit = (Nod) check;
								right = true;
							}
							if (((Nod) focussedObject).getNextNod() == null | (((Nod) focussedObject).getPreNod() == null)) {
								// focus still has a free end to join
								if (nodJustHit == null) {
									Ball.setResetEnabled(false);
								} else {
									SuperShape shapeJustHit = nodJustHit.getShape();
									// & binds tighter than |, so this is four alternatives.
									// Example: check to the right of the focus (left set), the
									// focus's next nod null and check's previous nod null satisfy
									// the second one; reset then follows the TextShape and isUpper
									// tests below.
									if (right & nodJustHit.getNextNod() == null 
										& (((Nod) focussedObject).getPreNod() == null) 
										|left & nodJustHit.getPreNod() == null 
										& (((Nod) focussedObject).getNextNod() == null) 
										|(left | right) & nodJustHit.getPreNod() == null & nodJustHit.getNextNod() == null 
										& (nodJustHit instanceof LinkText)
										|(left | right) & (((Nod) focussedObject).getPreNod() == null) 
										& (((Nod) focussedObject).getNextNod() == null) 
										& (focussedObject instanceof LinkText)){
										// the free ends of the two Nods face each other,
										// or either Nod is an unconnected LinkText
										System.out.println("nodJustHit = " + nodJustHit);
										System.out.println("focus = " + focussedObject);
										// A TextShape on either side joins regardless of isUpper;
										// otherwise both nods need the same isUpper() value.
										if (shapeJustHit instanceof TextShape |focusShape instanceof TextShape) {
											Ball.setResetEnabled(true);
											// if either is TextShape is ok
										} else if (nodJustHit.isUpper() == ((Nod) focussedObject).isUpper()) {
											Ball.setResetEnabled(true);
										} else {
											Ball.setResetEnabled(false);
										}
									} else {
										Ball.setResetEnabled(false);
									}
								}
							} else {// can't join up nod that already has connections at both ends
								Ball.setResetEnabled(false);
							}
						} else if (check instanceof Nod) {//   check is Nod, mapFocus is Link
							if (check instanceof Balloon & mapFocus instanceof MapLink) {
								if (((MapLink)mapFocus).getHighlightArea() != LEFT & (check.getTopCatchment().contains(mapFocus.getRightPoint())|(check.getBottomCatchment().contains(mapFocus.getRightPoint())))){
									mapJustHit = check;
									nodJustHit = (Nod) check;
									left = true;
								}else if (((MapLink)mapFocus).getHighlightArea() != RIGHT & (check.getTopCatchment().contains(mapFocus.getLeftPoint())|(check.getBottomCatchment().contains(mapFocus.getLeftPoint())))){
									mapJustHit = check;
									nodJustHit = (Nod) check;
									right = true;
								}
								Ball.setResetEnabled(true);
							}else if ((check instanceof LinkText) & (mapFocus instanceof MapLink)){
								// A LinkText counts only when it belongs to neither a TextShape
								// nor a MapShape; otherwise reset is not touched for this check.
								if ((!(((LinkText) check).getShape() instanceof TextShape)&(!(((LinkText) check).getShape()instanceof MapShape)))){
									if (((MapLink)mapFocus).getHighlightArea() != LEFT & (check.getTopCatchment().contains(mapFocus.getRightPoint())|(check.getBottomCatchment().contains(mapFocus.getRightPoint())))){
										mapJustHit = check;
										nodJustHit = (Nod) check;
										left = true;
									}else if (((MapLink)mapFocus).getHighlightArea() != RIGHT & (check.getTopCatchment().contains(mapFocus.getLeftPoint())| (check.getBottomCatchment().contains(mapFocus.getLeftPoint())))){
										mapJustHit = check;
										nodJustHit = (Nod) check;
										right = true;
									}
									Ball.setResetEnabled(true);
								}
							} else {
								Ball.setResetEnabled(false);
							}
						} else if (mapFocus instanceof Nod) { //   mapFocus is Nod, check is Link
							if (mapFocus instanceof Balloon & check instanceof MapLink){
								if (check.getLeftCatchment().contains( mapFocus.getTopPoint()) 
								|| check.getLeftCatchment().contains(mapFocus.getBottomPoint())) {
									mapJustHit = check;
									left = true;
								} else if (check.getRightCatchment().contains(mapFocus.getTopPoint()) 
								|| check.getRightCatchment().contains(mapFocus.getBottomPoint())) {
									mapJustHit = check;
									right = true;
								}
								Ball.setResetEnabled(true);
							}else if (mapFocus instanceof LinkText
							& (check instanceof MapLink)) {
								if ((!(((LinkText) mapFocus).getShape() instanceof TextShape) & (!(((LinkText) mapFocus).getShape()instanceof MapShape)))) {
									if (check.getLeftCatchment().contains( mapFocus.getTopPoint()) 
									|| check.getLeftCatchment().contains(mapFocus.getBottomPoint())) {
										mapJustHit = check;
										left = true;
									} else if (check.getRightCatchment().contains(mapFocus.getTopPoint()) 
										|| check.getRightCatchment().contains(mapFocus.getBottomPoint())) {
										mapJustHit = check;
										right = true;
									}
									Ball.setResetEnabled(true);
								}
							} else {
								Ball.setResetEnabled(false);
							}
						} else if ((mapFocus instanceof MapLink) & (check instanceof MapLink)) {
							if (((MapLink)mapFocus).getHighlightArea() == MAIN & (check.getLeftCatchment().contains(mapFocus.getTopPoint()) | check.getLeftCatchment().contains(mapFocus.getBottomPoint()))) {
								mapJustHit = check;
								left = true;
							}else if (((MapLink)mapFocus).getHighlightArea() == MAIN & (check.getRightCatchment().contains(mapFocus.getTopPoint()) | check.getRightCatchment().contains(mapFocus.getBottomPoint()))) {
								mapJustHit = check;
								right = true;
							}else if (((MapLink)mapFocus).getHighlightArea() != LEFT & (check.getTopCatchment().contains(mapFocus.getRightPoint())|(check.getBottomCatchment().contains(mapFocus.getRightPoint())))){
								mapJustHit = check;
								left = true;
							}else if (((MapLink)mapFocus).getHighlightArea() != RIGHT & (check.getTopCatchment().contains(mapFocus.getLeftPoint())|(check.getBottomCatchment().contains(mapFocus.getLeftPoint())))){
								mapJustHit = check;
								right = true;  
							}
							Ball.setResetEnabled(true);
						} else {
							Ball.setResetEnabled(false);
						}
					}//   if (check != mapFocus)
					ctr++;
				}//   while (!left & !right & ctr < getNodStack().size())

				// No hit: reset stays off. Otherwise the hit's shape decides in receive(17) which
				// join is made.
				if (mapJustHit == null) {
					Ball.setResetEnabled(false);
				} else {
					shapeJustHit = mapJustHit.getShape();
				}
			}
		}//    else !(focussedObject == null)
	}//  stateGoLive

	/**
	 * Gives the editable copy used by most actions; as written here the result is always a
	 * FreeState built by the copy constructor.
	 */
	public FreeState newInstance () {
		return (new FreeState((FreeState) this));
	}//  public FreeState newInstance ()

	/**
	 * Shows the state with the text box visible and, until the box has been dragged, places it
	 * beside ourShape, which must be set.
	 */
	public void diffGoLive () {
		
		
		panel.getTextBox().setVisible(true);
		setAndShowAllShapes();
		panel.layShapes();
		// isFresh turns false once boxNeedsShifting has moved the box. Example: ourShape with no
		// next shape, right bound 300 and top 100 puts the box at left 320, y 70. With a next
		// shape that is not a LineShape the box goes under ourShape, or 5 below the shape holding
		// the lower post map. A LineShape with a next shape leaves the box where it was.
		if (isFresh()) {// box has not been moved by dragging textBox
			if (getOurShape().getNextShape() == null) {
				setBoxLeft(getOurShape().getRightBound() + 20); 
				setBoxAttY(getOurShape().getTopBound() - 30);
			} else if (!(getOurShape() instanceof LineShape)) {
				setBoxLeft(getOurShape().getLeftBound());
				if (getOurShape().getPostMapLower() == null){
					setBoxAttY(getOurShape().getLowBound() + 20);
				} else {
					setBoxAttY(getOurShape().getPostMapLower().getShape().getLowBound() + 5);
				}
			}
		}
		// Unlike stateGoLive, the box position is not counted in the width and the main line ends
		// 15 in from the right instead of 45.
		panel.setPreferredWidth(Math.max(600f, getRightLimit()));
		panel.setPreferredHeight(Math.max(400f, getLowLimit()));
	
		if (getMainLineShape() != null) {
			LineThing slLineThing = (LineThing) getMainLineShape().getLineStack()
				.get(0);
			slLineThing.getLeftPoint().setLocation(panel.getX() + 15, 
			slLineThing.getLeftPoint().getY());
			slLineThing.getRightPoint().setLocation(
			 panel.getX() + (panel.getPreferredWidth() - 15), slLineThing.getRightPoint()
					.getY());
			slLineThing.setAreas();
		}//  if (getMainLineShape() != null)
	}//  diffGoLive ()

	/**
	 * Moves on to a LeaveDiffTrail state built from this one; forwardState must be assigned before
	 * carryFocus, which writes into it.
	 */
	public void leaveDiffTrail () {
		forwardState = new LeaveDiffTrail(this);
		carryFocus();
		panel.setInputType(0);
		panel.setRequested(0);
		forwardState.goLive(this);
	}//  leaveDiffTrail ()


	/**
	 * Same sequence with a LeaveIntTrail state.
	 */
	public void leaveIntTrail () {
		forwardState = new LeaveIntTrail(this);
		carryFocus();
		panel.setInputType(0);
		panel.setRequested(0);
		forwardState.goLive(this);
	}//  leaveIntTrail ()

	/**
	 * Same sequence with a LeaveEqTrail state.
	 */
	public void leaveEqTrail () {
		forwardState = new LeaveEqTrail(this);
		carryFocus();
		panel.setInputType(0);
		panel.setRequested(0);
		forwardState.goLive(this);
	}//  leaveEqTrail ()

	/**
	 * Needs forwardState to be set; a null focus stays null in the next state.
	 */
	public void carryFocus () {
		ShapeChild focus = (ShapeChild) getFocussedObject();
		if (focus == null) {
			forwardState.setFocussedObject(null);
		} else {
			forwardState.setFocussedObject(focus.getSuccessor());// not already made = null
		}
	}//  public void carryFocus ()

	/**
	 * Successor of the focus, or null when the focus is not a ShapeChild, null included.
	 */
	public ShapeChild getFocusSuc () {
		if (getFocussedObject() instanceof ShapeChild) {
			return (ShapeChild) ((ShapeChild) getFocussedObject()).getSuccessor();
		}
		return null;
	}//  public ShapeChild getFocusSuc ()


	/**
	 * Appends a closing ']' link text to the forward text of both the right-bottom balloon and the
	 * top balloon of newSS, adding each to its holder and chaining it after its balloon.
	 */
	public void addClosure (SuperShape newSS) {
		LinkTextClose ltc1 = new LinkTextClose("]", newSS.getRightBottom().getForwardText());
		newSS.getRightBottom().getForwardText().addText(ltc1);
		newSS.getRightBottom().insertNextNod(ltc1);
		LinkTextClose ltc2 = new LinkTextClose("]", newSS.getTop().getForwardText());
		newSS.getTop().getForwardText().addText(ltc2);
		newSS.getTop().insertNextNod(ltc2);
	}


	/**
	 * Mouse handling while the text box is in use: compares press and release points to tell a
	 * click from a drag, and first lets boxNeedsShifting take presses that fall inside the box.
	 */
	public void diffReceiveMouse () {     
		setMouseHit();
		// boxNeedsShifting moves and redraws the box when the press was inside it; a true result
		// stops this click being handled here.
		if ((panel.getReleasePoint().equals(panel.getPressedPoint())) & (!boxNeedsShifting())) {
			System.out.println("2");

			// Clicking the focus again, or empty space, drops the focus in a fresh copy.
			if (((getMouseHit() == getFocussedObject()) | (getMouseHit() == null)) & (getFocussedObject() != null)) {
			System.out.println("3");
			// focus clicked again or nothing hit, focus is dropped
				forwardState = newInstance();
				forwardState.setFocussedObject(null);
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);          
			} else if ((getMouseHit() == null) | !(getMouseHit() instanceof ShapeChild)) {
				// nothing there or box to input/edit text
			System.out.println("4");
				// A hit that is not a ShapeChild only resets the panel input; no new state is
				// shown.
				panel.setInputType(0);
				panel.setRequested(0);                    
			} else {
			System.out.println("5");
			System.out.println("mouseHit = " + getMouseHit());
				// The hit becomes the new focus. For a MapLink the copy's highlight records which
				// part was pressed, main area first, then left, then right; a press in none of
				// them leaves the highlight as it was.
				forwardState = newInstance();
				if (getMouseHit() instanceof MapLink) {
					MapLink mouseHitLink = (MapLink) getMouseHit();
					MapLink nextMouseHitLink = (MapLink) mouseHitLink.getSuccessor();
					if (mouseHitLink.getMainMouseArea().contains(panel.getPressedPoint())) {
						nextMouseHitLink.setHighlightArea(MAIN);
					} else if (mouseHitLink.getLeftMouseArea().contains(panel.getPressedPoint())) {
						nextMouseHitLink.setHighlightArea(LEFT);                            
					} else if (mouseHitLink.getRightMouseArea().contains(panel.getPressedPoint())) {
						nextMouseHitLink.setHighlightArea(RIGHT);                            
					}
				}//   if (getMouseHit() instanceof MapLink)
				forwardState.setFocussedObject(((ShapeChild) getMouseHit()).getSuccessor());
				// These checks only pass when newInstance yields one of these types; then ourShape
				// follows the new focus, except in EgState.
				if ((forwardState instanceof AllDiffPlain | forwardState instanceof IntSum | forwardState instanceof NowZoomOutCancel) & !(this instanceof EgState)) {
					System.out.println("5.5");
					forwardState.setOurShape(((ShapeChild) forwardState.getFocussedObject()).getShape());
				}
				// Only balloons and link texts fill the text field.
				if (getMouseHit() instanceof Balloon | getMouseHit() instanceof LinkText) {
					setFieldText(getMouseHit());
				}
				panel.setInputType(0);            
				panel.setRequested(0);            
				forwardState.goLive(this);
			}
		} else if (!panel.getReleasePoint().equals(panel.getPressedPoint())) {
			// mouse dragged
			System.out.println("6");
			// In EgState only text shapes can be dragged; any other drag just resets input.
			if (this instanceof EgState && (getMouseHit() instanceof ShapeChild)&& (!(((ShapeChild) getMouseHit()).getShape() instanceof TextShape))){
				panel.setInputType(0);
				panel.setRequested(0);
			} else if (getMouseHit()instanceof LineThing) {
			System.out.println("6.5");	
				// The dragged line is shifted itself, with the focus and both points passed along.
				forwardState = newInstance();
				((LineThing) getMouseHit()).shift(getFocussedObject(),
						panel.getPressedPoint(), panel.getReleasePoint());
				carryFocus();
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
			} else if ((getMouseHit() == getFocussedObject()) && (getMouseHit()instanceof MapLink)&& !(getMouseHit()instanceof LineThing)) {
			System.out.println("7");
				if (((MapLink) getMouseHit()).getHighlightArea() != MAIN) {
					System.out.println("8");
					forwardState = new LeaveDiffTrail(this);
				} else {
					System.out.println("9");
					forwardState = newInstance();
					shiftShape((MapLink) getMouseHit());
				}
				carryFocus ();
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
			} else if (getMouseHit() instanceof ShapeChild) {
			System.out.println("10");
				forwardState = newInstance();
				shiftShape((ShapeChild) getMouseHit());
				carryFocus();
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
			} else {// 
			System.out.println("11");
				panel.setInputType(0);
				panel.setRequested(0);
			}// 4 steps
		}// 3 steps
	}//  public void diffReceiveMouse ()

	/**
	 * Picks the next state from the parsed input in Ball.getInputNode(): a leaf, a sum or
	 * difference at the root, or anything else; each case puts the typed text in the new open
	 * shape's bottom.
	 */
	public void intFirstInput () {
		Stack ceesAndIs = new Stack();
		Node parseNode = Ball.getInputNode();
		// No children means a single constant or variable.
		if (Ball.getInputNode().jjtGetNumChildren() == 0) {// node is Integer or Variable
			System.out.println("C");
			// Constant: the open shape's top takes "x", then a '+' and a 'C' link text are pushed
			// onto its forward text and chained after it.
			if (Ball.isConstant(Ball.getInputNode())) {
				System.out.println("D");
				forwardState = new IntConstant(this);
				forwardState.getOpenShape().getBottom().eat(true, Ball.getFieldText(), null);
				forwardState.getOpenShape().getBottom().setTextBlock(false);
				Balloon rest = forwardState.getOpenShape().getTop();
				rest.eat(true, "x", outVari);
				rest.setTextBlock(false);
				LinkTextAdd ltc1 = new LinkTextAdd(rest);
				LinkText ltc2 = new LinkText("C", rest);
				rest.getForwardText().getTextStack().push(ltc1);
				rest.getForwardText().getTextStack().push(ltc2);
    		  		ltc2.setPreNod(ltc1);
    		  		ltc1.setPreNod(rest);
				carryFocus();
			} else {
				// A lone variable gives an IntPlain state with the focus on the open shape's top.
				forwardState = new IntPlain(this);
				forwardState.getOpenShape().getBottom().eat(true, Ball.getFieldText(), null);
				forwardState.getOpenShape().getBottom().setTextBlock(false);
				forwardState.setFocussedObject(forwardState.getOpenShape().getTop());
			}//  if (Ball.isConstant(Ball.getInputNode()))
		} else if (Ball.getInputNode().toString().equals(Ball.addNode.toString()) 
				| Ball.getInputNode().toString().equals(Ball.subNode.toString())) {
			// multiple Nod
			System.out.println("E");
			// Sum or difference, matched by printed form against Ball's add and sub nodes.
			// splitSums breaks the wrapped node into terms in nodeWrapVector, and each term gets a
			// PlainShape showing its text after Ball.removeDec.
			NodeWrap inNod = new NodeWrap(Ball.getInputNode(), 1);
			nodeWrapVector = new Vector<NodeWrap>();
			nodeWrapVector.add(inNod);
			splitSums(nodeWrapVector, 0);
			// Counts terms that are neither products nor chains. Example: three terms with one
			// product give plainCount 2, not 3, so an IntSum state follows; three plain terms give
			// AllIntPlain.
			int plainCount = 0;
			for (int i = 0; i < nodeWrapVector.size(); i++){
				Node n = ((NodeWrap) nodeWrapVector.get(i)).getNode();
				if (!Ball.isProduct(n) & (!Ball.isChain(n, Ball.getVar(n)))){
					plainCount++;
				}
				SuperShape ptr = new PlainShape(panel);
				ptr.getBottom().eat(true, Ball.removeDec(Ball.getJ().toString(n)), outVari);
				ptr.getBottom().setTextBlock(false);
				ceesAndIs.add(ptr);
			}
			System.out.println("F");
			// ceesAndIs are built and need decoration
			if (plainCount == ceesAndIs.size()){
				forwardState = new AllIntPlain(this);
			}else {
				forwardState = new IntSum(this);
			}
			// The term shapes join the new state's stack; the first becomes ourShape and its top
			// the focus.
			forwardState.getShapeStack().addAll(ceesAndIs);
			forwardState.setOurShape((SuperShape) ceesAndIs.get(0));
			forwardState.getOpenShape().getBottom().eat(true, Ball.getFieldText(), null);
			forwardState.getOpenShape().getBottom().setTextBlock(false);
			forwardState.setFocussedObject(forwardState.getOurShape().getTop());
			// link the ceesAndIs with Link objects 
			((SuperShape) ceesAndIs.get(0)).setDiffLinks((NodeWrap) nodeWrapVector.get(0), forwardState
				.getOpenShape());
			// Links chain the terms: the first term to the open shape, each later term to the term
			// before it, each with its own NodeWrap.
			for (int ctr = 1; ctr < ceesAndIs.size(); ctr++) {
				((SuperShape) ceesAndIs.get(ctr)).setDiffLinks((NodeWrap) nodeWrapVector.get(ctr),
					(SuperShape) ceesAndIs.get(ctr - 1));
			}
		} else {//  neither a leaf nor a sum
			// Any other root gives a SingleOk state.
			forwardState = new SingleOk(this);
			forwardState.getOpenShape().getBottom().eat(true, Ball.getFieldText(), null);
			forwardState.getOpenShape().getBottom().setTextBlock(false);
		}

		panel.setInputType(0);
		panel.setRequested(0);
		forwardState.goLive(this);
	}//  public void intFirstInput ()

	/**
	 * Largest far right bound over all shapes; 0 for an empty stack, which stateGoLive raises to
	 * 600.
	 */
	public float getRightLimit () {
		float rightLimit = 0; // is a Right in display coords,0 is at the left
		Stack ssStack = getShapeStack();
		for (int shapeIndex = 0; shapeIndex < ssStack.size(); shapeIndex++) {
			SuperShape newSS = (SuperShape) ssStack.get(shapeIndex);
			float lb = newSS.getFarRightBound();
			if (lb > rightLimit) {
				rightLimit = lb;
			}
		}
		return (rightLimit);
	}//  public float getRightLimit ()
	/**
	 * Largest low bound over all shapes; 0 for an empty stack.
	 */
	public float getLowLimit () {
		float lowLimit = 0f; // is a Bottom in display
		Stack ssStack = getShapeStack();
		for (int shapeIndex = 0; shapeIndex < ssStack.size(); shapeIndex++) {
			SuperShape newSS = (SuperShape) ssStack.get(shapeIndex);
			float bb = newSS.getLowBound();
			if (bb > lowLimit) {
				lowLimit = bb;
			}
		}
		return (lowLimit);
	}//  public float getLowLimit ()

	public void setFocusShapeInt (int firstFocusInt) {
		this.focusShapeInt = firstFocusInt;
	}//  public void setFocusShapeInt (int firstFocusInt)
	public int getFocusShapeInt(){
		return focusShapeInt;
	}//  public int getFocusShapeInt()
	public void setNodJustHit(Nod nodJustHit){
		this.nodJustHit = nodJustHit;
	}//  public void setNodJustHit (Nod nodJustHit)
	public Nod getNodJustHit () {
		return nodJustHit;
	}//  public Nod getNodJustHit ()
	public void setMouseHit (Object mouseHit){
		this.mouseHit = mouseHit;
	}//  public void setMouseHit (Object mouseHit)
	public Object getMouseHit() {
		return mouseHit;
	}//  public Object getMouseHit ()
	/**
	 * Answers false in every case.
	 */
	@Override
	public boolean willAccept () {
		return false;
	}//  public boolean willAccept ()
	/**
	 * Delegates to ourShape, which must be set.
	 */
	@Override
	public String acceptableSub () {
		return getOurShape().acceptableSub();
	}//  public String acceptableSub ()
	public MapFace getMapJustHit () {
		return mapJustHit;
	}//  public MapFace getMapJustHit ()
	public MapFace getMapFocus () {
		return mapFocus;
	}//  public MapFace getMapFocus ()
	public SuperShape getShapeJustHit () {
		return shapeJustHit;
	}//  public SuperShape getShapeJustHit ()
	public SuperShape getFocusShape () {
		return focusShape;
	}//  public SuperShape getFocusShape ()
	/**
	 * Both report the side flags left by the last stateGoLive search.
	 */
	public boolean hitFromLeft () {
		return left;
	}//  public boolean hitFromLeft ()
	public boolean hitFromRight () {
		return right;
	}//  public boolean hitFromRight ()

	/**
	 * First BalloonShape in stack order, other than the open shape, whose revalidate() returns
	 * false; null when each one revalidates or there is none.
	 */
	public BalloonShape getNextDiffShape () {
		boolean newEnough = true;
		int sx = 0;
		while (newEnough & sx < getShapeStack().size()) {
			if (getShapeStack().get(sx)instanceof BalloonShape) {
				BalloonShape ms = (BalloonShape) getShapeStack().get(sx);
				if(ms!= getOpenShape() && !ms.revalidate()){
					return ms;
				}
			}
			sx++;
		}
		return null;
	}
	/**
	 * Unblocks the balloon and has it take the new text with Ball's current variable; ee is edited
	 * as passed.
	 */
	public void inputText (String newText, Balloon ee) {
		Balloon old = (Balloon) ee;
		old.setTextBlock(false);
		old.eat(true, newText, Ball.getVar());
	}//  public void inputText(String newText, Balloon ee)

	/**
	 * Replaces a link text with one whose class follows the exact typed string. Example: '{' gives
	 * LinkTextOpen('{'), "ab" a plain LinkText in font als. The holder, forwardState's nod stack
	 * and focus, and old's place are switched to the new text, so forwardState must exist and
	 * oldHm should belong to it.
	 */
	public void inputText (String newText, LinkText oldHm, Font als) {
		LinkText old = oldHm;
		LinkTextHolder hm = (LinkTextHolder) old.getParent();
		System.out.println("getFieldText() = " + newText + ", length = " + newText.length() + " FreeState.receive");
		LinkText ltt;
		if (newText.equals("*")) {
			ltt = new LinkTextMul(hm);
		} else if (newText.equals("+")) {
			ltt = new LinkTextAdd(hm);
		} else if (newText.equals("-")) {
			ltt = new LinkTextSub(hm);
		} else if (newText.equals(" ")) {
			ltt = new LinkTextBlank(hm);
		} else if (newText.equals("(") | newText.equals("{") | newText.equals("[")) {
			ltt = new LinkTextOpen(newText, hm);
		} else if (newText.equals(")") | newText.equals("}") | newText.equals("]")) {
			ltt = new LinkTextClose(newText, hm);
		} else if (newText.equals("=")) {
			ltt = new LinkTextEquals(hm);
		} else {
			ltt = new LinkText(newText, hm, als);
		}
		System.out.println(ltt);
	    hm.replace(old,ltt);
	    forwardState.getNodStack().remove(old);
	    forwardState.getNodStack().push(ltt);
	    forwardState.setFocussedObject(ltt);
	    old.replaceWith(ltt);
	}//  public void inputText (String newText, LinkText oldHm, Font als)

	/**
	 * Adds an empty balloon shape matching forwardState's type, which the caller sets first, with
	 * its left bound 67 left of the click and its top at the click. For another type nothing is
	 * pushed and peek returns whatever shape is on top. The shape becomes ourShape with no focus.
	 */
	public void createBalloonShape (int keyCode, Point2D pointHit) {
		if (forwardState instanceof PlainState)
			forwardState.getShapeStack().push(new PlainShape(panel));
		else if (forwardState instanceof ProdState)
			forwardState.getShapeStack().push(new ProdShape(panel));
		else if (forwardState instanceof ChainState)
			forwardState.getShapeStack().push(new ChainShape(panel));
		SuperShape newSS = (SuperShape) forwardState.getShapeStack().peek();

		newSS.setLeftBound((int) pointHit.getX() - 67);
		newSS.setTopBound((int) pointHit.getY());
		forwardState.getShapeChildStack().addAll(newSS.getNodStack()); 
		forwardState.getShapeChildStack().addAll(newSS.getLineStack()); 
		forwardState.setOurShape(newSS);
		forwardState.setFocussedObject(null);        
	}//  public void createBalloonShape(int keyCode, Point2D pointHit)
	/**
	 * Adds a TextShape near the click; its top LinkTextBlank takes the focus and joins the nod
	 * stack, so receive(12) can replace it with typed text.
	 */
	public void createTextShape (int keyCode, Point2D pointHit) {
		forwardState.getShapeStack().push(new TextShape(panel));
		SuperShape newSS = (SuperShape) forwardState.getShapeStack().peek();
		newSS.setLeftBound((int) pointHit.getX() - 10);
		newSS.setTopBound((int) pointHit.getY() + 10);
		LinkTextBlank ltb = (LinkTextBlank) ((TextShape) newSS).getTextStack().peek();
		forwardState.setFocussedObject(ltb);
		forwardState.getNodStack().push(ltb);
	}//  public void createTextShape(int keyCode, Point2D pointHit)

	/**
	 * Wizard form of creating a text shape in a copy; 16 matches the text-shape command in
	 * receive, and createTextShape does not read it.
	 */
	@Override
	public void wizardCreateTextShape () {
		forwardState = newInstance();
		createTextShape(16, panel.getReleasePoint());	
		panel.setRequested(0);
		forwardState.goLive(this);
	}//  public void wizardCreateTextShape()

	/**
	 * Types Ball's field text into the successor of the focussed link text in a fresh copy; the
	 * focus must be a LinkText.
	 */
	@Override
	public void wizardInputTextShape () {
		forwardState = newInstance();
		LinkText old = (LinkText) ((LinkText) getFocussedObject())
		.getSuccessor();
		LinkTextHolder hm = (LinkTextHolder) old.getParent();
		inputText(Ball.getFieldText(), old, Ball.getFa());
		LinkText ltt = (LinkText) hm.getTextStack().get(0);
		panel.setRequested(0);
		forwardState.goLive(this);
	}//  public void wizardInputTextShape ()

	/**
	 * Adds a MapShape whose arrow starts at the release point's x and the hit point's y, then
	 * focuses the nod after its first link text.
	 */
	public void createMapShape (int keyCode, Point2D pointHit) {
		MapShape newSS = new MapShape(panel);
		forwardState.getShapeStack().push(newSS);
		newSS.getMapArrow().getLeftPoint().setLocation(panel.getReleasePoint().getX(), pointHit.getY());
		LinkText firstNod = newSS.getFirstNod((LinkText) newSS.getTextStack().get(0));
		forwardState.setFocussedObject(firstNod.getNextNod());
	}//  public void createMapShape(int keyCode, Point2D pointHit)

	/**
	 * Two map links from a plain shape to a chain shape: bottom to left bottom, and top to top.
	 * Both are marked outSub and both are labelled with ss1's bottom variable on the left and
	 * ss2's balloon 1 text on the right.
	 */
	public void createMapLinks (PlainShape ss1, ChainShape ss2, State ourState) {
		MapShape newSS1 = new MapShape(panel);
		MapShape newSS2 = new MapShape(panel);
		newSS1.setOutSub(true);
		newSS2.setOutSub(true);
		ourState.getShapeStack().push(newSS1);
		ourState.getShapeStack().push(newSS2);
		newSS1.getMapArrow().setNextIn(ss1.getBottom());
		newSS1.getMapArrow().setNextOut(ss2.getLeftBottom());
		// A map's text chain runs first text, then a LinkTextMap, then the last text.
		LinkText firstNod1 = newSS1.getFirstNod((LinkText) newSS1.getTextStack().get(0));
		LinkTextMap middleNod1 = (LinkTextMap) firstNod1.getNextNod();
		LinkText lastNod1 = (LinkText) firstNod1.getNextNod().getNextNod();
		MapState.inputText(ss1.getBottom().getVar(), firstNod1, ourState);
		MapState.inputText(ss2.getBalloon(1).getText(), lastNod1, ourState);
		newSS2.getMapArrow().setNextIn(ss1.getTop());
		newSS2.getMapArrow().setNextOut(ss2.getTop());
		LinkText firstNod2 = newSS2.getFirstNod((LinkText) newSS2.getTextStack().get(0));
		LinkTextMap middleNod2 = (LinkTextMap) firstNod2.getNextNod();
		LinkText lastNod2 = (LinkText) firstNod2.getNextNod().getNextNod();
		MapState.inputText(ss1.getBottom().getVar(), firstNod2, ourState);
		MapState.inputText(ss2.getBalloon(1).getText(), lastNod2, ourState);
	}//  public void createMapLinks (PlainShape ss1, ChainShape ss2, State ourState)

	/**
	 * Links ss0 to ss1 with two '=' maps. The first arrow's out is a bracket over ss1 from left
	 * bottom to right bottom.
	 */
	public void createMapEquals (PlainShape ss0, ChainShape ss1, State ourState) {
		LinkTextEquals lte1 = new LinkTextEquals(null, Ball.getFa());
		MapShape newSS1 = new MapShape(panel, lte1);
		LinkTextEquals lte2 = new LinkTextEquals(null, Ball.getFa());
		MapShape newSS2 = new MapShape(panel, lte2);
		ourState.getShapeStack().push(newSS1);
		ourState.getShapeStack().push(newSS2);
		newSS1.getMapArrow().setNextIn(ss0.getBottom());
		Bracket br = new Bracket(newSS1);
		newSS1.getMapArrow().getBracketStack().push(br);
		newSS1.getMapArrow().setNextOut(br);
		br.setNextIn(ss1.getLeftBottom());
		br.setNextOut(ss1.getRightBottom());
		Bracket bl = new Bracket(newSS1);
		newSS1.getMapArrow().getBracketStack().push(bl);
		// This replaces ss0's bottom as the arrow's in, so the arrow starts at bracket bl, whose
		// two ends are both ss0's bottom; both brackets stay on the bracket stack.
		newSS1.getMapArrow().setNextIn(bl);
		bl.setNextIn(ss0.getBottom());
		bl.setNextOut(ss0.getBottom());
		newSS2.getMapArrow().setNextIn(ss0.getTop());
		newSS2.getMapArrow().setNextOut(ss1.getTop());
	}//  public void createMapEquals (PlainShape ss0, ChainShape ss1, State ourState)

	/**
	 * Same as above for two chain shapes, with one bracket over ss2 and the arrow starting at
	 * ss1's left bottom.
	 */
	public void createMapEquals (ChainShape ss1, ChainShape ss2, State ourState) {
		LinkTextEquals lte1 = new LinkTextEquals(null, Ball.getFa());
		MapShape newSS1 = new MapShape(panel, lte1);
		LinkTextEquals lte2 = new LinkTextEquals(null, Ball.getFa());
		MapShape newSS2 = new MapShape(panel, lte2);
		ourState.getShapeStack().push(newSS1);
		ourState.getShapeStack().push(newSS2);
		newSS1.getMapArrow().setNextIn(ss1.getLeftBottom());
		Bracket br = new Bracket(newSS1);
		newSS1.getMapArrow().getBracketStack().push(br);
		newSS1.getMapArrow().setNextOut(br);
		br.setNextIn(ss2.getLeftBottom());
		br.setNextOut(ss2.getRightBottom());
		newSS2.getMapArrow().setNextIn(ss1.getTop());
		newSS2.getMapArrow().setNextOut(ss2.getTop());
	}//  public void createMapEquals (ChainShape ss1, ChainShape ss2, State ourState)

	/**
	 * Maps from a chain shape to a balloon shape, left bottom to left bottom and top to top, each
	 * labelled with ss2's balloon 1 text first and ss3's left bottom variable last.
	 */
	public void createMapLinks (ChainShape ss2, BalloonShape ss3, State ourState) {
		MapShape newSS3 = new MapShape(panel);
		MapShape newSS4 = new MapShape(panel);
		ourState.getShapeStack().push(newSS3);
		ourState.getShapeStack().push(newSS4);
		newSS3.getMapArrow().setNextIn(ss2.getLeftBottom());
		newSS3.getMapArrow().setNextOut(ss3.getLeftBottom());
		LinkText firstNod3 = newSS3.getFirstNod((LinkText) newSS3.getTextStack().get(0));
		LinkTextMap middleNod3 = (LinkTextMap) firstNod3.getNextNod();
		LinkText lastNod3 = (LinkText) firstNod3.getNextNod().getNextNod();
		MapState.inputText(ss3.getLeftBottom().getVar(), lastNod3, ourState);
		MapState.inputText(ss2.getBalloon(1).getText(), firstNod3, ourState);
		newSS4.getMapArrow().setNextIn(ss2.getTop());
		newSS4.getMapArrow().setNextOut(ss3.getTop());
		LinkText firstNod4 = newSS4.getFirstNod((LinkText) newSS4.getTextStack().get(0));
		LinkTextMap middleNod4 = (LinkTextMap) firstNod4.getNextNod();
		LinkText lastNod4 = (LinkText) firstNod4.getNextNod().getNextNod();
		MapState.inputText(ss3.getLeftBottom().getVar(), lastNod4, ourState);
		MapState.inputText(ss2.getBalloon(1).getText(), firstNod4, ourState);
	}//  public void createMapLinks (ChainShape ss2, BalloonShape ss3, State ourState)

	/**
	 * Both ends of the first map are brackets, one over ss1 and one over ss1C, joining the two
	 * chains' bottoms; the second map joins their tops. Both are labelled infer on the left and
	 * derive on the right.
	 */
	public void createMapLinks (ChainShape ss1, String infer, boolean reverse1, ChainShape ss1C, 
	String derive, boolean reverse1C, State ourState) {
		// if reverse is false the bracket runs from left bottom
		// back to left bottom, else to right bottom
		MapShape newSS1 = new MapShape(panel);
		MapShape newSS2 = new MapShape(panel);
		ourState.getShapeStack().push(newSS1);
		ourState.getShapeStack().push(newSS2);
		Bracket br = new Bracket(newSS1);
		newSS1.getMapArrow().getBracketStack().push(br);
		newSS1.getMapArrow().setNextIn(br);
		br.setNextIn(ss1.getLeftBottom());
		if (reverse1) br.setNextOut(ss1.getRightBottom());
		else br.setNextOut(ss1.getLeftBottom());
		Bracket brc = new Bracket(newSS1);
		newSS1.getMapArrow().getBracketStack().push(brc);
		newSS1.getMapArrow().setNextOut(brc);
		brc.setNextIn(ss1C.getLeftBottom());
		if (reverse1C) brc.setNextOut(ss1C.getRightBottom());
		else brc.setNextOut(ss1C.getLeftBottom());
		LinkText firstNod1 = newSS1.getFirstNod((LinkText) newSS1.getTextStack().get(0));
		LinkTextMap middleNod1 = (LinkTextMap) firstNod1.getNextNod();
		LinkText lastNod1 = (LinkText) firstNod1.getNextNod().getNextNod();
		MapState.inputText(infer, firstNod1, ourState);
		MapState.inputText(derive, lastNod1, ourState);
		newSS2.getMapArrow().setNextIn(ss1.getTop());
		newSS2.getMapArrow().setNextOut(ss1C.getTop());
		LinkText firstNod2 = newSS2.getFirstNod((LinkText) newSS2.getTextStack().get(0));
		LinkTextMap middleNod2 = (LinkTextMap) firstNod2.getNextNod();
		LinkText lastNod2 = (LinkText) firstNod2.getNextNod().getNextNod();
		MapState.inputText(infer, firstNod2, ourState);
		MapState.inputText(derive, lastNod2, ourState);
	}//  public void createMapLinks (ChainShape ss1, String infer, boolean reverse1, ChainShape ss1C, String derive, boolean reverse1C, State ourState)

	/**
	 * Chains '+' then 'c' after ssInt1's top in its forward text. ssInt2 is only checked for null;
	 * when present, 'c' is chained to the previous nod of the top of ssInt1's next shape, which
	 * must then exist.
	 */
	public void insertCI (SuperShape ssInt1, SuperShape ssInt2) {
		// insert + c after the top of ssInt1
		ForwardText th = (ForwardText) ssInt1.getTop().getForwardText();
		LinkText ltt = new LinkTextAdd(th);
		th.addText(ltt);
		ssInt1.getTop().setNextNod(ltt);
		LinkText ltc = new LinkText("c", th);
		th.addText(ltc);
		ltt.setNextNod(ltc);
		if (ssInt2 != null){
			ltc.setNextNod(ssInt1.getNextShape().getTop().getPreNod());
		}
	}//  public void insertCI (SuperShape ssInt1, SuperShape ssInt2)

	/**
	 * Moves by the drag vector. Example: press (10,10) and release (40,25) add 30 and 15. A
	 * LineThing shifts itself as passed; anything else moves the leftmost shape of its successor's
	 * chain.
	 */
	public void shiftShape (ShapeChild dragged) {
	    float xIncrement = (float) (panel.getReleasePoint().getX() - panel.getPressedPoint().getX());
 		float yIncrement = (float) (panel.getReleasePoint().getY() - panel.getPressedPoint().getY());
  	    if (dragged instanceof LineThing){
			((LineThing) dragged).shift(xIncrement, yIncrement);
	    }else {
		    SuperShape ss = dragged.getShape();
		    ss = ss.getSuccessor().getLeftmostShape();
		    ss.setLeftBound(ss.getLeftBound() + xIncrement);
		    ss.setTopBound(ss.getTopBound() + yIncrement);
	    }
	}//  public void shiftShape (ShapeChild dragged)

	/**
	 * Drag handling for map shapes and lines with an increment computed by the caller; the map's
	 * successor shape is the one edited.
	 */
	public void shiftObject (Object dragged, Object focus, SuperShape dragShape, Point2D pressedPoint, float xIncrement, float yIncrement) {
		if (dragged instanceof LineThing){
			((LineThing) dragged).shift(focus, pressedPoint, xIncrement, yIncrement);
		} else if (dragShape instanceof MapShape){
			MapShape ms = (MapShape) dragShape.getSuccessor();
			MapArrow ma = (MapArrow)ms.getMapArrow();
			System.out.println("A1");
			// A map with neither end on a shape (each end null or a bracket) moves as a whole by
			// its arrow's left point.
			if ((ms.getIn() == null | ms.getIn() instanceof Bracket) &
				 (ms.getOut()== null| ms.getOut() instanceof Bracket)){
				// not fixed to any shape, move the arrow itself
			System.out.println("A2");
				Point2D.Float mainPoint = ma.getLeftPoint();
				mainPoint.setLocation(mainPoint.getX() + xIncrement, mainPoint.getY() + yIncrement);
			} else if (dragged instanceof MapLink) {
				MapLink mapLinkPre = (MapLink) dragged;
				MapLink mapLink = (MapLink)mapLinkPre.getSuccessor();
				if (mapLinkPre instanceof MapArrow) {
					System.out.println("A3" + ((MapShape)dragShape).getMapArrow().getRightMouseArea().getBounds());
					MapArrow maPre = (MapArrow)mapLinkPre;
					// An end of the focussed arrow moves alone only when the press is in that
					// end's area, the highlight matches that side and the nods on that side are
					// empty; the end is then marked not fixed.
					if (maPre.getLeftMouseArea().contains(pressedPoint) & (focus == maPre)  & maPre.getNod1() == null & maPre.getNod2() == null & maPre.getHighlightArea() == LEFT){
						System.out.println("A6");
						Point2D.Float mainPoint = ma.getLeftPoint();
						mainPoint.setLocation(mainPoint.getX() + xIncrement, mainPoint.getY() + yIncrement);
						ma.setFixed(false);
					} else if (maPre.getRightMouseArea().contains(pressedPoint) &  (focus == maPre) & (maPre.getNod3() == null & maPre.getNod4() == null) & maPre.getHighlightArea() == RIGHT){
						System.out.println("A7");
						Point2D.Float mainPoint = ma.getRightPoint();
						mainPoint.setLocation(mainPoint.getX() + xIncrement, mainPoint.getY() + yIncrement);
						ma.setFixed(false);
					} else {
						// bulk shift of the linked shape
						SuperShape ss;
						// Otherwise an attached shape moves: the out shape when in is free; when
						// in is attached, a press in the right area moves the out shape unless out
						// is free, and any other press moves the in shape.
						if (ms.getIn() == null | ms.getIn() instanceof Bracket){
			System.out.println("A4");
							ss = ((MapFace) ms.getOut()).getShape().getLeftmostShape();
						} else {
			System.out.println("A5");
							if (maPre.getRightMouseArea().contains(pressedPoint) ){
			System.out.println("A6");
								if (ms.getOut() == null | ms.getOut() instanceof Bracket){
									System.out.println("A7");
									ss = ma.getIn().getShape().getLeftmostShape();
									System.out.println("mapLink.getOut() = " + mapLinkPre.getOut());
								} else {
			System.out.println("A8");
									ss = ma.getOut().getShape().getLeftmostShape();
								}
							} else {
			System.out.println("A9");
								ss = ma.getIn().getShape().getLeftmostShape();
							}
						}
						ss.setLeftBound(ss.getLeftBound() + xIncrement);
						ss.setTopBound(ss.getTopBound() + yIncrement);
					}
				}else if (mapLinkPre instanceof Bracket) {
					System.out.println("B1");
					// A bracket end dragged alone is also detached from its balloon: in for the
					// left end, out for the right.
					if (mapLinkPre.getLeftMouseArea().contains(pressedPoint) & focus == mapLinkPre & mapLinkPre.getHighlightArea() == LEFT){
			System.out.println("B7");
						Point2D.Float mainPoint = mapLink.getLeftPoint();
						mainPoint.setLocation(mainPoint.getX() + xIncrement, mainPoint.getY() + yIncrement);
						mapLink.setNextIn(null);
						mapLink.setFixed(false);
					} else if (mapLinkPre.getRightMouseArea().contains(pressedPoint) & focus == mapLinkPre & mapLinkPre.getHighlightArea() == RIGHT){
			System.out.println("B8");
						Point2D.Float mainPoint = mapLink.getRightPoint();
						mainPoint.setLocation(mainPoint.getX() + xIncrement, mainPoint.getY() + yIncrement);
						mapLink.setNextOut(null);
						mapLink.setFixed(false);
					} else {
			System.out.println("B2");
						SuperShape ss;
						// Bulk move of the shape at the bracket's in, else at its out, else at the
						// map's out.
						if (mapLinkPre.getNextIn() == null){
			System.out.println("B3");
							if (mapLinkPre.getNextOut() == null){
			System.out.println("B4");
								ss = ((MapFace) ms.getOut()).getShape().getLeftmostShape();
							} else {
			System.out.println("B5");
								ss = mapLink.getNextOut().getShape().getLeftmostShape();
							}
						}else {
			System.out.println("B6");
							ss = mapLink.getNextIn().getShape().getLeftmostShape();
						}
						ss.setLeftBound(ss.getLeftBound() + xIncrement);
						ss.setTopBound(ss.getTopBound() + yIncrement);
					}
				}
			}
		}//  !(dragged instanceof LineThing)
	}//  public void shiftObject (Object dragged, Object focus, SuperShape dragShape, Point2D pressedPoint, float xIncrement, float yIncrement)

	/**
	 * Removes the successor of ltt from its TextShape, which must be its parent, and from the
	 * chain. An emptied TextShape is dropped with its nods; otherwise only this nod leaves the nod
	 * stack.
	 */
	public void deleteBlank (LinkText ltt) {
		// for removing unwanted characters eg. second { in {2^{z}}
		LinkText focus = (LinkText) ltt.getSuccessor();
		TextShape textShape = (TextShape)focus.getParent();
		textShape.removeText(focus);
		focus.leaveChain();
		if (textShape.isEmpty()) {
			forwardState.getNodStack().removeAll(textShape.getNodStack());
			forwardState.getShapeStack().remove(textShape);
		} else {
			forwardState.getNodStack().remove(focus);
		}
		forwardState.setFocussedObject(null);
	}//  public void deleteBlank (LinkText ltt)

	/**
	 * The blank takes the text's place in the holder, the nod stack and the chain, and becomes the
	 * focus.
	 */
	public void deleteText (Nod atHand) {
		//  replaces the text with a LinkTextBlank
		LinkText focus = (LinkText) atHand.getSuccessor();
		TextShape textShape = (TextShape)focus.getParent();
		LinkTextBlank ltb = new LinkTextBlank(textShape);
		textShape.replace(focus, ltb);
		// new focus
		forwardState.getNodStack().remove(focus);
		forwardState.getNodStack().push(ltb);
		forwardState.setFocussedObject(ltb);
		focus.replaceWith(ltb);
	}//  public void deleteText (Nod atHand)

	/**
	 * Works on ltt's successor in any LinkTextHolder. A blank is removed outright and the focus
	 * dropped; other text becomes a blank so its slot stays. The blank test is made on ltt, the
	 * object in this state.
	 */
	public void deleteLinkText (LinkText ltt) {
		LinkText focus = (LinkText) ltt.getSuccessor();
		LinkTextHolder ownerListLinkText = (LinkTextHolder)focus.getParent();
		System.out.println("tlhs empty? " + ownerListLinkText.getTextStack().isEmpty());
		if (ltt instanceof LinkTextBlank) {
			//  take out of holder and out of chain
			ownerListLinkText.removeText(focus);
			System.out.println("tlhs empty? " + ownerListLinkText.getTextStack().isEmpty());
			forwardState.getNodStack().remove(focus);
			focus.leaveChain();
			forwardState.setFocussedObject(null);
			panel.setInputType(0);
		} else {//  there is text, eg. = or C
			LinkTextBlank ltb = new LinkTextBlank(ownerListLinkText);
			ownerListLinkText.replace(focus, ltb);
			System.out.println("tlhs empty? " + ownerListLinkText.getTextStack().isEmpty());
			forwardState.getNodStack().remove(focus);
			forwardState.getNodStack().push(ltb);
			forwardState.setFocussedObject(ltb);
			focus.replaceWith(ltb);
		}
	}//  public void deleteLinkText (LinkText ltt)


	/**
	 * Merges a TextShape into the focus's chain. target is the focus balloon's forward text when
	 * left is set, its back text when right is set, or the parent holder of a LinkText focus. A
	 * longer TextShape is moved only when the free ends face each other; otherwise nothing
	 * changes.
	 */
	public void balloonShapeGobbleTextShape (MapFace gobbler, LinkText hitText) {
		TextShape textShape1 = (TextShape) hitText.getShape();
		LinkText gobble = (LinkText) hitText.getSuccessor();			 
		Nod targetNod = (Nod)gobbler.getSuccessor();			
		TextLink target = null;
		if (gobbler instanceof Balloon){
			if (left){
				target = ((Balloon)gobbler).getSuccessor().getForwardText();					
			} else if (right){
				target = ((Balloon)gobbler).getSuccessor().getBackText();					
			}
		} else if (gobbler instanceof LinkText){
			target = (TextLink) ((TextLink)((LinkText) gobbler).getParent()).getSuccessor();
		}
		SuperShape bss1 = gobbler.getShape().getSuccessor();
		TextShape bss2 = (TextShape) textShape1.getSuccessor();
		
		// Example: a TextShape holding only 'a' with left set: 'a' is inserted after the focus
		// nod, added to the forward text, and the TextShape leaves the forward state.
		if (bss2.getTextStack().size() < 2) {// a single LinkText in the TextShape
			if (left){
				targetNod.insertNextNod(gobble);			
			} else if (right){
				targetNod.insertPreNod(gobble);			
			}
			target.addText(gobble);
			forwardState.getShapeStack().remove(bss2);
		} else if ((right & ((Nod)mapJustHit).getNextNod() == null & (((Nod)gobbler).getPreNod() == null))|
				 (left & ((Nod)mapJustHit).getPreNod() == null & (((Nod)gobbler).getNextNod() == null))) {
			// move all texts of the TextShape to the target
			if (left){
				// Only the first text is linked to the target nod; every text of bss2 is then
				// added to target in stack order.
				targetNod.setNextNod(gobble);
			} else if (right){
				targetNod.setPreNod(gobble);
			}
			for (int shapeIndex = 0; shapeIndex < bss2.getTextStack().size(); shapeIndex++){
				target.addText((LinkText) bss2.getTextStack().get(shapeIndex));
			}
			forwardState.getShapeStack().remove(bss2);
		}
	}//  public void balloonShapeGobbleTextShape (MapFace gobbler, LinkText hitText)

	/**
	 * Attaches a map link end to the successor of gobbler, a Balloon or a LinkText outside a
	 * TextShape: left sets the in end, right the out end. For an arrow, a bracket already at that
	 * end leaves the nod and bracket stacks first; for a bracket, an empty other end gets the same
	 * nod.
	 */
	public void balloonShapeGobbleMapShape (MapFace gobbler, MapFace mapJustHit) {
		MapShape ss = (MapShape) mapJustHit.getShape();
		MapLink mapLink = (MapLink) mapJustHit.getSuccessor();
		MapShape bss = (MapShape) ss.getSuccessor();
		if (gobbler instanceof Balloon) {// gobble this Balloon
			Balloon gobblerSuc = (Balloon) gobbler.getSuccessor();
			if (mapJustHit instanceof MapArrow) {
				if (left) {
					if (mapLink.getNextIn() != null && (mapLink.getNextIn() instanceof Bracket)){
						forwardState.getNodStack().remove(mapLink.getNextIn());
						((MapArrow) mapLink).getBracketStack().remove(mapLink.getNextIn());
					}
					mapLink.setNextIn(gobblerSuc);
				} else if (right) {
					if (mapLink.getNextOut() != null && (mapLink.getNextOut() instanceof Bracket)){
						forwardState.getNodStack().remove(mapLink.getNextOut());
						((MapArrow) mapLink).getBracketStack().remove(mapLink.getNextOut());
					}
					mapLink.setNextOut(gobblerSuc);
				}
			} else if (mapLink instanceof Bracket) {
				if (left){
					mapLink.setNextIn(gobblerSuc);
					if (mapLink.getNextOut() == null){
						mapLink.setNextOut(gobblerSuc);
					}
				} else if (right){
					mapLink.setNextOut(gobblerSuc);
					if (mapLink.getNextIn() == null){
						mapLink.setNextIn(gobblerSuc);
					}
				}
			}
		} else if ((gobbler instanceof LinkText) & !(gobbler.getShape() instanceof TextShape)) {
			LinkText gobblerSuc = (LinkText) gobbler.getSuccessor();
			if (mapJustHit instanceof MapArrow) {
				if (left) {
					if (mapLink.getNextIn() != null && (mapLink.getNextIn() instanceof Bracket)){
						forwardState.getNodStack().remove(mapLink.getNextIn());
						((MapArrow) mapLink).getBracketStack().remove(mapLink.getNextIn());
					}
					mapLink.setNextIn(gobblerSuc);
				} else if (right) {
					if (mapLink.getNextOut() != null && (mapLink.getNextOut() instanceof Bracket)){
						forwardState.getNodStack().remove(mapLink.getNextOut());
						((MapArrow) mapLink).getBracketStack().remove(mapLink.getNextOut());
					}
					mapLink.setNextOut(gobblerSuc);
				}
			} else if (mapLink instanceof Bracket) {
				if (left){
					mapLink.setNextIn(gobblerSuc);
					if (mapLink.getNextOut() == null){
						mapLink.setNextOut(gobblerSuc);
					}
				} else if (right){
					mapLink.setNextOut(gobblerSuc);
					if (mapLink.getNextIn() == null){
						mapLink.setNextIn(gobblerSuc);
					}
				}
			}
		} else {
			// Any other gobbler only logs.
			System.out.println("wot hit MapShape if not Balloon or LinkText? FreeState.receive(RESET)");
		}
	}//  public void balloonShapeGobbleMapShape (MapFace gobbler, MapFace mapJustHit)

	/**
	 * With left set, the hit's successor gets gobbler's successor as previous nod and its shape as
	 * previous shape; with right set, as next. Neither set: nothing changes.
	 */
	public void nodMarryNod (Nod gobbler, Nod mapJustHit) {
		Nod gobblerSuc = (Nod) gobbler.getSuccessor();
		Nod hitSuc = (Nod) mapJustHit.getSuccessor();
		if (left) {
			hitSuc.setPreNod(gobblerSuc);
			hitSuc.getShape().setPreShape(gobblerSuc.getShape());
		} else if (right) {
			hitSuc.setNextNod(gobblerSuc);
			hitSuc.getShape().setNextShape(gobblerSuc.getShape());
		}
	}//  public void nodMarryNod (Nod gobbler, Nod mapJustHit)

	/**
	 * Splits the successor of the focus's shape from its chain with breakChain and keeps the focus
	 * on the copy of the same nod.
	 */
	public void breakBalloonShape(Nod atHand) {
		SuperShape thingySS = atHand.getShape().getSuccessor();
		thingySS.breakChain();
		// move the broken away shape so it is seen apart
		thingySS.setLeftBound(thingySS.getLeftBound() + 20);
		thingySS.setTopBound(thingySS.getTopBound() + 20);
		forwardState.setFocussedObject(atHand.getSuccessor());// back to this focus 
		panel.setInputType(0);
	}//  public void breakBalloonShape(Nod atHand)

	/**
	 * True when the press landed in the visible text box, so callers skip normal handling. A drag
	 * from there moves the box by the drag vector, marks it not fresh so diffGoLive stops placing
	 * it, and shows this state again. Missing absolute points give false.
	 */
	public boolean boxNeedsShifting () { 		
		if ((panel.getAbsPressedPoint() == null) | (panel.getAbsReleasePoint() == null)) {
			System.out.println("FreeState.boxNeedsShifting() - getAbsPressedPoint() == null");
			return false;
		}else if (panel.getTextBox().isVisible()) {
			System.out.println("textBox = " + panel.getTextBox().getBounds());
			System.out.println("point = " + panel.getAbsPressedPoint() );
			if (new Area(panel.getTextBox().getBounds()).contains(panel.getAbsPressedPoint())) {
				System.out.println("A 1/2 ");
				if (panel.getAbsReleasePoint().equals(panel.getAbsPressedPoint())) {
					System.out.println("A 3/4 ");
					System.out.println("FreeState.receive(int) textBox clicked, no move");
					// textBox clicked 
				}else {
					System.out.println("A 7/8 ");
					float gap = (float) (panel.getAbsReleasePoint().getX() - panel.getAbsPressedPoint().getX());
					float amount = (float) (panel.getAbsReleasePoint().getY() - panel.getAbsPressedPoint().getY());
					setFresh(false);
					setBoxLeft(getBoxLeft() + gap); 
					setBoxAttY(getBoxAttY() + amount);
					goLive(this);	
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Asks shapes from the top of the stack down, so the latest pushed shape wins. Example: with
	 * three shapes, index 2 is asked first; if it and index 1 return null and index 0 returns a
	 * nod, that nod is stored. null when nothing is hit.
	 */
	public void setMouseHit() {
		boolean found = false;
		Object hit = null;
		int shapeIndex = getShapeStack().size() - 1;
	    
		// search from the top shape down
		while (shapeIndex > -1 & !found) {
			SuperShape newSS = (SuperShape) getShapeStack().get(shapeIndex);
			hit = newSS.searchForClick(panel.getPressedPoint());
			if (hit != null) {
				found = true;
			}
			if (!found) {
				shapeIndex = shapeIndex - 1;
			}
		}//  shapeIndex.. 
		System.out.println("found? " + found);
		mouseHit = hit;
	}//  public void setMouseHit ()

	/**
	 * With a focus, asks it for its next or previous focus. Without one, wraps on focusShapeInt:
	 * with 3 shapes and index 2, forward goes to shape 0's first focus; with index 0, backward
	 * goes to the last shape's last focus. Index -1 gives shape 0 forward and the last shape
	 * backward. An empty stack gives null.
	 */
	public ShapeChild getNewFocus (int move) {
		// move 23 goes forward, any other backward
		ShapeChild focus = (ShapeChild) getFocussedObject();
		ShapeChild first = null;
		if (getShapeStack().isEmpty()) {
			System.out.println("tab 2");
			System.out.println("getShapeChildStack().isEmpty()");
			return null;
		} else {
			System.out.println("tab 3");
			if (focus == null) {
				System.out.println("tab 4");
				if (move == 23) {
					System.out.println("tab 5");
					if (focusShapeInt < getShapeStack().size() - 1) {
						System.out.println("tab 6");
						first = ((SuperShape) getShapeStack().get(focusShapeInt + 1)).getFirstFocus();
					} else {
						System.out.println("tab 7");
						first = ((SuperShape) getShapeStack().get(0)).getFirstFocus();
					}
				} else {
					System.out.println("tab 9");
					if (focusShapeInt > 0) {
						System.out.println("tab 10");
						first = ((SuperShape) getShapeStack().get(focusShapeInt - 1)).getLastFocus();
					} else {
						System.out.println("tab 11");
						first = ((SuperShape) getShapeStack().peek()).getLastFocus();
					}//  if (focusShapeInt > 0)
				}//  if (move == 23)
			} else {//   focus != null
				System.out.println("focus = " + focus);
				System.out.println("tab 12");
				System.out.println("tab 13");
				if (move == 23) {
					System.out.println("tab 14");
					first = focus.getNextFocus();
				} else {//   move != 23
					System.out.println("tab 15");
					first = focus.getPreFocus();
				}//  if (move == 23) second
			}//   if (focus == null) second
		}// if (getShapeStack().isEmpty()) first
		return first;
	}//  public ShapeChild getNewFocus (int move)

	/**
	 * Wizard tab forward: the copy focuses the successor of the new target, or nothing.
	 */
	public void doTabForWizard () {
		ShapeChild plusChild = getNewFocus(23);
		forwardState = newInstance();
		if (plusChild == null) {
			forwardState.setFocussedObject(null);
		} else {
			forwardState.setFocussedObject(plusChild.getSuccessor());
		}
		// ourShape follows the new focus only when newInstance yields AllDiffPlain or IntSum
		// outside EgState, and only when there is a target.
		if ((forwardState instanceof AllDiffPlain| forwardState instanceof IntSum) & !(this instanceof EgState) & plusChild != null) {// 
			System.out.println("doTabForWizard change ourShape");
			forwardState.setOurShape(((ShapeChild) forwardState.getFocussedObject()).getShape());
		}
		if (plusChild != null) {
			setFieldText(plusChild);
		}// 
		panel.setRequested(0);
		panel.setInputType(0);
		forwardState.goLive(this);
		getPanel().repaint();    
	}//  public void doTabForWizard ()

	/**
	 * Backward counterpart of doTabForWizard.
	 */
	public void doBackTabForWizard () {
		ShapeChild plusChild = getNewFocus(24);
		forwardState = newInstance();
		if (plusChild == null) {
			forwardState.setFocussedObject(null);
		} else {
			forwardState.setFocussedObject(plusChild.getSuccessor());
		}
		if ((forwardState instanceof AllDiffPlain | forwardState instanceof IntSum ) & !(this instanceof EgState) & plusChild != null) {
			System.out.println("doBackTabForWizard change ourShape");
			forwardState.setOurShape(((ShapeChild) forwardState.getFocussedObject()).getShape());
		}
		if (plusChild != null) {
			setFieldText(plusChild);
		}
		panel.setRequested(0);
		panel.setInputType(0); 
		forwardState.goLive(this);
		getPanel().repaint();    
	}//  public void doBackTabForWizard ()

	/**
	 * Adds a blank after the successor of old in the same holder and focuses it, ready for typing.
	 */
	public void insertNewBlank (LinkText old) {
		LinkText hm = (LinkText) old.getSuccessor();
		TextLink masterHolder = (TextLink) hm.getParent();
		LinkTextBlank ltt = new LinkTextBlank(masterHolder);
		masterHolder.addText(ltt);
		forwardState.getNodStack().push(ltt);
		forwardState.setFocussedObject(ltt);
		hm.insertNextNod(ltt);
	}//  public void insertNewBlank (LinkText old)

	/**
	 * The text lists are checked on ee but the blank goes into its successor. Example: empty
	 * forward text and back text holding 'x' put the blank into the back text, chained just before
	 * the balloon; otherwise it goes into forward text after the balloon.
	 */
	public void insertNewBlank (Balloon ee) {
		// blank goes into forwardText, or backText if only that has text
		Balloon old = ee.getSuccessor();
		LinkTextBlank ltt;
		if (ee.getForwardText().isEmpty()) {
			if (ee.getBackText().isEmpty()) {
				ltt = new LinkTextBlank(old.getForwardText());
				old.getForwardText().addText(ltt);
				old.insertNextNod(ltt);
			} else {
				ltt = new LinkTextBlank(old.getBackText());
				old.getBackText().addText(ltt);
				old.insertPreNod(ltt);
			}//  if (ee.getBackText().isEmpty())
		} else {
			ltt = new LinkTextBlank(old.getForwardText());
			old.getForwardText().addText(ltt);
			old.insertNextNod(ltt);
		}//  if (ee.getForwardText().isEmpty())
		forwardState.getNodStack().push(ltt);
		forwardState.setFocussedObject(ltt);
	}//  public void insertNewBlank (Balloon ee)

	/**
	 * Only unblocked balloons and link texts fill the field; the text is then focused and selected
	 * so typing replaces it. With no text the field keeps its contents.
	 */
	public void setFieldText (Object mouseHit) {
		String text = null;
		if ((mouseHit instanceof Balloon) && !((Balloon) mouseHit).isTextBlocked()) {
			text = ((Balloon) mouseHit).getText();
		} else if (mouseHit instanceof LinkText) {
			text = ((LinkText) mouseHit).getText();
		}
		if (text != null) {
			Ball.getTextField().setText(text);
			Ball.getTextField().requestFocus();
			Ball.getTextField().selectAll();
		}
	}//  public void setFieldText(Object mouseHit)

	/**
	 * Deletes only link texts in a TextShape: a blank goes away, other text becomes a blank. Any
	 * other focus does nothing.
	 */
	@Override
	public void wizardDelete () {

		if (getFocussedObject() instanceof LinkText && ((LinkText) getFocussedObject()).getShape() instanceof TextShape) {
			LinkText toDel = (LinkText) getFocussedObject();
			forwardState = newInstance();
			if (toDel instanceof LinkTextBlank) {
				deleteBlank(toDel);
			} else {
				deleteText(toDel);
			}
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		}// 
	}//  public void wizardDelete()
	  
	/**
	 * Dispatches panel and toolbar commands on receiver. Most branches build forwardState, edit it
	 * and show it with goLive(this); 25 and unlisted values do nothing beyond a log line when
	 * points are missing.
	 */
	@Override
	public void receive (int receiver) {
		System.out.println("FreeState.receive textBox visible? " + panel.getTextBox().isVisible());
		System.out.println(this + " FreeState.receive");

		// getFieldText() is in use: 
		if (receiver == 12) {
			// Only a LinkText focus takes the input (the main line or nothing highlighted leaves it
			// unused), and forwardState must already exist, since inputText edits it.
			if (getFocussedObject() instanceof LinkText)
			inputText(Ball.getFieldText(), 
			(LinkText) ((LinkText) getFocussedObject()).getSuccessor(), Ball.getFf());
		} else if (receiver == 0) {// mouse
			// The hit is searched first; the focus is judged against it.
			setMouseHit();
			Object mouseHit = getMouseHit();

			// Clicking empty space with a focus shows an unfocused copy; without a focus nothing
			// happens.
			if ((mouseHit == null) & (getFocussedObject() != null)) {
				forwardState = new FreeState(this);
				forwardState.setFocussedObject(null);

				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
			} else if (mouseHit != null) {
					// Works out the balloon, link and shape behind the hit: a MapLink gives only
					// its shape, another Link its balloon, a LinkText the balloon of a parent Link
					// or else a parent shape.
					Balloon mouseHitImp = null;
					Link mouseHitLink = null;
					LinkText mouseHitLinkText = null;
					SuperShape shape = null;
					if (mouseHit instanceof MapLink) {
						mouseHitLink = (MapLink) mouseHit;
						shape = mouseHitLink.getShape();
						System.out.println("shape = " + shape);
					} else if (mouseHit instanceof Link) {
						mouseHitLink = (Link) mouseHit;
						mouseHitImp = mouseHitLink.getBallo();
						shape = mouseHitImp.getShape();
					} else if (mouseHit instanceof Balloon) {
						mouseHitImp = (Balloon) mouseHit;
						shape = mouseHitImp.getShape();
					} else if (mouseHit instanceof LinkText) {
						mouseHitLinkText = (LinkText) mouseHit;
						if ( mouseHitLinkText.getParent()instanceof Link) {
							mouseHitLink = (Link)( mouseHitLinkText.getParent());
							mouseHitImp = mouseHitLink.getBallo();
							shape = mouseHitImp.getShape();
						}else if ( mouseHitLinkText.getParent()instanceof SuperShape) {
							shape = (SuperShape)( mouseHitLinkText.getParent());
						}
					}
					// A click not on the text box picks the next state from what was hit: the
					// balloon shape's own state, TextState or MapState; for any other shape
					// forwardState is not reassigned here.
					if ((panel.getReleasePoint().equals(panel.getPressedPoint())) & (mouseHit != panel.getTextBox())) {
						if (mouseHitImp != null) {
							System.out.println(forwardState);
							forwardState = mouseHitImp.getShape().getNewState(this);
							System.out.println(forwardState);
						} else if (shape instanceof TextShape) {
							forwardState = new TextState(this);
						} else if (shape instanceof MapShape) {
							forwardState = new MapState(this);
							// Highlight chosen from the pressed mouse area as in diffReceiveMouse.
							if (mouseHit instanceof MapLink) {
								MapLink mouseHitLinkPre = (MapLink) mouseHitLink;
								MapLink mouseHitLinkNext = (MapLink)mouseHitLinkPre.getSuccessor();
								if (mouseHitLinkPre.getMainMouseArea().contains(panel.getPressedPoint())) {
									mouseHitLinkNext.setHighlightArea(MAIN);
								} else if (mouseHitLinkPre.getLeftMouseArea().contains(panel.getPressedPoint())) {
									mouseHitLinkNext.setHighlightArea(LEFT);                            
								} else if (mouseHitLinkPre.getRightMouseArea().contains(panel.getPressedPoint())) {
									mouseHitLinkNext.setHighlightArea(RIGHT);                            
								}
							}//  if (mouseHit instanceof MapLink)
						}
						// Clicking the focus again shows the new state unfocused.
						boolean sameFocus = false;
						if ((getFocussedObject() != null) && (getFocussedObject() == mouseHit)) {
							// clicked the focus again, focus is dropped
							sameFocus = true;
						}
						if (sameFocus) {
							forwardState.setFocussedObject(null);
							panel.setInputType(0);
							panel.setRequested(0);
							forwardState.goLive(this);
						} else {
							System.out.println(forwardState);
							forwardState.setFocussedObject(((ShapeChild) getMouseHit())
							.getSuccessor());
							panel.setInputType(0);
							panel.setRequested(0);
							forwardState.goLive(this);
							// The field is filled from the hit after the new state is live.
							setFieldText(mouseHit);
						}
					} else {// mouse dragged or box clicked
						// Drag: map shapes go through shiftObject with the increment, others
						// through shiftShape; the focus carries over to the copy.
						forwardState = newInstance();
						
						float xIncrement = (float) (panel.getReleasePoint().getX() - panel.getPressedPoint().getX());
 						float yIncrement = (float) (panel.getReleasePoint().getY() - panel.getPressedPoint().getY());
						if (shape instanceof MapShape) {
							shiftObject(mouseHit, getFocussedObject(), shape, panel.getPressedPoint(), xIncrement, yIncrement);
						} else {
							shiftShape((ShapeChild) mouseHit);
						}
						if (getFocussedObject() != null){
							forwardState.setFocussedObject(((ShapeChild) getFocussedObject()).getSuccessor());
						}
						panel.setInputType(0);
						panel.setRequested(0);
						forwardState.goLive(this);
					}
			} else {//  mouseHit == null
				System.out.println("no hit");
			}
		} else if (receiver == 21) {// insert a blank
			// Inserts a blank after a link text or into a balloon; any other focus does nothing.
			if (getFocussedObject() instanceof LinkText) {
				forwardState = newInstance();
				insertNewBlank((LinkText) getFocussedObject());
				panel.setRequested(0);
				forwardState.goLive(this);
			} else if (getFocussedObject() instanceof Balloon) {
				forwardState = newInstance();
				insertNewBlank((Balloon) getFocussedObject());
				panel.setRequested(0);
				forwardState.goLive(this);
			}// 
		} else if (receiver == 18) {// delete
			// LineLink focus or none does nothing. The balloon cases edit this state's objects
			// directly and show no new state; a YolkBalloon clears itself and its pair and leaves
			// the chain not zoomed in.
			if (getFocussedObject() != null && !(getFocussedObject()instanceof LineLink)) {
				if (getFocussedObject()instanceof YolkBalloon) {
					YolkBalloon yolkBall = (YolkBalloon) getFocussedObject();
					YolkBalloon km = yolkBall.getOther();
					yolkBall.setTextBlock(true);
					yolkBall.setNodeSim(null);
					yolkBall.setText(null);
					km.setTextBlock(true);
					km.setNodeSim(null);
					km.setText(null);
					((ChainShape) yolkBall.getShape()).setZoomedIn(false);
				} else if (getFocussedObject()instanceof Balloon) {
					Balloon ballo = (Balloon) getFocussedObject();
					ballo.setTextBlock(true);
					ballo.setNodeSim(null);
					ballo.setText(null);
				} else if (getFocussedObject()instanceof LinkText) {
					LinkText ltt = (LinkText) getFocussedObject();
					forwardState = newInstance();
					deleteLinkText((LinkText) getFocussedObject());
					panel.setRequested(0);
					forwardState.goLive(this);
				}
			}
		} else if (receiver == 17) {// join the focus with what it was moved onto
			// Join using the hit found by the last stateGoLive: a TextShape hit is merged in, a
			// MapShape hit takes the focus as an end, a MapLink focus attaches to a balloon shape
			// hit, and anything else marries the two Nods.
			forwardState = newInstance();
			MapFace objToGobble = (MapFace)getFocussedObject();
			if (shapeJustHit instanceof TextShape){
				balloonShapeGobbleTextShape (objToGobble, (LinkText)nodJustHit);
			} else if (shapeJustHit instanceof MapShape){
				balloonShapeGobbleMapShape (objToGobble, (MapLink)mapJustHit);
			} else if ((shapeJustHit instanceof BalloonShape) & (objToGobble instanceof MapLink)){
				// Here the roles are swapped: the hit object is passed as gobbler and the focussed
				// link as the map. left and right keep the meaning set in stateGoLive.
				balloonShapeGobbleMapShape (mapJustHit, (MapLink)objToGobble);
			} else {
				nodMarryNod ((Nod) objToGobble, nodJustHit);
			}
			forwardState.setFocussedObject(objToGobble.getSuccessor());
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (receiver == 19) {// break
			// Break needs a Nod focus.
			forwardState = newInstance();
			breakBalloonShape((Nod) getFocussedObject());
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (receiver == 23 | receiver == 24) {// tab forward or back
			System.out.println("tab 1");
			// The new state's type comes from the target's shape; no target shows an unfocused
			// copy. The text field is filled after the repaint.
			ShapeChild plusChild = getNewFocus(receiver);
			if (plusChild == null) {
				forwardState = newInstance();
				forwardState.setFocussedObject(null);                
			} else {
				forwardState = plusChild.getShape().getNewState(this);
				forwardState.setFocussedObject(plusChild.getSuccessor());
			}
			panel.setRequested(0);
			forwardState.goLive(this);
			getPanel().repaint();    
			if (plusChild != null) {
				setFieldText(plusChild);
			}
		} else if (receiver != 25) {
			// Creation acts only on a click (press equal to release): 3, 4 and 14 make product,
			// chain and plain balloon shapes through the matching state, 16 a text shape and 20 a
			// map shape. A drag with these commands does nothing.
			if ((panel.getReleasePoint() != null) & (panel.getPressedPoint() != null)) {
				if ((panel.getReleasePoint().equals(panel.getPressedPoint()))
				& ((receiver == 14) | (receiver == 3)
				| (receiver == 4))) {
					switch(receiver){
						case 3: {forwardState = new ProdState(this); break;}
						case 4: {forwardState = new ChainState(this); break;}
						case 14: {forwardState = new PlainState(this); break;}
						default: break;
					}
					createBalloonShape(receiver, panel.getReleasePoint());
					panel.setRequested(0);
					forwardState.goLive(this);
				} else if ((panel.getReleasePoint().equals(panel.getPressedPoint())) & receiver == 16) {
					forwardState = new TextState(this);
					createTextShape(receiver, panel.getReleasePoint());

					panel.setRequested(0);
					forwardState.goLive(this);
				} else if ((panel.getReleasePoint().equals(panel.getPressedPoint())) & receiver == 20) {
					forwardState = new MapState(this);
					createMapShape(receiver, panel.getReleasePoint());
					panel.setRequested(0);
					forwardState.goLive(this);
				}
			} else {//  no release or pressed point
				System.out.println("no more options? FreeState.receive(int)... int = " + receiver);
			}
		}
	}//  public void receive (int receiver)
}//  public class FreeState extends State
