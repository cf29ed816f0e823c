/*
 * A chain-rule step for x / (x-3)^(1/2). On going live it writes a panel message built from
 * balloon 1's variable and text and balloon 4's text, then enables the forward button. Its forward
 * step switches balloon 1 of the state held in forwardState, focuses that balloon and sets the
 * state live. Input code 0 goes to the inherited mouse handling.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.YolkBalloon;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.GoodNowTheLower;

/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtGoodLow5 extends GoodNowTheLower implements EgState
{
        EgXOverSqrtGoodLow5(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtGoodLow5 "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtGoodLow5(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                // The message is rebuilt every time the state goes live. It reads balloon 1's
                // variable and text and balloon 4's text from the current shape, so it always
                // names what those balloons hold at that moment.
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


                // The forward button is enabled only after the message is in place.
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                // Balloon 1 of the forward state's shape must be a YolkBalloon, or the cast throws
                // ClassCastException.
                YolkBalloon xBalloon = (YolkBalloon) forwardState.getOurShape().getBalloon(1);
                // switchPlease runs before focus is set, so the balloon is switched within the
                // forward state before it takes focus.
                switchPlease(xBalloon, forwardState);
                forwardState.setFocussedObject(xBalloon);

                // Input type 0 is set before the forward state goes live.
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
