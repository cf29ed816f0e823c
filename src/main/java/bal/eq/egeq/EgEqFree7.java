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

public class EgEqFree7 extends ChainState implements EgState
{

EgEqFree7(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree7 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree7(this); }

/* Arrive here from EgEqFree6 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree8(this);

  // Balloon 1 must be a YolkBalloon; switchPlease acts on it for the next state, which then
  // focuses it.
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
