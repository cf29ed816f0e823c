/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtReadyOr extends ReadyOrAlready
{
        EgXOverSqrtReadyOr(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtReadyOr "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtReadyOr(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
                // Keyboard focus is placed on the Yes control returned by Ball.getYes, after the
                // forward button is enabled.
                Ball.getYes().requestFocus();
        }

        public void goForward()
        {
                // The next state is EgXOverSqrtReady, which writes the inner derivative on its
                // forward step.
                forwardState = new EgXOverSqrtReady(this);
                // yesPlease prepares the next state before the input type is set and the state
                // goes live.
                yesPlease(forwardState);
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
