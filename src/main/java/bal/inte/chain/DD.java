/*
 * Chain-rule integration state with an empty message. Text input (code 12) does nothing, mouse
 * input goes to diffReceiveMouse, and other codes leave the integration trail unless
 * boxNeedsShifting returns true.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class DD extends IntChainState
  {
  
  DD(Diagram context)
    {
    super(context);
    }
  
  DD(FreeState s)
    {
    super(s);
    }
  
  public String toString()
    {
    return "DD " + getSerialNumber();
    }
  
  public FreeState newInstance()
    {
    return new DD(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    
    panel.setBoxText("");
      
    diffGoLive();
    }
  
  public void receive(int enter)
    {
    if(enter == 12)
      {
      }
    else if(enter == 0)
      {
      diffReceiveMouse();
      }
    else
      {
      if(!boxNeedsShifting())
        {
        leaveIntTrail();
        }
      }
    }
  
  }
