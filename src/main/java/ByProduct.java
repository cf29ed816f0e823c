/**
 * Chain-rule integration step that asks the user to integrate the by-product held in balloon 4.
 * Typed text is put into balloon 4 with suppose and the shape is revalidated. The isValid result
 * of balloon 4's line link then picks the next state: 1 gives LargerLower, anything else gives
 * ReIntegrateByProduct. In both cases balloon 1 of the new state's shape, a YolkBalloon, receives
 * the typed text and is left open to editing. Balloon 4 gets back the text suppose returned.
 */
public class ByProduct extends IntChainState
  {
  
  ByProduct(Diagram context)
    {
    super(context);
    }
  
  ByProduct(FreeState s)
    {
    super(s);
    }
  
  public String toString()
    {
    return "ByProduct " + getSerialNumber();
    }
 
  public FreeState newInstance()
    {
    return new ByProduct(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    
    panel.setBoxText("OK - the next step is to integrate "
      +"this by-product. Please enter a suitable expression." );
      
    diffGoLive();
    }

  public void receive(int enter)
    {
    if(enter == 12)//input from the text field
      {
      if(getFocussedObject() == getOurShape().getBalloon(4))
        {
        String focussedBalloonText 
          = ((Balloon)getOurShape().getBalloon(4)).suppose(Ball.getFieldText());
        
        getOurShape().revalidate();

        LineLink previousLineLink = ((Balloon)getOurShape().getBalloon(4)).getLineLink();

        if(previousLineLink.isValid() == 1)
          {
          forwardState = new LargerLower(this);
          forwardState.setFocussedObject(previousLineLink.getSuccessor());
          }
        else
          {
          forwardState = new ReIntegrateByProduct(this);
          forwardState.setFocussedObject
            (((Balloon)getOurShape().getBalloon(4)).getSuccessor());
          }
        
        YolkBalloon bySolution 
          = (YolkBalloon)forwardState.getOurShape().getBalloon(1);
        bySolution.eat(true,Ball.getFieldText(),null);
        bySolution.setTextBlock(false);
        ((Balloon)getOurShape().getBalloon(4)).restore(focussedBalloonText);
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
