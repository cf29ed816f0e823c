/**
 * Base for integration product-rule states. zoomPlease zooms the next state's ProdShape and
 * focuses a LineLink successor of this state's focus directly, or the first sub-balloon of a
 * ProdBalloon successor.
 */
public class IntProdState extends ProdState {

   IntProdState (Diagram diag) {
      super(diag);
   }

   IntProdState (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProdState";
   }

   public void zoomPlease (State next) {
      ((ProdShape)next.getOurShape()).zoom();
      Object nextFocus = ((ShapeChild)getFocussedObject()).getSuccessor();
      if (nextFocus instanceof LineLink) {
         next.setFocussedObject(nextFocus);
      }
      else if (nextFocus instanceof ProdBalloon) {
         next.setFocussedObject(((ProdBalloon)nextFocus).getSubBalloon(0));
      }
   }
}
