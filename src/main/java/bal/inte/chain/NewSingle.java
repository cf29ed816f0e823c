package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.BalloonShape;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.State;
import bal.inte.parts.IntProd;
import bal.inte.parts.IntProdNotProd;

public class NewSingle extends IntChainState {
public NewSingle(Diagram e) {
    super(e);
    }
public NewSingle(FreeState f) { super(f); }
public String toString() { return "NewSingle " + getSerialNumber(); }
public FreeState newInstance() { return new NewSingle(this); }
	
public void stateGoLive() {
    super.stateGoLive();
    panel.setBoxText("Now you need to decide whether you can integrate this directly, by relating it to one of the standard integrals (click the 'i' icon for the table), or whether you need to click for a new product-rule or chain-rule shape.");
    diffGoLive();
    }

/** This is the suitable method to get the resume-state, after having visited this chain-rule
 *  shape some number of times. */
public State getResumeState(FreeState f) { return new NewSingleResumed(f); }

public void receive(int whichNode) {
 switch (whichNode) {
 case 12 :  // entered text
 	// Text is acted on only when our shape's top balloon has focus; any other target leaves the
 	// integration trail.
 	if (getFocussedObject() == getOurShape().getTop()) {
		Balloon focus = (Balloon)getFocussedObject();
 		// The returned text is handed back to restore() below, once the next state has been chosen
 		// from this trial text.
 		String supposed = focus.suppose(Ball.getFieldText());
        if (focus.getShape().revalidate()) {
    		// On success, control returns to the state that opened this shape, through its resume
    		// state, with focus past the top's line link.
    		forwardState = getReturnState().getResumeState(this);
 			forwardState.setOurShape(getOpenShape().getSuccessor());
 			forwardState.setFocussedObject(focus.getLineLink().getSuccessor());
    		}
 		else {
			// Validation failed: retry the same shape, with focus on the top balloon's successor.
			forwardState = new NewSingleAgain(this);
 			forwardState.setFocussedObject(focus.getSuccessor());
 			}
 		focus.restore(supposed);
    	panel.setInputType(0);  // don't consume box-string
		panel.setRequested(0);
		forwardState.goLive(this);
 		}
 	else leaveIntTrail();
    break;
// IntProd is used when the input node is a product, IntProdNotProd otherwise; both return here
// when done.
case 3 : // mouse on product	
	if (Ball.isProduct(Ball.getInputNode()))
        forwardState = new IntProd(this);
    else forwardState = new IntProdNotProd(this);
    forwardState.setReturnState(this);
    // build a traditional open-product-half-done shape
    ProdShape pShape = new ProdShape(panel);
    forwardState.setOurShape(pShape);        
    // and its equals shape
    forwardState.setOpenShape((BalloonShape)getOurShape().getSuccessor());
    // and cycle, both shapes
    forwardState.getShapeStack().push(pShape);
    pShape.setEqualToShape(((BalloonShape)getOurShape().getSuccessor()));
 	// copy the bottom of our open-equals
    pShape.getLeftBottom().eat(true,(getOurShape().getBottom()).getText(),null);
    pShape.getLeftBottom().setTextBlock(false);
    // and go on to process the parts (so long as any processed part
    // becomes the first dashed-variable)
    ((ProdBalloon)pShape.getLeftBottom()).processProduct();
 	((ProdBalloon)pShape.getLeftBottom()).setCycle(2);
	((ProdBalloon)pShape.getLeftBottom()).eatParts(2);
    forwardState.setFocussedObject(forwardState.getOurShape().getTop());
    panel.setInputType(0); 
    panel.setRequested(0);
    forwardState.goLive(this);
    break;
// Chain-rule shape, whose pre-shape is set to the same open shape the new state works against.
case 4 :    // mouse on ChainRule
	forwardState = new IntChain(this);
	forwardState.setReturnState(this);
	// build our complete shape
	ChainShape cShape = new ChainShape(panel);
	forwardState.setOurShape(cShape);
	// and the open shape
	forwardState.setOpenShape((BalloonShape)getOurShape().getSuccessor());
	// set its pre-shape
	cShape.setPreShape((BalloonShape)forwardState.getOpenShape());
    // push the closed shape onto the shape-stack
	forwardState.getShapeStack().push(cShape);
	// ... and set up to diff outer fn
	forwardState.setFocussedObject(forwardState.getOurShape().getTop());
    panel.setInputType(0);
    panel.setRequested(0);
    forwardState.goLive(this);
    break;
case 23 : 
    doTabForWizard();
    break;  
case 24 : 
    doBackTabForWizard();
    break;  
case 0 :
    diffReceiveMouse();
    break;
default :  // any other input type ( = -1)
    if (!boxNeedsShifting())
        leaveIntTrail();
    break;
  }
 }
}
