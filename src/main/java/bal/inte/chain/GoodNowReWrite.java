/*
 * Asks the user to fill in the top of the chain-rule shape that follows the open shape. On a
 * code-12 entry, the text is tried in that top balloon with suppose and the shape is revalidated.
 * Two checks then choose the next state: whether the top matches our shape's top under
 * Ball.approx, and whether its line link is valid. Any entry outside that chain shape goes to
 * leaveIntTrail.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.ShapeChild;
import bal.SuperShape;
import bal.YolkBalloon;

/***
User is asked to enter an expression into the top of the chain-rule shape following the open shape.
*/

public class GoodNowReWrite extends IntChainState {
	
	/**
	 * Set as this state goes live, so it reads the open shape as it is then. It holds balloon 1 of
	 * the shape after the open shape.
	 */
	protected Balloon dash;
	
	public GoodNowReWrite(Diagram p) {
		super(p);
	}

	public GoodNowReWrite(FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "GoodNowReWrite " + getSerialNumber();
	}
	
	public FreeState newInstance() {
		return new GoodNowReWrite(this);
	}
	
	public void stateGoLive() {
		super.stateGoLive();
		// dash is refreshed each time the state goes live, so it follows the open shape as it
		// stands then. getNextShape must not be null at that point.
		dash = getOpenShape().getNextShape().getBalloon(1);
		panel.setBoxText("Good. Now you can use this expression to complete the chain rule shape. If you "
			+ "can re-write it so that "
			+ dash.getVar()
			+ " doesn't appear outside of the dashed balloon expression "
			+ dash.getText()
			+ ", then the dashed line will go green (or red), and you may find it easier to feel sure the "
			+ "shape is (or isn't) complete. However, similar re-assurance is available from consideration "
			+ "of the other lines and equals signs. Enter a suitable expression, of one kind or the other, into "
			+ "the top of the chain-rule shape. (Or, going 'free-form', you may prefer to skip the top of the "
			+ "chain shape and bring the arrow-head hovering above it to over the current plain shape, "
			+ "instead. Highlight the arrow-head then disconnect with the 'break' button.)");
		diffGoLive();
	}
	
	public void receive(int intInput) {
		if (intInput == 12) {
			if (getFocussedObject() == null) leaveIntTrail();
			else if (getFocussedObject() instanceof ShapeChild) {
				SuperShape s = ((ShapeChild) getFocussedObject()).getShape();
				// Work continues only when the focused child belongs to the very next shape after
				// the open shape and that shape is a ChainShape.
				if (s == getOpenShape().getNextShape() & s instanceof ChainShape) {
					ChainBalloon b = (ChainBalloon) s.getTop();
					ChainBalloon lower = (ChainBalloon) s.getLeftBottom();
					// sTmp keeps what suppose returns; it is restored only after the next state
					// has been built and focused.
					String sTmp = b.suppose(Ball.getFieldText());
					s.revalidate();
					// A mismatch here sends the user to NeedsToBeEqualAndWrittenSo whatever the
					// line link says. For a match, a validity of 1 gives SatisfiedDashed on shape
					// s, 0 gives ReWrittenButNot, and any other value gives
					// EqualButNeedsToBeWrittenSo.
					if (Ball.approx(b.getNodeSim(), b.getVar(), getOurShape().getTop().getNodeSim(), getOurShape().getTop().getVar())) {

						if (b.getLineLink().isValid() == 1) {
							forwardState = new SatisfiedDashed(this);
							forwardState.setOurShape(s);
							forwardState.setFocussedObject(b.getLineLink().getSuccessor());
						} else if (b.getLineLink().isValid() == 0) {
							System.out.println
								("how ReWrittenButNot if 'equals valid'? GoodNowReWrite.recieve(INPUT)");
							forwardState = new ReWrittenButNot(this);
							forwardState.setFocussedObject(b.getLineLink().getSuccessor());
						} else {
							forwardState = new EqualButNeedsToBeWrittenSo(this);
						}
					} else {
						forwardState = new NeedsToBeEqualAndWrittenSo(this);
					}
					// This runs after every branch, so each next state ends up focused on the top
					// balloon's line-link successor.
					forwardState.setFocussedObject(b.getLineLink().getSuccessor());
					b.restore(sTmp);
					panel.setRequested(0);
					forwardState.goLive(this);
				} else leaveIntTrail();
			} else leaveIntTrail();
		} else if (
			(getFocussedObject() instanceof ChainBalloon
			| getFocussedObject() instanceof YolkBalloon)
			& ((intInput == 8)
			| (intInput == 7)
			| (intInput == 9)
			| (intInput == 25))) {
			super.receive(intInput);
		} else if (intInput == 23) {
			doTabForWizard();
		} else if (intInput == 24) {
			doBackTabForWizard();
		} else if (intInput == 0) {
			diffReceiveMouse();
		} else if (!boxNeedsShifting()) leaveIntTrail();
	}
}
