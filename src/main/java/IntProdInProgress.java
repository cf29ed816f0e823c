/**
 * The product-rule state that IntProdOutSuper moves to when text entered into a lower balloon
 * leaves the rule unsatisfied. It inherits that class's input handling, so each further entry goes
 * through the same rule check.
 */
public class IntProdInProgress extends IntProdOutSuper {

   IntProdInProgress (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProdInProgress " + getSerialNumber();
   }

   public void stateGoLive () {
      super.stateGoLive();
      // The cast below requires the shape's top balloon to be a ProdBalloon, or going live throws
      // ClassCastException.
      Balloon balloon = getOurShape().getTop();
      System.out.println("top.numberOfProds = " + ((ProdBalloon)balloon).numberOfProds);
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

   public FreeState newInstance () {
      return new IntProdInProgress(this);
   }

}
