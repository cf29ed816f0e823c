/*
 * A product-rule integration step for x cos(x). When it goes live it enables the forward button.
 * Its forward step builds an EgXcosXIntProdZoom state, runs zoomPlease on it and sets it live.
 * Input code 0 goes to the inherited mouse handling.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.Diagram;
import bal.FreeState;
import bal.inte.parts.IntProd;

/**
 *  Integrating { xcos(x) }
*/
public class EgXcosXIntProd extends IntProd implements EgState
{
        /**
         * Also lets this state be built straight from a diagram, though only code in this package
         * can call it.
         */
        EgXcosXIntProd(Diagram g)
        {
                super(g);
        }

        EgXcosXIntProd(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXcosXIntProd "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXcosXIntProd(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXcosXIntProdZoom(this);

                // Input type 0 is set before zoomPlease prepares the new state, and both happen
                // before it goes live.
                panel.setInputType(0);
                zoomPlease(forwardState);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Only input code 0 is handled; any other code is ignored.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
