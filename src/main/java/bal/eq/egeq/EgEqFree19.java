/*
 * This step of the separating-variables example enables Forward. Pressing it builds no new step:
 * it sets input type 0 and makes whatever forwardState holds live. Message 0 goes to
 * diffReceiveMouse.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.EgState;
import bal.ChainState;
import bal.FreeState;

/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree19 extends ChainState implements EgState
{

EgEqFree19(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree19 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree19(this); }

public void stateGoLive()
{
  super.stateGoLive();
  
  Ball.setForwardButtEnabled(true);
}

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
