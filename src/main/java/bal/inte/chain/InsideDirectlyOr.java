/*
 * The chain-rule integration state that asks the user to integrate the latest balloon directly,
 * pick a rule shape, or re-write the expression. receive() branches on an integer event code. Each
 * branch builds the next state in forwardState, wires shapes, focus and return state into it, and
 * then calls goLive(this). Direct entries are checked by a suppose, validate, restore sequence on
 * the focussed balloon. getResumeState and prepareReWrite hand this state's return state on to the
 * state that follows, so the trail returns to the same place.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.BalloonShape;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.LinkText;
import bal.LinkTextEquals;
import bal.PlainShape;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.State;
import bal.SuperShape;
import bal.inte.parts.IntProd;
import bal.inte.parts.IntProdNotProd;

/**************************************************************************************/

public class InsideDirectlyOr extends IntChainState {
  /************************************************************************************/

  public InsideDirectlyOr(Diagram diagram) {
    super(diagram);
  }

  /**
   * Builds from an existing state. newInstance passes this, and InsideNewSingle.receive passes
   * itself when the rewritten expression's equals link validates.
   */
  public InsideDirectlyOr(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "InsideDirectlyOr " + getSerialNumber();
  }

  public FreeState newInstance() {
    return new InsideDirectlyOr(this);
  }

  /**************************************************************************************/

  public void stateGoLive() {
    super.stateGoLive();
    // The prompt's three options match receive(): code 12 on our top balloon takes a direct entry,
    // codes 3 and 4 build the ProdShape and ChainShape rule shapes, and code 14 builds a plain
    // shape for a re-write.
    panel.setBoxText("Good. Can you integrate this latest balloon directly? If so, enter an expression to go in the empty balloon above. " +
    "Otherwise, you could choose one of the two 'rule' shapes, again. Or, if you want to simplify " +
    "or otherwise re-write the expression, select another plain-shape.");
    diffGoLive();
  }

  /**************************************************************************************/

  public State getResumeState(FreeState forwardState) {
    // Resuming always continues in GoodNowReWrite, built on the given forward state, back on our
    // open shape, the chain shape hanging from it and our return state, as after a direct entry.
    State resumed = new GoodNowReWrite(forwardState);
    // Walks back from the resumed open shape through getPreShape to the nearest ChainShape. There
    // is no null check, so a ChainShape must lie on that pre-shape chain.
    SuperShape chain = resumed.getOpenShape();
    while (!(chain instanceof ChainShape)) chain = chain.getPreShape();
    // The shape just before the chain shape is cast to BalloonShape and becomes the open shape.
    // The chain shape itself becomes our shape.
    resumed.setOpenShape((BalloonShape) chain.getPreShape());
    resumed.setOurShape(chain);
    resumed.setReturnState(getReturnState());
    return resumed;
  }

  /**************************************************************************************/

  public void prepareReWrite(State forwardState) {
    // Passes our return state through, so leaving the re-write returns where this state would have
    // returned.
    forwardState.setReturnState(getReturnState());
    PlainShape newShape = new PlainShape(panel);
    forwardState.setOurShape(newShape);
    forwardState.getShapeStack().push(newShape);
    // Our shape's successor is cast to PlainShape and becomes the pre-shape of the new plain
    // shape.
    PlainShape preShape = (PlainShape) getOurShape().getSuccessor();
    newShape.setPreShape(preShape);
    // Two fresh equals links are made, one for the new top balloon and one for its left-bottom
    // balloon. Each is added to that balloon's back text and set as its pre-nod.
    LinkText tempLinkText1 = new LinkTextEquals(newShape.getTop().getBackText());
    LinkText tempLinkText2 = new LinkTextEquals(newShape.getLeftBottom().getBackText());
    newShape.getTop().getBackText().addText(tempLinkText1);
    newShape.getLeftBottom().getBackText().addText(tempLinkText2);
    newShape.getTop().setPreNod(tempLinkText1);
    // The top is linked back to the top of the shape after the forward state's open shape. The
    // left bottom is linked to the pre-shape's right bottom, so both links test the rewrite
    // against the earlier working.
    tempLinkText1.setPreNod(forwardState.getOpenShape().getNextShape().getTop());
    newShape.getLeftBottom().setPreNod(tempLinkText2);
    tempLinkText2.setPreNod(preShape.getRightBottom());
    // The focus goes on the bottom balloon, because InsideNewSingle.receive only validates code 12
    // when the bottom balloon has focus.
    forwardState.setFocussedObject(newShape.getBottom());
  }

