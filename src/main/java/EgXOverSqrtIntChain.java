/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtIntChain extends IntChain
{
        EgXOverSqrtIntChain(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtIntChain "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtIntChain(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                // The next state is EgXOverSqrtReadyOr, whose forward step leads to
                // EgXOverSqrtReady.
                forwardState = new EgXOverSqrtReadyOr(this);

                // prepareReadyOr gets the inner expression (x-3)^(1/2), the part replaced by u.
                // Its derivative, 1/2(x-3)^(-1/2), is the text EgXOverSqrtReady later writes.
                prepareReadyOr("(x-3)^(1/2)", forwardState);

                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Only input code 0 is handled, by the inherited mouse handling.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
