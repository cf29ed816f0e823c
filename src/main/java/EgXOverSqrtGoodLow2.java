/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtGoodLow2 extends GoodNowAndSub
{
        EgXOverSqrtGoodLow2(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtGoodLow2 "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtGoodLow2(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                // The text is assembled at go-live time from the current shape. Balloon 1 supplies
                // both its variable and its text, and balloon 4 supplies its text. If those
                // balloons change between steps, the message changes with them.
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


                // The forward button is enabled after the message is written, so the user can step
                // on to EgXOverSqrtGoodLow3.
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXOverSqrtGoodLow3(this);

                // The cast requires balloon 1 of the next state's shape to be a YolkBalloon; any
                // other kind throws ClassCastException.
                YolkBalloon xBalloon = (YolkBalloon) forwardState.getOurShape().getBalloon(1);
                // The balloon is switched within the next state first, and only then focused, so
                // focus lands on the balloon after switchPlease has run.
                switchPlease(xBalloon, forwardState);
                forwardState.setFocussedObject(xBalloon);

                // Input type 0 is reset before goLive, so the next state does not start under an
                // earlier input type.
                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              // Only input code 0 is handled, by passing it to the inherited mouse handling.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
