package bal.eq.egeq;

import bal.Ball;
import bal.EgState;
import bal.ChainState;
import bal.FreeState;

/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree9 extends ChainState implements EgState
{

EgEqFree9(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree9 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree9(this); }

/* Arrive here from EgEqFree8 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree10(this);

  // Nothing is entered in this step; the next state only gets focus on balloon 3 of its shape.
  forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(3));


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
