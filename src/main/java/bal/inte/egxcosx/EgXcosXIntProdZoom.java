/*
 * A zoomed product-rule step for x cos(x). On a forward step it carries focus over, swaps the
 * lines of the next product shape and sets the next state live. Going live enables the forward
 * button.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;
import bal.ProdShape;

/**
 *  Integrating { xcos(x) }
*/
public class EgXcosXIntProdZoom extends IntProdZoom implements EgState
{
        EgXcosXIntProdZoom(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXcosXIntProdZoom "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXcosXIntProdZoom(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXcosXIntProdZoom1(this);
                // carryFocus runs right after the next state is created and before its lines are
                // switched. The next state's shape must be a ProdShape, or the cast below throws
                // ClassCastException.
                carryFocus();

                ((ProdShape) forwardState.getOurShape()).switchLines();
                // Input type 0 is set after the lines are swapped and before the next state goes
                // live.
                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Only input code 0 reaches the inherited mouse handling.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
