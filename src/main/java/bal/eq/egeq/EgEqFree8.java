package bal.eq.egeq;

import bal.Ball;
import bal.YolkBalloon;
import bal.EgState;
import bal.ChainState;
import bal.FreeState;

/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree8 extends ChainState implements EgState
{

EgEqFree8(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree8 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree8(this); }

/* Arrive here from EgEqFree7 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree9(this);

// Same switch as EgEqFree7, applied again to balloon 1; the cast fails unless it is a YolkBalloon.
YolkBalloon nextBalloon = (YolkBalloon)forwardState.getOurShape().getBalloon(1);

  switchPlease(nextBalloon, forwardState);

  forwardState.setFocussedObject(nextBalloon);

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
