/**
 * Retry of BothProngs with the same input handling: after the parent's go-live message, it
 * overwrites the box text with a reminder to use the dashed balloon's variable and keep the equals
 * sign valid.
 */
public class BothProngsAgain extends BothProngs
  {

  BothProngsAgain(Diagram context)
    {
    super(context);
    }
  
  BothProngsAgain(FreeState s)
    {
    super(s);
    }

  public String toString()
    {
    return "BothProngsAgain " + getSerialNumber();
    }

  public FreeState newInstance()
    {
    return new BothProngsAgain(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    Balloon dashedBalloon = getOurShape().getPreShape().getBalloon(1);
    panel.setBoxText("Try this step again. Your expression "
       + "needs to be in terms of " + dashedBalloon.getVar()
       + " and the equals sign valid.");
    diffGoLive();
    }
  
  }
