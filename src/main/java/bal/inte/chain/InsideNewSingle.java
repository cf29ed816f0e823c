/*
 * The state in which the user re-writes an expression in the bottom balloon of the plain shape
 * that InsideDirectlyOr.prepareReWrite built. Code 12 with the bottom balloon focussed tests the
 * entry against that balloon's equals link using a suppose, validate, restore sequence. Success
 * returns to InsideDirectlyOr and failure moves to InsideNewSingleAgain.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.Diagram;
import bal.FreeState;
import bal.LinkTextEquals;

/**************************************************************************************/

public class InsideNewSingle extends IntChainState {
  /************************************************************************************/

  public InsideNewSingle(Diagram diagram) {
    super(diagram);
  }

  public InsideNewSingle(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "InsideNewSingle " + getSerialNumber();
  }

  public FreeState newInstance() {
    return new InsideNewSingle(this);
  }

  /**************************************************************************************/

  public void stateGoLive() {
    super.stateGoLive();
    getOurShape().getPreShape().getBalloon(1);
    panel.setBoxText("Re-write your expression for the highlighted balloon.");
    diffGoLive();
  }

  /**************************************************************************************/

  public void receive(int i) {
    Balloon focussedObject;
    String hold;
    LinkTextEquals link;
    if (i == 12) {
      // Only the bottom balloon is accepted, matching the focus that prepareReWrite sets.
      if (getFocussedObject() == getOurShape().getBottom()) {
        focussedObject = (Balloon) getFocussedObject();
        // tentatively apply the entered text while its equals link is checked
        hold = focussedObject.suppose(Ball.getFieldText());
        // The pre-nod is cast to LinkTextEquals, and only a revalidate() result of exactly 1
        // counts as valid.
        link = (LinkTextEquals) focussedObject.getPreNod();
        if (link.revalidate() == 1) {
          forwardState = new InsideDirectlyOr(this);
          // On success the focus moves to the successor of our top balloon.
          forwardState.setFocussedObject(getOurShape().getTop().getSuccessor());
        }
        else {
          forwardState = new InsideNewSingleAgain(this);
          // On failure the focus moves to the equals link's successor.
          forwardState.setFocussedObject(link.getSuccessor());
        }
        // The entered text is removed again whichever way the test went.
        focussedObject.restore(hold);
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
