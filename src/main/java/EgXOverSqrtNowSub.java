/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtNowSub extends NowSub
{
        EgXOverSqrtNowSub(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtNowSub "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtNowSub(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                // The next state is EgXOverSqrtGoodLow, the first of the states that show the
                // chain-rule message.
                forwardState = new EgXOverSqrtGoodLow(this);

                // Substituting x = u^2 + 3, which follows from u = (x-3)^(1/2), turns 2x into (u^2
                // + 3) * 2. The cast needs the left-bottom element to be a ChainBalloon, or it
                // throws ClassCastException.
                inputText("(u^2 + 3) * 2", (ChainBalloon) forwardState.getOurShape().getLeftBottom());
                // Focus stays on the left-bottom element that was just given the substituted text.
                forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());

                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Only input code 0 is handled.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
