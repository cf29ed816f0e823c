package bal.eq.egeq;

import bal.Ball;
import bal.EgState;
import bal.ChainState;
import bal.FreeState;

/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree18 extends ChainState implements EgState
{

EgEqFree18(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree18 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree18(this); }

/* Arrive here from EgEqFree17 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  
  Ball.setForwardButtEnabled(true);
}

/**
 * This step builds no new state; it only sets input type 0 and makes forwardState live.
 */
public void goForward()
{

  panel.setInputType(0);
  forwardState.goLive(this);
}

public void receive(int message)
{
  if (message == 0)
  {
    diffReceiveMouse();
  }
}

}
