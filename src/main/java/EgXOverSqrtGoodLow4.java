/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtGoodLow4 extends GoodNowAndSub
{
        EgXOverSqrtGoodLow4(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtGoodLow4 "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtGoodLow4(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                // The message reads balloon 1's variable and text and balloon 4's text from the
                // current shape each time this state goes live. The wording therefore reflects the
                // balloons as they stand then.
                panel.setBoxText
                (
                "Good - now we have " +
                getOurShape().getBalloon(1).getVar() +
                " appearing only inside one or more occurences of " +
                getOurShape().getBalloon(1).getText() +
                ". Now, on the way down (i.e. in differentiation), the chain-rule tells us to create the larger, lower balloon via the dashed line - " +
                "i.e. by differentiating with respect to " +
                getOurShape().getBalloon(4).getText() +
                " instead of " +
                getOurShape().getBalloon(1).getVar() +
                ". So, can you reverse this process to create the upper balloon? " +
                "Click on the dashed balloon at any time if you want its contents " +
                "to be invisible. Click again to reduce its size. " +
                "You may also decide to click for a new plain or product rule " +
                "shape to tackle this integration."
                );


                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXOverSqrtNowComplete(this);

                // The top of the next shape gets the integral in u. The lower balloon holds (u^2 +
                // 3) * 2 = 2u^2 + 6, which integrates term by term to 6u + 2u^3/3. The cast needs
                // the top to be a ChainBalloon.
                inputText("6u + 2/3u^3", (ChainBalloon) forwardState.getOurShape().getTop());
                // Focus goes to the same top element that received the text.
                forwardState.setFocussedObject(forwardState.getOurShape().getTop());

                panel.setInputType(0);
                // The next state is EgXOverSqrtNowComplete, which puts x back in place of u.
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
