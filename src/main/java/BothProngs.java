/**
 * Chain-rule integration step that asks for a simplified lower-level product in terms of the
 * variable of the dashed balloon, which is balloon 1 of the preceding shape. Text input (code 12)
 * counts only when the bottom balloon has focus. The text is applied with suppose, and the
 * balloon's pre-node, cast to LinkTextEquals, is revalidated to pick the next state. Afterwards
 * the bottom balloon is restored with suppose's result and the chosen state goes live. Mouse input
 * goes to diffReceiveMouse.
 */
public class BothProngs extends IntChainState
  {
  
  BothProngs(Diagram context)
    {
    super(context);
    }
  
  BothProngs(FreeState s)
    {
    super(s);
    }
  
  public String toString()
    {
    return "BothProngs " + getSerialNumber();
    }
  
  public FreeState newInstance()
    {
    return new BothProngs(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    Balloon dashedBalloon = getOurShape().getPreShape().getBalloon(1);
    panel.setBoxText("Good. Now, you want to integrate all of this "
      + "(both forks of the chain-rule shape), with respect to "
        + dashedBalloon.getVar() + ". First, you'll probably find "
      +"it helpful to break open the dashed-balloon expression " 
      + dashedBalloon.getText() + " and enter a simplified version "
      +"(of the whole lower-level product) just in terms of " 
        + dashedBalloon.getVar() + "." );

    diffGoLive();
    }
  
  public void receive(int enter)
    {
    if(enter == 12)
      {
      if(getFocussedObject() == getOurShape().getBottom())
        {
        Balloon lowerLevelBalloon = getOurShape().getBottom();
        
        String focussedBalloonText = lowerLevelBalloon.suppose(Ball.getFieldText()); 
        
        LinkTextEquals previousLink = (LinkTextEquals)lowerLevelBalloon.getPreNod();
        // Only a result of 1 advances to InsideDirectlyOr, focused on the top's successor; any
        // other value repeats the step as BothProngsAgain.
        if(previousLink.revalidate() == 1)
          {
          forwardState = new InsideDirectlyOr(this);
          forwardState.setFocussedObject(getOurShape().getTop().getSuccessor());
          }
        else
          {
          forwardState = new BothProngsAgain(this);
          forwardState.setFocussedObject(previousLink.getSuccessor());
          }
        
        lowerLevelBalloon.restore(focussedBalloonText);
       panel.setRequested(0);
        forwardState.goLive(this);
        }
      
      
      else
        {leaveIntTrail();}
      }
    else if(enter == 0)
      {
      diffReceiveMouse();
      }
    else
      {
      // Other codes leave the trail only when boxNeedsShifting returns false.
      if(!boxNeedsShifting())
        {leaveIntTrail();}
      }
    }
  
  }
