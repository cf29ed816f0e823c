package bal.diff;

import bal.Ball;
import bal.ChainShape;
import bal.FreeState;

 /**
  * First chain-rule state in differentiation. Going live disables the cycle and swotch buttons,
  * shows instructions naming top's variable, clicks dashed balloon 0 of the ChainShape, and
  * finishes with topDiffChainGoLive. receive passes code 12 to the parent. Code 13 moves to a
  * OneDiffChain1 that is built once and kept in oneDiffChain1. Other codes are ignored.
  */
 public class FirstDiffChain0 extends TopDiffChainSuper {

    FirstDiffChain0(FreeState fchi) {
      super(fchi);
    }

    public String toString() {
      return "FirstDiffChain0";
    }

    /**
* Specifies what the Ball buttons are needed for.
*/

    public void stateGoLive() {
      Ball.setCycleEnabled(false);
      Ball.setSwotchEnabled(false);
      panel.setBoxText("The sum rule for differentiation says you can tackle each added (or subtracted) section of your expression independently. The first one appears to be a composite function, requiring the chain rule. Let's start by differentiating the inner function with respect to "+top.getVar()+". This derivative will go in the lower balloon which is joined by a continuous, straight line to the upper dotted one. Please enter a suitable expression. (Call up the Hint Window if you're not sure.)");

      ((ChainShape)getOurShape()).setDashClick(0);
      ((ChainShape) getOurShape()).clickDashed(0);

      // Before this call, the shape is cast to ChainShape for setDashClick(0) and clickDashed(0);
      // a shape of any other kind throws ClassCastException there.
      topDiffChainGoLive();
    }
    public void receive(int n) {
      switch (n) {
        case 12:
          super.receive(12);
          break;
        case 13:
          // oneDiffChain1 is built on the first code 13 and reused afterwards, but
          // setOneDiffChain0 runs on every code 13, so before going live it points back at the
          // state that received the code.
          if (oneDiffChain1 == null)
            oneDiffChain1 = new OneDiffChain1(getOurShape());
          oneDiffChain1.setOneDiffChain0(this);
          oneDiffChain1.goLive(this);
          break;
      }
    }
  }
