/**
 * Forward builds an EgNextDiffChain step, writes 3 cos(x) into the bottom of its current shape and
 * unblocks it, focuses the top line link of this state's successor shape, then moves the step on
 * to the next shape and makes it live; message 0 goes to diffReceiveMouse.
 */
public class EgNextDiffPlain1 extends NextDiffPlain
{
  EgNextDiffPlain1(FreeState oldState) { super(oldState); }

  public String toString() { return "EgNextDiffPlain1 " + getSerialNumber(); }

  public FreeState newInstance() { return new EgNextDiffPlain1(this); }

  public void stateGoLive()
  {
    super.stateGoLive();
    Ball.setForwardButtEnabled(true);
  }

  public void goForward()
  {
    forwardState = new EgNextDiffChain(this);
    
    forwardState.getOurShape().getBottom().eat(true,"3 cos(x)", null);
    forwardState.getOurShape().getBottom().setTextBlock(false);
    
    forwardState.setFocussedObject(getOurShape().getSuccessor().getTop().getLineLink());
    
    forwardState.setOurShape(forwardState.getOurShape().getNextShape());
    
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


} // EgNextDiffPlain1
