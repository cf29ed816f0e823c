package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.LineLink;
import bal.LinkTextEquals;
import bal.NodeWrap;
import bal.PlainShape;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ShapeChild;
import bal.Diagram;
import bal.FreeState;

/**
 * Twice-branch counterpart of IntProdOutSuper. Success leads to NowTwiceCancel and failure to
 * IntProdTwiceInProgress.
 */
public class IntProdTwiceOutSuper extends IntProdState {

   IntProdTwiceOutSuper (Diagram diag) {
      super(diag);
   }

   IntProdTwiceOutSuper (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProdTwiceOutSuper " + getSerialNumber();
   }

   public void receive (int k) {
      switch (k) {

         case 9 :

            // Zoom is done inline with the same steps as IntProdState.zoomPlease, into the twice
            // branch's zoom state. The cast assumes the focus is a ShapeChild.
            forwardState = new IntProdZoomTwice(this);
            ((ProdShape)forwardState.getOurShape()).zoom();
            Object nextFocus = ((ShapeChild)getFocussedObject()).getSuccessor();
            if (nextFocus instanceof LineLink) {
               forwardState.setFocussedObject(nextFocus);
            }
            else if (nextFocus instanceof ProdBalloon) {
               forwardState.setFocussedObject(((ProdBalloon)nextFocus).getSubBalloon(0));
            }
            forwardState.goLive(this);
            break;

         case 12:

            // Enter with no focus leaves the trail. Only balloons of our own ProdShape are
            // processed further.
            if (getFocussedObject() == null)
               leaveIntTrail();

         // Focus is on a product-balloon attached to ProdShape

            else if (getFocussedObject() instanceof ShapeChild &&
               ((ShapeChild)getFocussedObject()).getShape() instanceof ProdShape &
               ((ShapeChild)getFocussedObject()).getShape() == getOurShape()
               ) {
               ShapeChild focus1 = (ShapeChild)getFocussedObject();

         // Focus is on a product-balloon

               if (focus1 instanceof Balloon) {

                  // Balloon 0 is never fed from this state.
                  if (focus1 == getOurShape().getBalloon(0)) {
                     leaveIntTrail();
                  }

                  else {
                     ProdBalloon pb = (ProdBalloon)getFocussedObject();
                     // The entry is tried with suppose and put back with restore at the end,
                     // whatever the outcome.
                     String ft = pb.suppose(Ball.getFieldText());

         // Attempt to validate ProdRule - successful.

                     if (getOurShape().revalidate()) {
                        // When the rule is satisfied, a new PlainShape is pushed for the next
                        // state. It is linked to our shape's successor, with focus on its bottom
                        // balloon.
                        forwardState = new NowTwiceCancel(this);

   // Make PlainShape with our small balloon as diffLink.
   // Open the new PlainShape ready for first integration try.

                        PlainShape ns = new PlainShape(panel);
                        forwardState.getShapeStack().push(ns);
                        forwardState.setOurShape(ns);
                        ns.setDiffLinks(new NodeWrap(null, 0), getOurShape().
                        getSuccessor());
                        forwardState.setFocussedObject(ns.getBottom());
                        // One closure per open counted on the open shape's bottom link. With 0
                        // opens none are added.
                        for (int n = 0; n < ((LinkTextEquals)getOpenShape().getBottom().
                           getNextNod()).getNumberOfOpens(); n++)
                           addClosure(forwardState.getOurShape());
                     }

         // Attempt to validate ProdRule - unsuccessful.

                     else {

                        // Focus goes to the fed balloon's successor while any of the three
                        // balloons is text-blocked. Otherwise it goes to the right-bottom line
                        // link's successor.
                        forwardState = new IntProdTwiceInProgress(this);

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

                     // The cast assumes the successor is a ProdBalloon. This runs on both
                     // outcomes, before the entry is restored.
                     ProdBalloon nextProdBalloon = (ProdBalloon)pb.getSuccessor();
                     nextProdBalloon.processProduct();
                     nextProdBalloon.setCycle(1);
                     nextProdBalloon.eatParts(1);
                     pb.restore(ft);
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
            // Any other input leaves the trail only when the box needs no shifting.
            if (!boxNeedsShifting()) {
               System.out.println("IntSingle.receive(int) deferring up");
               leaveIntTrail();
            }

      }  //SW
// end of IntProdTwiceOutSuper.receive.
   }
}
