package bal.eq.egeq;

import bal.Ball;
import bal.ChainBalloon;
import bal.EgState;
import bal.ChainState;
import bal.FreeState;

/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree6 extends ChainState implements EgState
{

EgEqFree6(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree6 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree6(this); }

/* Arrive here from EgEqFree5 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree7(this);

  // 1/2 / (1 + y^2) times 2y gives y / (1 + y^2), the text EgEqFree2 entered; focus then returns
  // to balloon 1.
  inputText("1/2 / (1 + y^2)", (ChainBalloon)forwardState.getOurShape().getLeftBottom());

  forwardState.setFocussedObject(forwardState.getOurShape()
  .getBalloon(1));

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