  /**************************************************************************************/

  public void receive(int i) {
    BalloonShape newShape;
    Balloon focussedObject;
    String hold;
    boolean valid;
    if (i == 12) {
      if (getFocussedObject() == getOurShape().getTop()) {
        focussedObject = (Balloon) getFocussedObject();
        // tentatively apply the entered text while the shape is checked
        hold = focussedObject.suppose(Ball.getFieldText());
        // The whole shape is revalidated with the supposed text in place.
        valid = getOurShape().revalidate();
        if (valid) {
          // On success the forward state's shape moves on to the one after the open shape. The
          // accepted text is then eaten into the top of the next shape and unblocked, so it
          // survives the restore below.
          forwardState = new GoodNowReWrite(this);
          forwardState.setOurShape(forwardState.getOpenShape().getNextShape());
          newShape = (BalloonShape) forwardState.getOurShape().getNextShape();
          newShape.getTop().eat(true, Ball.getFieldText(), null);
          newShape.getTop().setTextBlock(false);
          forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        }
        else {
          // On failure the focus goes to the successor of the top balloon's line link, where the
          // retry is made.
          forwardState = new NearlyReWrite(this);
          forwardState.setFocussedObject(getOurShape().getTop().getLineLink().getSuccessor());
        }
        focussedObject.restore(hold);
        panel.setRequested(0);
        forwardState.goLive(this);
      }
      else {
        // Code 12 with any other balloon focussed leaves the integration trail.
        leaveIntTrail();
      }
    }
    else if (i == 3) {
      // Picks IntProd when the input node is a product, otherwise IntProdNotProd. Both receive the
      // same ProdShape setup.
      if (Ball.isProduct(Ball.getInputNode())) {
        forwardState = new IntProd(this);
      }
      else {
        forwardState = new IntProdNotProd(this);
      }
      forwardState.setReturnState(this);
      ProdShape newProdShape = new ProdShape(panel);
      forwardState.setOurShape(newProdShape);
      // Our shape's successor is both the new state's open shape and the ProdShape's equal-to
      // shape.
      forwardState.setOpenShape((BalloonShape) getOurShape().getSuccessor());
      forwardState.getShapeStack().push(newProdShape);
      // The entered text is eaten into the ProdBalloon and unblocked first. processProduct,
      // setCycle(2) and eatParts(2) then run on that text in this order.
      newProdShape.getLeftBottom().eat(true, Ball.getFieldText(), null);
      newProdShape.getLeftBottom().setTextBlock(false);
      newProdShape.setEqualToShape((BalloonShape) getOurShape().getSuccessor());
      ((ProdBalloon)newProdShape.getLeftBottom()).processProduct();
      ((ProdBalloon)newProdShape.getLeftBottom()).setCycle(2);
      ((ProdBalloon)newProdShape.getLeftBottom()).eatParts(2);
      panel.setInputType(0);
      panel.setRequested(0);
      forwardState.goLive(this);
    }
    else if (i == 4) {
      // Code 4 starts a chain-rule sub-trail. The new ChainShape hangs from our shape's successor,
      // which is also the open shape that IntChain.stateGoLive reads to find its variable.
      forwardState = new IntChain(this);
      forwardState.setReturnState(this);
      SuperShape newChainShape = new ChainShape(panel);
      forwardState.setOurShape(newChainShape);
      forwardState.setOpenShape((BalloonShape) getOurShape().getSuccessor());
      newChainShape.setPreShape(getOurShape().getSuccessor());
      forwardState.getShapeStack().push(newChainShape);
      panel.setInputType(0);
      panel.setRequested(0);
      forwardState.goLive(this);
    }
    else if (i == 14) {
      forwardState = new InsideNewSingle(this);
      prepareReWrite(forwardState);
      panel.setInputType(0);
      panel.setRequested(0);
      forwardState.goLive(this);
    }
    else if (i == 0) {
      diffReceiveMouse();
    }
    else if (i == 23) {
      doTabForWizard();
    }
    else if (i == 24) {
      doBackTabForWizard();
    }
    else if (!boxNeedsShifting()) {
      leaveIntTrail();
    }
  } // end receive
} // end class
