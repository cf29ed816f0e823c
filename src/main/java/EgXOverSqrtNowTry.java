/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrtNowTry extends NowTryIntProdOrChain
{
        EgXOverSqrtNowTry(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrtNowTry "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrtNowTry(this);
        }

        public void stateGoLive()
        {
                // Going live only runs the inherited setup. Unlike the states before it, it does
                // not enable the forward button here.
                super.stateGoLive();
        }

        /**
         * Stepping forward from this state has no effect.
         */
        public void goForward()
        {

        }


        public void receive(int code)
        {
              // Input code 0 goes to the inherited mouse handling.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
