/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtGoodLow extends GoodNowAndSub
{
        EgXOverSqrtGoodLow(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtGoodLow "  + getSerialNumber();
        }

        /**
         * Builds a new object of this class from this state through the FreeState constructor.
         */
        public FreeState newInstance()
        {
                return new EgXOverSqrtGoodLow(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                // The next state is EgXOverSqrtGoodLow1, which writes a message about balloons 1
                // and 4 when it goes live.
                forwardState = new EgXOverSqrtGoodLow1(this);

                // Focus moves to balloon 1 of the new state's shape before it goes live.
                forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(1));

                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Only input code 0 is handled, by the inherited mouse handling; any other code is
              // ignored.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
