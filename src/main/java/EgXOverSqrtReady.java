/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtReady extends ReadyToDiff
{
        EgXOverSqrtReady(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtReady "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtReady(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXOverSqrtLargerLower(this);
                // The derivative of the inner expression, d/dx (x-3)^(1/2) = 1/2(x-3)^(-1/2), is
                // written into the right-bottom element of the next shape.
                forwardState.getOurShape().getRightBottom().eat(true, "1/2(x-3)^(-1/2)", null);

                forwardState.getOurShape().getRightBottom().setTextBlock(false);
                // Focus goes to the line link of balloon 4 rather than to a balloon.
                forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(4).getLineLink());

                // Input type 0 is set before the next state, EgXOverSqrtLargerLower, goes live.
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
