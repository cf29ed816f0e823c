/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtLargerLower1 extends LargerLower
{
        EgXOverSqrtLargerLower1(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtLargerLower1 "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtLargerLower1(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                // The next state is EgXOverSqrtNowSub, whose forward step rewrites 2x in terms of
                // u.
                forwardState = new EgXOverSqrtNowSub(this);

                // 2x is the integrand divided by the inner derivative: x/(x-3)^(1/2) ÷
                // 1/2(x-3)^(-1/2) = 2x.
                forwardState.getOurShape().getLeftBottom().eat(true, "2x", null);
                forwardState.getOurShape().getLeftBottom().setTextBlock(false);
                // prepareNowSub runs after the text is placed, so it sees 2x already in the
                // left-bottom balloon.
                prepareNowSub(forwardState);
                // Focus goes to the left-bottom element that now holds 2x.
                forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());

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
