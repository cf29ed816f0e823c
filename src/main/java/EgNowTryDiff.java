/**
 * A step state that, on going live, only runs the inherited setup. Its forward step does nothing,
 * and an input code of 0 is passed to the inherited mouse handling.
 */
public class EgNowTryDiff extends NowTryDiff
{
        EgNowTryDiff(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgNowTryDiff "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgNowTryDiff(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
        }

        public void goForward()
        {
        }


        public void receive(int code)
        {
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
