/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree13 extends ChainState
{

EgEqFree13(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree13 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree13(this); }

/* Arrive here from EgEqFree12 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  
  Ball.setForwardButtEnabled(true);
}

/**
 * Forward fills the top balloon of the next state's shape, then focuses that balloon's line link.
 */
public void goForward()
{
  forwardState = new EgEqFree14(this);
  
  // The text is written with eat, then its text block is cleared, as EgEqFree2 does for the bottom
  // balloon it fills.
  forwardState.getOurShape().getTop().eat(true, "2 atan(x)", null);
  forwardState.getOurShape().getTop().setTextBlock(false);

forwardState.setFocussedObject(forwardState.getOurShape().getTop().getLineLink());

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
