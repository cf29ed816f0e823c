/*
 * Forward fills the left-bottom chain balloon with 1 / (1 + u), focuses the top balloon of that
 * shape and makes an EgEqFree17 step live; mouse message 0 goes to diffReceiveMouse.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.EgState;
import bal.ChainBalloon;
import bal.ChainState;
import bal.FreeState;

/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree16 extends ChainState implements EgState
{

EgEqFree16(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree16 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree16(this); }

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree17(this);

   // The text goes in through this state's inputText, but the target balloon belongs to the next
   // step's shape.
   inputText("1 / (1 + u)", (ChainBalloon)forwardState.getOurShape().getLeftBottom());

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
