/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtGoodLow1 extends GoodNowAndSub
{
        EgXOverSqrtGoodLow1(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtGoodLow1 "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtGoodLow1(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                // The message is built each time the state goes live. It reads balloon 1's
                // variable and text and balloon 4's text from the current shape, so it names
                // whatever those balloons hold at that moment. getOurShape must therefore reach
                // balloons at index 1 and 4 here.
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


                // The forward button is enabled only after the message has been placed in the box.
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXOverSqrtGoodLow2(this);

                // Balloon 1 of the next state's shape is cast to YolkBalloon, so the cast throws
                // ClassCastException if that balloon is of another kind.
                YolkBalloon xBalloon = (YolkBalloon) forwardState.getOurShape().getBalloon(1);
                // switchPlease gets both the balloon and the next state before focus is set. The
                // same balloon object then takes focus.
                switchPlease(xBalloon, forwardState);
                forwardState.setFocussedObject(xBalloon);

                // Input type 0 is set before the next state goes live, so it starts under that
                // input type.
                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Only input code 0 reaches the inherited mouse handling; any other code is dropped.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
