/*
 * The state that asks the user to differentiate the last expression to obtain the chain-rule
 * by-product. Code 12 on our right-bottom balloon supposes the entry and revalidates that
 * balloon's shape. It then reads the result from balloon 4's line link. A valid result moves to
 * BothProngs with a new PlainShape, and an invalid one moves to InsideNowDiffAgain.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.BalloonShape;
import bal.Diagram;
import bal.FreeState;
import bal.PlainShape;

/************************************************************************************/

public class InsideNowDiff extends IntChainState {
  /**********************************************************************************/

  public InsideNowDiff(Diagram diagram) {
    super(diagram);
  }

  public InsideNowDiff(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "InsideNowDiff " + getSerialNumber();
  }

  public FreeState newInstance() {
    return new InsideNowDiff(this);
  }

  /**********************************************************************************/

  public void stateGoLive() {
    panel.setBoxText("OK - now we want to differentiate that last expression, to establish what is to be the " +
    "by-product in this chain-rule story. Please enter a suitable expression.");
    diffGoLive();
  }

  /**********************************************************************************/

  public void receive(int i) {
    Balloon balloon;
    Balloon focussedObject;
    String hold;
    BalloonShape preShape;
    if (i == 12) {
      if (getFocussedObject() == getOurShape().getRightBottom()) {
        focussedObject = (Balloon) getFocussedObject();
        hold = focussedObject.suppose(Ball.getFieldText());
        balloon = focussedObject;
        // The return value of revalidate is not used here. The outcome is read afterwards from the
        // line link of balloon 4 of the same shape.
        balloon.getShape().revalidate();
        if (balloon.getShape().getBalloon(4).getLineLink().isValid() == 1) {
          forwardState = new BothProngs(this);
          // The new plain shape is pushed onto the forward state's stack and made equal-to our
          // shape's successor, which is cast to BalloonShape. BothProngs starts with focus on its
          // bottom balloon.
          PlainShape newShape = new PlainShape(panel);
          forwardState.setOurShape(newShape);
          forwardState.getShapeStack().push(newShape);
          preShape = (BalloonShape) getOurShape().getSuccessor();
          newShape.setEqualToShape(preShape);
          forwardState.setFocussedObject(newShape.getBottom());
        }
        else {
          forwardState = new InsideNowDiffAgain(this);
          // The retry focusses the successor of the balloon that was just tested.
          forwardState.setFocussedObject(balloon.getSuccessor());
        }
        // This runs in both branches, after the forward state is built.
        balloon.restore(hold);
        panel.setRequested(0);
        forwardState.goLive(this);
      }
      else {
        leaveIntTrail();
      }
    }
    else if (i == 23) {
      doTabForWizard();
    }
    else if (i == 24) {
      doBackTabForWizard();
    }
    else if (i == 0) {
      diffReceiveMouse();
    }
    else if (!boxNeedsShifting()) {
      leaveIntTrail();
    }
  } // end receive
} // end class
