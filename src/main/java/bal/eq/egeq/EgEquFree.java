/*
 * Text-mode state of the free-form equation example. Going live keeps the Forward button enabled
 * even though goForward does nothing, and mouse message 0 goes to diffReceiveMouse.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.TextState;

/** Text state of the free-form differential equation example; Forward does nothing here. */

public class EgEquFree extends TextState implements EgState
{
  EgEquFree(FreeState oldState) { super(oldState); }

  public String toString() { return "EgEquFree " + getSerialNumber(); }

  public FreeState newInstance() { return new EgEquFree(this); }

  public void stateGoLive()
  {
    super.stateGoLive();
    Ball.setForwardButtEnabled(true);
  }

/**
 * Left empty, so a Forward click builds no next state here.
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
