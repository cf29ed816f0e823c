/*
 * Enter handling for a product-rule shape, where the typed text is written into the focused lower
 * balloon with eat rather than supposed. Focus on the open shape's bottom starts the first
 * integration input. Focus on a lower balloon of our ProdShape updates the successor product
 * balloon and goes live into forwardState. Any other Enter focus leaves the trail, as do other
 * codes when the box needs no shifting.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ShapeChild;
import bal.Diagram;
import bal.FreeState;
import bal.ProdState;

public class IntProdSuper extends ProdState {

   IntProdSuper (Diagram diag) {
      super(diag);
   }

   IntProdSuper (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProdSuper";
   }

   public void receive (int k) {
      switch (k) {

         case 12 :

            if (getFocussedObject() == null)
               leaveIntTrail();

            else if (getFocussedObject() == getOpenShape().getBottom())
               intFirstInput();

            else if (getFocussedObject() == getOpenShape().getTop()) {
               leaveIntTrail();
            }

   // Focus is on a product-balloon attached to ProdShape

            else if (getFocussedObject() instanceof ShapeChild &&
               ((ShapeChild)getFocussedObject()).getShape() instanceof ProdShape &
               ((ShapeChild)getFocussedObject()).getShape() == getOurShape()
               ) {
               // & binds tighter than &&, so both shape tests run only after the ShapeChild test
               // passes.
               ShapeChild focus1 = (ShapeChild)getFocussedObject();

   // Focus is on a product-balloon

               if (focus1 instanceof Balloon) {

                  // Balloon 0 is not fed here; Enter on it leaves the trail.
                  if (focus1 == getOurShape().getBalloon(0)) {
                     leaveIntTrail();
                  }

                  else {
                     ProdBalloon pb = (ProdBalloon)getFocussedObject();
                     // The balloon stays unblocked while revalidation and the successor update
                     // run, and is blocked again afterwards.
                     pb.eat(true, Ball.getFieldText(), null);
                     pb.setTextBlock(false);

   // Attempt to validate ProdRule - successful.

                     if (getOurShape().revalidate()) {
                     }

   // Attempt to validate ProdRule - unsuccessful.

                     else {

   // Set focus to top-right successor balloon of current balloon.

                        if (getOurShape().getBalloon(0).isTextBlocked() |
                           getOurShape().getBalloon(1).isTextBlocked() |
                           getOurShape().getBalloon(2).isTextBlocked())
                           forwardState.setFocussedObject(pb.
                           getSuccessor());
                        else
                           forwardState.setFocussedObject(getOurShape().getRightBottom().
                           getLineLink().getSuccessor());
                     }

   // Update product information of the successor balloon

                     ProdBalloon nextProdBalloon = (ProdBalloon)pb.getSuccessor();
                     // processProduct, then setCycle(1), then eatParts(1) refresh the successor
                     // from the new balloon contents; the cast above needs pb's successor to be a
                     // ProdBalloon.
                     nextProdBalloon.processProduct();
                     nextProdBalloon.setCycle(1);
                     nextProdBalloon.eatParts(1);
                     pb.setTextBlock(true);
                     panel.setRequested(0);
                     forwardState.goLive(this);
                  }
               }

   // Focus is on the ProdShape (NOT-ProdShape filtered above)

               else {
                  leaveIntTrail();
               }
            }

   // Focus is on nothing (NOT-ProdShape filtered above)

            else {
               leaveIntTrail();
            }
            break;

         case 0 :
            System.out.println("IntSingle.diffReceiveMouse");
            diffReceiveMouse();
            break;

         default :
            // Other codes leave the trail only when boxNeedsShifting returns false; otherwise
            // nothing happens here.
            if (!boxNeedsShifting()) {
               System.out.println("IntSingle.receive(int) deferring up");
               leaveIntTrail();
            }

      }  //SW
// end of IntProdSuper.receive
   }
}
