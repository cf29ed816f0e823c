/**
 * Product-rule step for an expression that is not plainly a product. Going live runs the inherited
 * go-live, shows text pointing the user to the zoom button, then calls diffGoLive, while input
 * goes through IntProdOutSuper.receive.
 */
public class IntProdNotProd extends IntProdOutSuper {

   IntProdNotProd (Diagram diag) {
      super(diag);
   }

   IntProdNotProd (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProdNotProd " + getSerialNumber();
   }

   public FreeState newInstance () {
      return new IntProdNotProd(this);
   }

   public void stateGoLive () {
      super.stateGoLive();
      getOurShape().getBottom();
      panel.setBoxText("Your immediate goal is to fill out the product-rule " +
      "shape, clicking on the connecting lines to check that the rule " +
      "is satisfied. " +
      "Your expression isn't an obvious product, but zooming into this " +
      "product-rule shape (by clicking on the 'zoom' " +
      "button) will suggest one possible way forward. " +
      "If the shapes here are completely new " +
      "to you, try the Differentiation Wizard first.");
      diffGoLive();
   }
}
