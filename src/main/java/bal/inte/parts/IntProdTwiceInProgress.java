/*
 * Product-rule state of the twice branch, reached when text entered into a lower balloon leaves
 * the rule unsatisfied. Going live shows the three-balloon guidance, then calls diffGoLive.
 */
package bal.inte.parts;

import bal.Balloon;
import bal.FreeState;

public class IntProdTwiceInProgress extends IntProdTwiceOutSuper {

   IntProdTwiceInProgress (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProdTwiceInProgress " + serialNumber;
   }

   public void stateGoLive () {
      super.stateGoLive();
      Balloon balloon = getOurShape().getTop();
      panel.setBoxText("Your goal at this stage is to fill all three balloons " +
      "(of the product-rule " +
      "shape) so that the sum of the lower two is the derivative of the " +
      "top expression. Clicking (with the mouse) on either one " +
      "of the lines will highlight them and indicate whether the product rule " +
      "is satisfied by any three expressions. " +
      "Use the mouse similarly to highlight the balloon you want to feed (with an expression). " +
      "Or, you may also find it helpful to zoom in on this shape.");
      diffGoLive();
   }

   /**
    * newInstance builds a fresh IntProdTwiceInProgress from this state through the FreeState
    * constructor.
    */
   public FreeState newInstance () {
      return new IntProdTwiceInProgress(this);
   }

   /**
    * Mouse input, code 0, is handled here. Every other code, including 9 for zoom and 12 for
    * Enter, goes to IntProdTwiceOutSuper.receive, which checks the product rule again.
    */
   public void receive (int k) {
      switch (k) {

         case 0:
            diffReceiveMouse();
            break;

         default:
            System.out.println("12");
            System.out.println("IntProdOutSuper.receive(int) deferring up");
            super.receive(k);
      }  //SW
// end of IntProdTwiceInProgress.receive.
   }
}
