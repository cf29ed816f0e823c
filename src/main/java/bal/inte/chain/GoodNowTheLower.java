/*
 * Waits for the upper balloon of our chain-rule shape now that its lower level matches the goal.
 * The user can also open a new product, chain or plain shape to handle the integration as a
 * sub-goal. Code 12 on balloon 3 is tried with suppose and revalidated. A valid line link hands
 * over to the return state's resume state; otherwise the state moves to ReIntegrateChainOut. Codes
 * 3, 4 and 14 each build a new shape, make the shape after ours its open shape, and set this state
 * as its return state, so that a later success can resume here.
 */
package bal.inte.chain;

import bal.Ball;
import bal.BalloonShape;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.LineLink;
import bal.PlainShape;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.State;
import bal.SuperShape;
import bal.YolkBalloon;
import bal.inte.parts.IntProd;
import bal.inte.parts.IntProdNotProd;

/***
The lower level of the chain-rule shape is equal to what the user needs to integrate; the upper balloon is to be
entered, or a new product, chain or plain shape started for a sub-goal.
*/

public class GoodNowTheLower extends IntChainState {

	public GoodNowTheLower(Diagram p) {
		super(p);
	}

	public GoodNowTheLower(FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "GoodNowTheLower " + getSerialNumber();
	}
	
	public FreeState newInstance() {
		return new GoodNowTheLower(this);
	}
	
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText
			("Good - now the lower level of the chain-rule shape is equal to what you want to integrate. "
			+ "Now, on the way down (i.e. in differentiation), the chain-rule tells us to create the larger, lower "
			+ "balloon via the dashed line - i.e. by differentiating with respect to "
			+ getOurShape().getBalloon(4).getText()
			+ " instead of "
			+ getOurShape().getBalloon(4).getVar()
			+ ". So, can you reverse this process to create the upper balloon? "
			+ "Highlight the dashed balloon and click the 'switch' button if you want its "
			+ "contents to be invisible. Click again to reduce its size. You may also decide to "
			+ "click for a fresh one of the two rule-shapes, or a plain-shape to re-write or simplify.");
		diffGoLive();
	}

	/**
	 * A sub-state started from here gets this state as its return state, and resumes through this
	 * hook into GoodNowTheLowerResumed.
	 */
	public State getResumeState(FreeState aB) {
		return new GoodNowTheLowerResumed(aB);
	}
	
	public void receive(int intInput) {
		if (intInput == 12) {
			// Only balloon 3 accepts an answer, and the cast requires it to be a ChainBalloon.
			if (getFocussedObject() == getOurShape().getBalloon(3)) {
				ChainBalloon child = (ChainBalloon) getFocussedObject();
				String sTmp = child.suppose(Ball.getFieldText());
				// Zoom is turned on before revalidation and turned off again after restore, so the
				// balloon is left unzoomed for the next state.
				zoomInPlease(child);
				getOurShape().revalidate();
				LineLink L = getOurShape().getBalloon(3).getLineLink();

				// A validity of 1 resumes the return state, focused on the link's successor.
				// Anything else leads to ReIntegrateChainOut, focused on balloon 3's successor.
				if (L.isValid() == 1) {
					forwardState = getReturnState().getResumeState(this);
					forwardState.setFocussedObject(L.getSuccessor());
				} else {
					forwardState = new ReIntegrateChainOut(this);
					forwardState.setFocussedObject(child.getSuccessor());
				}
				child.restore(sTmp);
				child.setZoomedIn(false);
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
			} else leaveIntTrail();
		} else if (intInput == 3) {
			// The state class for the new product shape depends on whether the current input node
			// is a product. The shape setup is the same in both cases.
			if (Ball.isProduct(Ball.getInputNode())) {
				forwardState = new IntProd(this);
			} else {
				forwardState = new IntProdNotProd(this);
			}
			forwardState.setReturnState(this);
			ProdShape np = new ProdShape(panel);
			forwardState.setOurShape(np);
			// The shape after ours must be a BalloonShape here, and a ChainShape for
			// createMapLinks, or a ClassCastException follows.
			forwardState.setOpenShape((BalloonShape) getOurShape().getSuccessor());
			forwardState.getShapeStack().push(np);
			np.setPreShape(getOurShape().getSuccessor());
			// The new shape's left bottom is pre-filled with the sub-value string of our chain's
			// left bottom, and then unblocked for text. The product processing that follows then
			// works on that text.
			np.getLeftBottom()
				.eat(
					true, ((ChainBalloon) getOurShape().getLeftBottom()).getSubValueString(), null);
			np.getLeftBottom().setTextBlock(false);
			((ProdBalloon) np.getLeftBottom()).processProduct();
			((ProdBalloon) np.getLeftBottom()).setCycle(2);
			((ProdBalloon) np.getLeftBottom()).eatParts(2);
			// Map links are built only after the new shape has been pre-filled and its product
			// parts eaten.
			createMapLinks((ChainShape) forwardState.getOpenShape(), np, forwardState);
			forwardState.setFocussedObject(forwardState.getOurShape().getTop());
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (intInput == 4) {
			// Unlike the product and plain branches, the chain branch pre-fills nothing, builds no
			// map links and sets no focus.
			forwardState = new IntChain(this);
			forwardState.setReturnState(this);
			SuperShape np = new ChainShape(panel);
			forwardState.setOurShape(np);
			forwardState.setOpenShape((BalloonShape) getOurShape().getSuccessor());
			np.setPreShape(forwardState.getOpenShape());
			forwardState.getShapeStack().push(np);
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (intInput == 14) {
			// Code 14 repeats the product setup with a plain shape, without any product
			// processing.
			forwardState = new NewSingle(this);
			forwardState.setReturnState(this);
			SuperShape np = new PlainShape(panel);
			forwardState.setOurShape(np);
			forwardState.setOpenShape((BalloonShape) getOurShape().getSuccessor());
			np.setPreShape(forwardState.getOpenShape());
			forwardState.getShapeStack().push(np);
			np.getLeftBottom()
				.eat(
					true, ((ChainBalloon) getOurShape().getLeftBottom()).getSubValueString(), null);
			np.getLeftBottom().setTextBlock(false);
			createMapLinks(
				(ChainShape) forwardState.getOpenShape(),
				(BalloonShape) np,
				forwardState);
			forwardState.setFocussedObject(forwardState.getOurShape().getTop());
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (
			(getFocussedObject() instanceof ChainBalloon
			| getFocussedObject() instanceof YolkBalloon)
			& ((intInput == 8)
			| (intInput == 7)
			| (intInput == 9)
			| (intInput == 25))) {
			// As in the other chain states, codes 8, 7, 9 and 25 go to the superclass only when
			// focus is on a ChainBalloon or YolkBalloon.
			super.receive(intInput);
		} else if (intInput == 0) {
			diffReceiveMouse();
		} else if (intInput == 23) {
			doTabForWizard();
		} else if (intInput == 24) {
			doBackTabForWizard();
		} else if (!boxNeedsShifting()) leaveIntTrail();
	}
}
