/*
 * Product-shape integration state used as an example. Forward stays enabled, but goForward does
 * nothing.
 */
package bal.inte.parts;

import bal.Ball;
import bal.EgState;
import bal.Diagram;
import bal.FreeState;

/**
Example state for integrating with the product shape. Forward does nothing here.
*/

public class EgIntProd extends IntProd implements EgState
{
  EgIntProd(Diagram diagram) { super(diagram); }

  EgIntProd(FreeState oldState) { super(oldState); }

  public String toString() { return "EgIntProd " + getSerialNumber(); }

  public FreeState newInstance() { return new EgIntProd(this); }

  public void stateGoLive()
  {
    super.stateGoLive();
    Ball.setForwardButtEnabled(true);
  }

  public void goForward()
  {
  }

  /**
   * Message 0 goes to diffReceiveMouse. Any other message calls leaveIntTrail, but only when
   * boxNeedsShifting returns false.
   */
  public void receive(int message)
  {
    if (message == 0)
    {
      diffReceiveMouse();
    }
    else if (!boxNeedsShifting())
    {
      leaveIntTrail();
    }
  }


} // EgIntProd
