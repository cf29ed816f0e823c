/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtLargerLower extends LargerLower
{
        EgXOverSqrtLargerLower(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtLargerLower "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                // Builds a new object of this class from this state through the FreeState
                // constructor.
                return new EgXOverSqrtLargerLower(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                // The next state is EgXOverSqrtLargerLower1, whose forward step writes 2x into the
                // left-bottom balloon.
                forwardState = new EgXOverSqrtLargerLower1(this);

                // Focus moves to balloon 0 of the new state's shape, away from the line link that
                // EgXOverSqrtReady focused.
                forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(0));

                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Only input code 0 goes to the inherited mouse handling.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
