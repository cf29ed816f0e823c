/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree12 extends ChainState
{

EgEqFree12(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree12 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree12(this); }

/* Arrive here from EgEqFree11 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  
  Ball.setForwardButtEnabled(true);
}

/**
 * Forward moves the next state's own shape to the one after its open shape, then focuses that
 * shape's top balloon.
 */
public void goForward()
{
  forwardState = new EgEqFree13(this);

forwardState.setOurShape(forwardState.getOpenShape().getNextShape());
forwardState.setFocussedObject(forwardState.getOurShape().getTop());

  panel.setInputType(0);
  forwardState.goLive(this);
}

public void receive(int message)
{
  // Only message 0 is handled here; any other message is ignored.
  if (message == 0)
  {
    diffReceiveMouse();
  }
}


}
