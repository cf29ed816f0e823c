/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtNowComplete extends NowCompleteIntChainOut
{
        EgXOverSqrtNowComplete(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtNowComplete "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtNowComplete(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                // The next state is EgXOverSqrtNowTry, whose forward step does nothing.
                forwardState = new EgXOverSqrtNowTry(this);

                // The next state switches to the open shape instead of the chain shape this state
                // worked on.
                forwardState.setOurShape(forwardState.getOpenShape());
                Balloon topBalloon = forwardState.getOpenShape().getTop();
                // Putting u = (x-3)^(1/2) back into 6u + 2/3u^3 gives 6(x-3)^(1/2) +
                // 2/3(x-3)^(3/2), since u^3 = (x-3)^(3/2).
                topBalloon.eat(true, "6(x-3)^(1/2) + 2/3(x-3)^(3/2)", null);
                topBalloon.setTextBlock(false);
                // Focus goes to the top balloon's line link rather than to the balloon itself.
                forwardState.setFocussedObject(topBalloon.getLineLink());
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
