/*
 * Final stage of a product integration, which invites the full integral above the original
 * expression. Enter acts only when the focus is the open shape's top balloon. The field text is
 * supposed into it and the open shape is revalidated. The next state is NowTryIntProd on success
 * or NearlyInt otherwise, with focus steered to the first link that still fails.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.LinkTextEquals;
import bal.inte.NearlyInt;
import bal.FreeState;

public class IntProdNowComplete extends IntProdState {

   IntProdNowComplete (FreeState mainSt) {
      super(mainSt);
   }

   public String toString () {
      return "IntProdNowComplete " + serialNumber;
   }

   public void stateGoLive () {
      super.stateGoLive();

      // The cycle and swotch controls are disabled for this stage.
      Ball.setCycleEnabled(false);
      Ball.setSwotchEnabled(false);

      panel.setBoxText("You may like to complete the picture, now, by " +
      "entering a full integral above your original expression. " +
      "Clicking on the various equals signs and balloon-linking " +
      "lines should (if they are all green) provide an intuitive " +
      "validation of this full integral. " +
      "You may also like to see which sub-sets of these " +
      "green links will convert to a normal written working.");
      diffGoLive();
   }

   public FreeState newInstance () {
      return new IntProdNowComplete(this);
   }

   public void receive (int k) {
      switch (k) {

         case 0 : // Mouse Input

            diffReceiveMouse();
            break;

         case 12 : // Enter Input

            // Any other focus makes Enter do nothing.
            if (k == 12 &
               getFocussedObject() == getOpenShape().getTop()) {

               Balloon focus1 = (Balloon)getFocussedObject();
               String fed1 = focus1.suppose(Ball.getFieldText());

   // Check if valid

               if (getOpenShape().revalidate()) {
                  forwardState = new NowTryIntProd(this);
                  forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().
                  getSuccessor());
               }

   // Not yet complete valid

               else {
                  forwardState = new NearlyInt(this);

   // Top Link Valid?

                  if (((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate() == 1) {
// A revalidate result of 1 counts as valid. Both links valid gives the top line link's successor;
// top valid but bottom not gives the bottom link's successor; top invalid gives the top link's
// successor.
System.out.println("a");

   // Bottom Link Valid

                     if (((LinkTextEquals)getOpenShape().getBottom().getNextNod()).revalidate() == 1) {
System.out.println("b");
                        forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().
                        getSuccessor());
                     }

   // Bottom Link Invalid

                     else {
System.out.println("c");
                        forwardState.setFocussedObject(getOpenShape().getBottom().getNextNod().
                        getSuccessor());
                     }
                  }

   // Top Link Invalid

                  else {
System.out.println("d");
                     forwardState.setFocussedObject(getOpenShape().getTop().getNextNod().
                     getSuccessor());
                  }
               }
               // The top balloon is restored from the suppose result after the next state is
               // chosen and before it goes live.
               focus1.restore(fed1);
               panel.setRequested(0);
               forwardState.goLive(this);

            }

         default :

      }  //SW
   }
}
