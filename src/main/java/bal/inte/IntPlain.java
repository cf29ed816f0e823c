/*
 * Integration state for an expression suited to the standard-integral table. The public
 * constructor makes the open shape this state's own shape. Going live runs the inherited go-live,
 * shows the guidance text, then calls diffGoLive; receive is not overridden here.
 */
package bal.inte;

import bal.Diagram;
import bal.FreeState;

public class IntPlain extends IntSingle {

   IntPlain (Diagram diag) {
      super(diag);
   }

   public IntPlain (FreeState mainSt) {
      super(mainSt);
      setOurShape(getOpenShape());
   }

   public String toString () {
      return "IntPlain " + getSerialNumber();
   }

   public FreeState newInstance () {
      return new IntPlain(this);
   }

   public void stateGoLive () {
      super.stateGoLive();
      getOpenShape().getBottom();
      panel.setBoxText(
"Your expression is one that can probably be " +
"tackled using the table of Standard Integrals " +
"(click the 'i' button). " +
"Enter the integral in the appropriate upper balloon, and " +
"check it by clicking on the connecting vertical line. " +
"However, try also using this wizard to tackle " +
"a product, such as x cos(x), or a " +
"composite function, like x/(x-3)^(1/2), to see how " +
"we extend the diagram for these kinds of problem.");
      diffGoLive();
   }
}
