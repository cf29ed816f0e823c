/*
 * A state that enables the forward button when it goes live; going forward builds
 * EgXcosXIntProdZoom2 from itself, sets that state's focus, resets the input type to 0 and then
 * makes it live with this state as its predecessor.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

/**
 *  Integrating { xcos(x) }
*/
public class EgXcosXIntProdZoom1 extends IntProdZoom implements EgState
{
        EgXcosXIntProdZoom1(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXcosXIntProdZoom1 "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                // Copies go through the FreeState constructor, the same one the previous step uses
                // to build this state.
                return new EgXcosXIntProdZoom1(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        /**
         * Focus starts on the left-bottom balloon of the next zoom step.
         */
        public void goForward()
        {
                forwardState = new EgXcosXIntProdZoom2(this);
                forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());

                panel.setInputType(0);
                // goLive comes last, so the next state is live only once its focus and input type
                // are set.
                forwardState.goLive(this);
        }


        /**
         * Only code 0 is handled; other codes are ignored.
         */
        public void receive(int code)
        {
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
