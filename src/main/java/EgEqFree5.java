/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree5 extends ChainState
{

EgEqFree5(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree5 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree5(this); }

/* Arrive here from EgEqFree4 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree6(this);
    
  // 2y is the derivative of the y^2 entered in EgEqFree4; it is eaten into the right-bottom
  // balloon and unblocked.
  forwardState.getOurShape().getRightBottom().eat(true, "2y", null);
  forwardState.getOurShape().getRightBottom().setTextBlock(false);
  
  forwardState.setFocussedObject(forwardState.getOurShape()
  .getLeftBottom());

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
