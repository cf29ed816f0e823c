/**
<P>
Last step of the free-form example of separating the variables.
*/

public class EgEqFree15 extends ChainState
{

EgEqFree15(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree15 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree15(this); }

/* Arrive here from EgEqFree14 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
}

/**
 * Last step: Forward does nothing, and unlike the earlier steps stateGoLive does not enable the
 * Forward button.
 */
public void goForward()
{
}

public void receive(int message)
{
  if (message == 0)
  {
    diffReceiveMouse();
  }
}

}
