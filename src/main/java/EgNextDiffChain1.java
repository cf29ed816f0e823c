/**
 * Forward builds an EgDiffChainInProgressInnerOk step, focuses the line link of balloon 4 of its
 * chain shape, writes 2x into its right-bottom balloon and unblocks it, then sets input type 0 and
 * makes that step live; message 0 goes to diffReceiveMouse.
 */
public class EgNextDiffChain1 extends NextDiffChain
{
  EgNextDiffChain1(FreeState oldState) { super(oldState); }

  public String toString() { return "EgNextDiffChain1 " + getSerialNumber(); }

  public FreeState newInstance() { return new EgNextDiffChain1(this); }

  public void stateGoLive()
  {
    super.stateGoLive();
    Ball.setForwardButtEnabled(true);
  }

  public void goForward()
  {
    forwardState = new EgDiffChainInProgressInnerOk(this);
    
    forwardState.setFocussedObject(((ChainShape)forwardState.getOurShape()).getBalloon(4).getLineLink());
    
    forwardState.getOurShape().getRightBottom().eat(true, "2x", null);
    forwardState.getOurShape().getRightBottom().setTextBlock(false);
    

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


} // EgNextDiffChain1
