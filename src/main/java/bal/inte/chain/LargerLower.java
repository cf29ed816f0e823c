/*
 * The state that asks for the larger, lower balloon of a chain-rule shape. Code 12 on balloon 0
 * supposes the entry and validates it through the first matching link: the left-bottom equals
 * pre-nod, then the lower pre-map as a map, then the lower pre-map as an equals link. A valid
 * entry moves to GoodNowTheLower when the balloon is zoomed in, and to NowSub with a new chain
 * shape otherwise. An invalid entry moves to NotGoodNowTheLower. Codes 8, 7, 9 and 25 on chain or
 * yolk balloons fall through to ChainState.
 */
package bal.inte.chain;

import bal.Ball;
import bal.BalloonShape;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.LinkTextMap;
import bal.State;
import bal.YolkBalloon;
import bal.inte.NowSub;

/**************************************************************************************/

public class LargerLower extends IntChainState {
  /************************************************************************************/

  public LargerLower(Diagram diagram) {
    super(diagram);
  }

  public LargerLower(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "LargerLower " + getSerialNumber();
  }

  public FreeState newInstance() {
    return new LargerLower(this);
  }

  /**************************************************************************************/

  public void stateGoLive() {
    super.stateGoLive();
    String u1 = null;
    // The prompt names a mapping when the open shape is a chain and an equals sign otherwise,
    // matching the link that receive() validates.
    if (getOpenShape() instanceof ChainShape) {
      u1 = "mapping beneath it";
    }
    else {
      u1 = "equals sign (to the left of it)";
    }
    panel.setBoxText("Good. Can you write an expression for the larger, " +
    "lower balloon that will make the " + u1 + " valid? If you can also make " +
    "sure that " + getOurShape().getBalloon(1).getVar() +
    " appears only inside one or more occurences of " + getOurShape().getBalloon(1).getText() + ", " +
    "then even better! (And the 'invert' button may be able to help.) However, you can leave " +
    "that task to the next stage if you prefer, and concentrate here on dividing the balloon " +
    "on the left of the equals sign by the by-product on the right.");
    diffGoLive();
  }

  /**************************************************************************************/

  public void prepareNowSub(State forwardState) {
    // The new ChainShape is made equal-to the forward state's current shape before setOurShape
    // replaces that shape. Swapping the two calls would make the new shape equal-to itself.
    ChainShape newShape = new ChainShape(panel);
    forwardState.getShapeStack().push(newShape);
    newShape.setEqualToShape((BalloonShape) forwardState.getOurShape());
    forwardState.setOurShape(newShape);
    // The new shape inherits balloon 1's simplified node as its dashed node. Balloon 1's text goes
    // into balloons 1 and 4, and balloon 2's text is eaten and unblocked.
    newShape.setDashedNode(getOurShape().getBalloon(1).getNodeSim());
    newShape.getBalloon(1).setText(getOurShape().getBalloon(1).getText());
    newShape.getBalloon(4).setText(getOurShape().getBalloon(1).getText());
    newShape.getBalloon(2).eat(true, getOurShape().getBalloon(2).getText(), null);
    newShape.getBalloon(2).setTextBlock(false);
  }

  /**************************************************************************************/

  public void receive(int i) {
    ChainBalloon focussedObject;
    String hold;
    boolean valid;
    if (i == 12) {
      if (getFocussedObject() == getOurShape().getBalloon(0)) {
        focussedObject = (ChainBalloon) getFocussedObject();
        hold = focussedObject.suppose(Ball.getFieldText());
        // This stays false when none of the three link kinds applies, so the entry is treated as
        // invalid.
        valid = false;
        System.out.println("okeeeeeee");
        if (getOurShape().getLeftBottom().getPreNod() instanceof LinkTextEquals) {
          System.out.println("okeeeeeee 1");
          valid = ((LinkTextEquals) getOurShape().getLeftBottom().getPreNod()).revalidate() == 1;
        }
        else if (getOurShape().getPreMapLower() instanceof LinkTextMap) {
          System.out.println("okeeeeeee 2");
          valid = ((LinkTextMap)getOurShape().getPreMapLower()).revalidate() == 1;
        }
        else if (getOurShape().getPreMapLower() instanceof LinkTextEquals) {
          System.out.println("okeeeeeee 3");
          System.out.println(getOurShape().getLeftBottom());
          System.out.println(Ball.getJ().toString(getOurShape().getLeftBottom().getNodeSim()));
          valid = getOurShape().getPreMapLower().revalidate() == 1;
        }
        if (valid) {
          // The zoomed-in flag decides between finishing the lower balloon and moving on to the
          // substitution stage.
          if (focussedObject.isZoomedIn()) {
            forwardState = new GoodNowTheLower(this);
            forwardState.setFocussedObject(getOurShape().getBalloon(3).getSuccessor());
          }
          else {
            forwardState = new NowSub(this);
            prepareNowSub(forwardState);
            // NowSub starts on balloon 0 of the chain shape built by prepareNowSub.
            forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(0));
          }
        }
        else {
          forwardState = new NotGoodNowTheLower(this);
          // In this branch carryFocus() is called on this state, not on forwardState.
          carryFocus();
        }
        // After the text is restored, the zoom flag is cleared so that the next entry starts
        // un-zoomed.
        focussedObject.restore(hold);
        focussedObject.setZoomedIn(false);
        panel.setInputType(0);
        panel.setRequested(0);
        forwardState.goLive(this);
      }
      else {
        leaveIntTrail();
      }
    }
    else if ((getFocussedObject() instanceof ChainBalloon |
        getFocussedObject() instanceof YolkBalloon) &
        (i == 8 | i == 7 | i == 9 | i == 25)) {
      // These codes are handled by the inherited ChainState.receive, but only when a chain or yolk
      // balloon has focus.
      super.receive(i);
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
  }
}
