/*
 * The state after a chain-rule shape has been attached. stateGoLive works out the variable of the
 * open expression, stores it in openVar and builds the prompt from it. receive() compares the
 * variable of the user's entry with openVar. A match moves to ReadyOrAlready through one of three
 * preparers, chosen by the open shape's type and the source state. A mismatch moves to
 * InsideNowDiff through prepareInsideDiff, which fills the chain shape and picks a fresh
 * substitution variable. receive depends on stateGoLive having set openVar first.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.MapShape;
import bal.PlainShape;
import bal.State;
import bal.SuperShape;
import bal.TextShape;
import bal.inte.parts.PartsDirectlyOr;

import org.nfunk.jep.Node;

public class IntChain extends IntChainState {
  /**************************************************************************************/

  String openVar;

  /**************************************************************************************/

  public IntChain(Diagram diagram) {
    super(diagram);
  }

  public IntChain(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "IntChain";
  }

  public FreeState newInstance() {
    return new IntChain(this);
  }

  /**************************************************************************************/

  public String getOpenVar() {
    return openVar;
  }

  /**************************************************************************************/

  public void stateGoLive() {
    super.stateGoLive();
    Ball.setYesLabel("yes");
    Ball.setNoLabel("no");
    Ball.setYesCommand("yesAction");
    Ball.setNoCommand("noAction");
    Ball.setYesEnabled(false);
    Ball.setNoEnabled(false);
    Ball.setYesVisible(false);
    Ball.setNoVisible(false);
    Ball.setTextEnabled(true);
    Balloon focalNode;
    String u = null;
    // For a ChainShape open shape the variable is the sub-variable of its left-bottom
    // ChainBalloon. For any other open shape it is the variable of the right-bottom balloon.
    if (getOpenShape() instanceof ChainShape) {
      focalNode = (Balloon) ((ChainShape) getOpenShape()).getLeftBottom();
      u = ((ChainBalloon) focalNode).getSubVari();
    }
    else {
      focalNode = getOpenShape().getRightBottom();
      u = focalNode.getVar();
    }
    openVar = u;
    // article "an" for letters whose spoken name starts with a vowel sound
    String varN = "";
    // For example, openVar "x" gives the text an "x" expression, while "u" gives a "u" expression.
    if (openVar.equals("a") | openVar.equals("f") | openVar.equals("h") |
    openVar.equals("i") | openVar.equals("l") | openVar.equals("m") |
    openVar.equals("n") | openVar.equals("o") | openVar.equals("r") |
    openVar.equals("s") | openVar.equals("x")) {
      varN = "n";
    }
    // varN2 names the suggested replacement variable. It is "u" unless openVar is already "u", in
    // which case it is "t", so the suggestion never repeats the open variable.
    String varN2 = null;
    if (openVar == null) {
      varN2 = "u";
    }
    else if (openVar.equals(" ")) {
      varN2 = "u";
    }
    else if (openVar.equals("u") == false) {
      varN2 = "u";
    }
    else {
      varN2 = "t";
    }

    panel.setBoxText("The next step is to fill in one of the small balloons of the chain-rule shape. " +
    "The expression you enter might be a function of " + openVar + " (a" + varN + " \"" + openVar + "\" " +
    "expression), perhaps similar to some part of your previous expression. If " +
    "not, it needs to be a function of, say, " + varN2 + ", that will replace each " +
    "occurrence of " + openVar + ". If you have an idea for either kind of expression, enter it now.");
    diffGoLive();
  }

  /**************************************************************************************/

  public void textStuff(String text, State forwardState) {
    // A TextShape holding the entered text is pushed onto the forward state's stack and passed to
    // it through setTS. The cast means the forward state must be a ReadyOrAlready.
    TextShape newShape = new TextShape(panel, text, Ball.getFa());
    forwardState.getShapeStack().push(newShape);
    ((ReadyOrAlready) forwardState).setTS(newShape);
    // Places the text to the right of our left-bottom balloon and 40 below it, offset by our
    // shape's bounds. For example, shape left bound 100 and balloon right bound 60 give a left
    // bound of 160.
    newShape.setLeftBound(getOurShape().getLeftBottom().getRightBound() + getOurShape().getLeftBound());
    newShape.setTopBound(getOurShape().getLeftBottom().getY() + getOurShape().getTopBound() + 40);
  }

  /**************************************************************************************/

  public void prepareReadyOr(String text, State forwardState) {
    textStuff(text, forwardState);
    // Adds a fresh equals link to each of the forward state's left-bottom and top balloons.
    // insertPreNod is used rather than a plain set.
    SuperShape newShape = forwardState.getOurShape();
    LinkTextEquals tempLinkText1 = new LinkTextEquals(newShape.getLeftBottom().getBackText());
    newShape.getLeftBottom().getBackText().addText(tempLinkText1);
    newShape.getLeftBottom().insertPreNod(tempLinkText1);
    LinkTextEquals tempLinkText2 = new LinkTextEquals(newShape.getTop().getBackText());
    newShape.getTop().getBackText().addText(tempLinkText2);
    newShape.getTop().insertPreNod(tempLinkText2);
  }

  /**************************************************************************************/

  public void prepareReadyOrChain(String text, State forwardState) {
    textStuff(text, forwardState);
    // Used when the open shape is a ChainShape. Map links join the open chain's left-bottom
    // sub-variable to our chain shape under that same variable name.
    SuperShape preShape = forwardState.getOpenShape();
    ChainShape newShape = (ChainShape) forwardState.getOurShape();
    ChainShape focShape = (ChainShape) preShape;
    Balloon focBall = focShape.getLeftBottom();
    String focVari = ((ChainBalloon) focBall).getSubVari();
    createMapLinks(focShape, focVari, false, newShape, focVari, true, forwardState);
    // If the outer chain already uses "u", the new left-bottom balloon takes "t" instead.
    if (focVari.equals("u")) {
      ((ChainBalloon) newShape.getLeftBottom()).setSubVari("t");
    }
  }

  /**************************************************************************************/

  public void prepareReadyOrProd(String text, State forwardState) {
    // Used for a plain open shape reached from PartsDirectlyOr. The two shapes are joined by an
    // equals mapping rather than by map links.
    textStuff(text, forwardState);
    PlainShape oldShape = (PlainShape) forwardState.getOpenShape();
    ChainShape newShape = (ChainShape) forwardState.getOurShape();
    createMapEquals(oldShape, newShape, forwardState);
  }

  /**************************************************************************************/

  public void prepareInsideDiff(Node diffSource, State forwardState) {
    // Seeds the new chain shape's left-bottom balloon with the inner expression and records
    // diffSource as its dashed node. It then links the new shape to the open shape and picks a
    // substitution variable for it.
    Balloon nextBalloon = forwardState.getOurShape().getLeftBottom();
    PlainShape oldShape;
    ChainShape newShape;
    if (forwardState.getOpenShape() instanceof PlainShape) {
      // With a plain open shape, the text comes from the bottom balloon of this state's own open
      // shape.
      nextBalloon.eat(true, getOpenShape().getBottom().getText(), null);
      nextBalloon.setTextBlock(false);
      ((ChainShape) forwardState.getOurShape()).setDashedNode(diffSource);
      oldShape = (PlainShape) forwardState.getOpenShape();
      newShape = (ChainShape) forwardState.getOurShape();
      createMapLinks(oldShape, newShape, forwardState);
      // For example, an entry in "u" gets sub-variable "t", and an entry in "x" gets "u".
      if (Ball.getVar().equals("u")) {
        ((ChainBalloon) newShape.getLeftBottom()).setSubVari("t");
      }
      else {
        ((ChainBalloon) newShape.getLeftBottom()).setSubVari("u");
      }
    }
    else if (forwardState.getOpenShape() instanceof ChainShape) {
      ChainBalloon sourceBall = (ChainBalloon) getOpenShape().getLeftBottom();
      // With a chain open shape, the left-bottom balloon takes the enclosing chain balloon's
      // substituted value string.
      nextBalloon.eat(true, sourceBall.getSubValueString(), null);
      nextBalloon.setTextBlock(false);
      ((ChainShape) forwardState.getOurShape()).setDashedNode(diffSource);
      ChainShape oldChainShape = (ChainShape) forwardState.getOpenShape();
      newShape = (ChainShape) forwardState.getOurShape();
      String varUT = ((ChainBalloon) (oldChainShape.getLeftBottom())).getVar();
      String chapU = ((ChainBalloon) (oldChainShape.getLeftBottom())).getSubVari();
      // The link joins the enclosing chain's sub-variable to the text of the new shape's balloon
      // 1, and the enclosing chain's lower post-map is then marked as being inside a substitution.
      createMapLinks(oldChainShape, chapU, false, newShape, newShape.getBalloon(1).getText(), false, forwardState);
      ((MapShape) oldChainShape.getPostMapLower().getShape()).setInSub(true);
      // pick a substitution variable not already in use by the enclosing chain
      if (varUT.equals("u")) {
        // Worked case: the outer variable "u" with sub-variable "t" gives "r", or "s" when the
        // entry's variable is "r". The outer variable "u" with any other sub-variable gives "t",
        // and any outer variable other than "u" gives "u".
        if (chapU.equals("t")) {
          if (Ball.getVar().equals("r")) {
            ((ChainBalloon) newShape.getLeftBottom()).setSubVari("s");
          }
          else {
            ((ChainBalloon) newShape.getLeftBottom()).setSubVari("r");
          }
        }
        else {
          ((ChainBalloon) newShape.getLeftBottom()).setSubVari("t");
        }
      }
      else {
        ((ChainBalloon) newShape.getLeftBottom()).setSubVari("u");
      }
    }
    // The focus goes on the right-bottom balloon, which is the only balloon that
    // InsideNowDiff.receive validates. If the open shape is neither plain nor chain, only this
    // focus is set.
    forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom());
  }

  /**************************************************************************************/

  public void receive(int i) {
    if (i == 12) {
      // If the variable of the entry matches openVar, the entry is already an expression in the
      // open variable. Otherwise it needs the differentiation step.
      if (Ball.getVar().equals(openVar)) {
        forwardState = new ReadyOrAlready(this);
        if (getOpenShape() instanceof ChainShape) {
          prepareReadyOrChain(Ball.getFieldText(), forwardState);
        }
        else if (getOpenShape() instanceof PlainShape) {
          // getSource() is the state that led here. Only PartsDirectlyOr selects the
          // equals-mapping preparer.
          if (getSource() instanceof PartsDirectlyOr) {
            prepareReadyOrProd(Ball.getFieldText(), forwardState);
          }
          else {
            prepareReadyOr(Ball.getFieldText(), forwardState);
          }
        }
        forwardState.goLive(this);
      }
      else {
        forwardState = new InsideNowDiff(this);
        prepareInsideDiff(Ball.getInputNode(), forwardState);
        forwardState.goLive(this);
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
  }
}
