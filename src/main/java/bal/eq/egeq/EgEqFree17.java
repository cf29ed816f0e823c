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

public class EgEqFree17 extends ChainState implements EgState
{

EgEqFree17(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree17 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree17(this); }

/* Arrive here from EgEqFree16 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree18(this);

   // The text goes into the top of the current shape before the state's shape is moved back to its
   // predecessor, whose top is then focused.
   inputText("tan(1 + u^2)^(-1)",(ChainBalloon)forwardState.getOurShape().getTop());
  forwardState.setOurShape(forwardState.getOurShape().getPreShape());
  forwardState.setFocussedObject(forwardState.getOurShape().getTop());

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
