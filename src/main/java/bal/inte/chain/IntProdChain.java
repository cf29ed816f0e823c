/*
 * Chain-rule step inside a product integration. Going live sets up the Ball controls and a prompt
 * built from the shape's variables. On Enter, an entry in the shape's own variable becomes a
 * TextShape in a ReadyOrAlready state, with equals links added to the left-bottom and top
 * balloons. Any other entry starts an InsideNowDiff sub-product, filled from the open shape's
 * bottom and linked with createMapLinks.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.ChainShape;
import bal.LinkTextEquals;
import bal.PlainShape;
import bal.SuperShape;
import bal.TextShape;
import bal.Diagram;
import bal.FreeState;

public class IntProdChain extends IntChainState {

   IntProdChain (Diagram diag) {
      super(diag);
   }

   IntProdChain (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProdChain";
   }

   public FreeState newInstance () {
      return new IntProdChain(this);
   }

   public void stateGoLive () {
      super.stateGoLive();

      // The yes and no buttons get labels and commands but stay disabled and hidden; only the text
      // field is enabled.
      Ball.setYesLabel("yes");
      Ball.setNoLabel("no");
      Ball.setYesCommand("yesAction");
      Ball.setNoCommand("noAction");
      Ball.setYesEnabled(false);
      Ball.setNoEnabled(false);
      Ball.setYesVisible(false);
      Ball.setNoVisible(false);
      Ball.setTextEnabled(true);

      Object ns = null;
      // es supplies the n of "an", so outVari x gives (an "x" expression) and any other variable
      // gives (a ...).
      String es = getOurShape().getOutVari().equals("x") ? "n" : "";
      // vv is subVari itself; it is u when subVari is null or a single space, but t when subVari
      // is null and outVari is already u.
      String vv = getOurShape().getSubVari() == null ? (!getOurShape().getOutVari().equals("u")) ? "u" : "t"
                : getOurShape().getSubVari().equals(" ") ? "u" : getOurShape().getSubVari();

      panel.setBoxText("The next step is to fill in one of the small balloons " +
      "of the chain-rule shape. " +
      "The expression you enter might be a function of " + getOurShape().getOutVari() +
      " (a" + es + " \"" + getOurShape().getOutVari() + "\"" +
      " expression), more or less similar (or not at all similar) " +
      "to some part of your original expression. If not, " +
      "it needs to be a function of, say, " + vv + ", that will replace each " +
      "occurrence of " + getOurShape().getOutVari() + ". If you have an idea " +
      "for either kind of expression, enter it now.");
      diffGoLive();
   }

   public void receive (int k) {
      switch (k) {
         // Zoom input does nothing in this state.
         case 9 :
            break;

         case 12 :

// Expression is like x, after substitution, in first analysis,
// is a possible candidate as a product factor.

            if (Ball.getVar().equals(getOurShape().getOutVari())) {
// The entry counts as a product factor when the Ball's variable equals outVari; for example, an
// entry in x when outVari is x.
System.out.println("ourShape = " + getOurShape());
               forwardState = new ReadyOrAlready(this);
               SuperShape ds = forwardState.getOurShape();
               TextShape ts = new TextShape(panel, Ball.getFieldText(), Ball.getFa());
               forwardState.getShapeStack().push(ts);
               ((ReadyOrAlready)forwardState).setTS(ts);
               ts.setLeftBound(getOurShape().getLeftBottom().getRightBound() +
                               getOurShape().getLeftBound() +
                               (float)50);
               // Placement uses this state's shape bounds: 50 to the right of the left-bottom
               // balloon's right edge and 70 below its y.
               ts.setTopBound(getOurShape().getLeftBottom().getY() +
                              getOurShape().getTopBound() +
                              (float)70);

// Prod Rule valid for first product factor by default.

               LinkTextEquals link = new LinkTextEquals(ds.getLeftBottom().getBackText());
               // ds is the new state's shape. Each link is added to a balloon's back text and
               // inserted before that balloon as its pre-node.
               ds.getLeftBottom().getBackText().addText(link);
               ds.getLeftBottom().insertPreNod(link);

// Chain rule valid for composite product factor by default.

               link = new LinkTextEquals(ds.getTop().getBackText());
               ds.getTop().getBackText().addText(link);
               ds.getTop().insertPreNod(link);
               forwardState.goLive(this);

            }

// Expression is a new kind of sub-product.

            else {
               forwardState = new InsideNowDiff(this);
               Balloon balloon = forwardState.getOurShape().getLeftBottom();
               // The left-bottom balloon takes the open shape's bottom text and is unblocked
               // before the dashed node and map links are set up.
               balloon.eat(true, getOpenShape().getBottom().getText(), null);
               balloon.setTextBlock(false);
               ((ChainShape)forwardState.getOurShape()).setDashedNode(Ball.getInputNode());
               createMapLinks((PlainShape)forwardState.getOpenShape(),
                              (ChainShape)forwardState.getOurShape(), forwardState);
               forwardState.setFocussedObject(
               forwardState.getOurShape().getRightBottom());
               forwardState.goLive(this);
            }
            break;
         case 0 :
            diffReceiveMouse();
            break;

         default :
            if (!boxNeedsShifting()) leaveIntTrail();
      }

// end of IntProdChain.receive
   }
}
