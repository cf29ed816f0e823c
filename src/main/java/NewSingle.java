/**
 * at the point
 * 
 * integral anything dx
 * 
 * with the intention of creating a new balloon
 * 
 * 
 */
public class NewSingle extends IntChainState {
	NewSingle(Diagram diagram) {
		super(diagram);
	}
	NewSingle(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NewSingle "+getSerialNumber();
	}
	public FreeState newInstance() {
		return new NewSingle(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
			"Now you need to decide whether you can integrate this directly, by relating it to one of the standard integrals (click the 'i' icon for the table), or whether you need to click for a new product-rule or chain-rule shape.");
		diffGoLive();
	}
	/**
	 * A finishing sub-state reaches this through the type-12 branch below, which calls
	 * getReturnState().getResumeState(this); a NewSingle acting as return state therefore brings
	 * the user back as NewSingleResumed.
	 */
	public State getResumeState(FreeState state) {
		return new NewSingleResumed(state);
	}
	public void receive(int typeIn) {
		// Type 12 submits typed text and is accepted only while our shape's top balloon has focus.
		// The text is only supposed into the balloon and is restored afterwards on both outcomes.
		if (typeIn == 12) {
			// CAREFUL! must replace back the balloon string
			// which has been eaten, even if input is wrong
			if (getFocussedObject() == getOurShape().getTop()) {
				// easiest, requires a bit of typing
				Balloon focussedObject = (Balloon) getFocussedObject();
				String saved =
					focussedObject.suppose(Ball.getFieldText());
				// If the whole shape revalidates, the return state resumes on the successor of the
				// open shape, focused on the successor of the balloon's line link. Otherwise
				// NewSingleAgain retries, focused on the balloon's successor.
				if (focussedObject.getShape().revalidate()) {
					forwardState = getReturnState().getResumeState(this);
					// remember which shape we have to revalidate
					forwardState.setOurShape(
						getOpenShape().getSuccessor());
					forwardState.setFocussedObject(
						focussedObject.getLineLink().getSuccessor());
				} else {
					forwardState = new NewSingleAgain(this);
					forwardState.setFocussedObject(
						focussedObject.getSuccessor());
				}
				focussedObject.restore(saved);
				// Input type and requested are both reset to 0 before the next state goes live.
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
			} else {
				leaveIntTrail();
			}
		} else if (typeIn == 3) {
			// Type 3 opens a product-rule shape, with this state as the return state: IntProd when
			// the current input node is a product, IntProdNotProd otherwise.
			if (Ball.isProduct(Ball.getInputNode())) {
				forwardState = new IntProd(this);
			} else {
				forwardState = new IntProdNotProd(this);
			}
			forwardState.setReturnState(this);
			// first set up the ProdShape 
			SuperShape pShape = new ProdShape(panel);
			forwardState.setOurShape(pShape);
			forwardState.setOpenShape(
				(BalloonShape) getOurShape().getSuccessor());
			forwardState.getShapeStack().push(pShape);
			((ProdShape) pShape).setEqualToShape(
				(BalloonShape) getOurShape().getSuccessor());
			// The new shape's lower-left balloon takes our bottom balloon's text and is unblocked.
			// It is then split into product parts, set to cycle 2 and given two parts.
			pShape.getLeftBottom().eat(
				true,
				getOurShape().getBottom().getText(),
				null);
			pShape.getLeftBottom().setTextBlock(false);
			((ProdBalloon) pShape.getLeftBottom()).processProduct();

			((ProdBalloon) pShape.getLeftBottom()).setCycle(2);
			((ProdBalloon) pShape.getLeftBottom()).eatParts(2);

			forwardState.setFocussedObject(
				forwardState.getOurShape().getTop());
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else if (typeIn == 4) {
			// Type 4 opens a chain-rule shape whose pre-shape is the open shape, and no text is
			// copied into it.
			forwardState = new IntChain(this);
			forwardState.setReturnState(this);
			// first set up the ChainShape 
			SuperShape pShape = new ChainShape(panel);
			forwardState.setOurShape(pShape);
			forwardState.setOpenShape(
				(BalloonShape) getOurShape().getSuccessor());
			pShape.setPreShape(forwardState.getOpenShape());
			forwardState.getShapeStack().push(pShape);
			forwardState.setFocussedObject(
				forwardState.getOurShape().getTop());
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		} else {
			switch (typeIn) {
				case 0 :
					diffReceiveMouse();
					break;
				default :
					if (!boxNeedsShifting()) {
						leaveIntTrail();
					}
			}
		}
	}
}
