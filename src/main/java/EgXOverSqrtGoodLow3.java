/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtGoodLow3 extends GoodNowAndSub
{
        EgXOverSqrtGoodLow3(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtGoodLow3 "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtGoodLow3(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                // Built on every go-live from balloon 1's variable and text and balloon 4's text.
                // All three values are read from getOurShape at that moment, so the wording
                // follows the current balloons rather than fixed strings.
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


                // Enabling the forward button last means the message is already shown when the
                // user can step on to EgXOverSqrtGoodLow4.
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXOverSqrtGoodLow4(this);

                // Balloon 1 of the next state's shape must be a YolkBalloon, or the cast throws
                // ClassCastException.
                YolkBalloon xBalloon = (YolkBalloon) forwardState.getOurShape().getBalloon(1);
                // switchPlease works on that balloon within the next state before focus is set,
                // and that same balloon is then focused.
                switchPlease(xBalloon, forwardState);
                forwardState.setFocussedObject(xBalloon);

                // Input type 0 is set before the next state goes live.
                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Input code 0 goes to the inherited mouse handling; other codes do nothing.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
