/**
 * A product-rule integration step. Going live runs the inherited go-live, shows guidance for
 * filling out the product-rule shape, then calls diffGoLive. All input is handled by
 * IntProdOutSuper.receive, and newInstance builds a new state from this one.
 */
public class IntProd extends IntProdOutSuper {

   IntProd (Diagram diag) {
      super(diag);
   }

   IntProd (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProd " + getSerialNumber();
   }

   public FreeState newInstance () {
      return new IntProd(this);
   }

   public void stateGoLive () {
      super.stateGoLive();
      getOurShape().getBottom();
      panel.setBoxText("Your immediate goal is to fill out the product-rule " +
      "shape, clicking on the connecting lines to check that the rule " +
      "is satisfied. " +
      "You may find it useful to zoom in on this shape, by clicking on the 'zoom' " +
      "button. " +
      "If the shapes here are completely new " +
      "to you, try the Differentiation Wizard first.");
      diffGoLive();
   }
}
