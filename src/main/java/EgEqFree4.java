/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree4 extends ChainState
{

EgEqFree4(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree4 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree4(this); }

/* Arrive here from EgEqFree3 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree5(this);

  // y^2 goes into yolk balloon 1 of the shape; focus then moves to its right-bottom balloon, which
  // EgEqFree5 fills.
  inputText("y^2", (YolkBalloon)forwardState.getOurShape().getBalloon(1));

  forwardState.setFocussedObject(forwardState.getOurShape()
  .getRightBottom());
 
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
