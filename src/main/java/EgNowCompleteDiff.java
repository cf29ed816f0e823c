/** User clicks the "Forward" button in this method to see the complete derivative of the first example filled in.
*/

public class EgNowCompleteDiff extends NowCompleteDiff
{
  EgNowCompleteDiff(FreeState oldState) { super(oldState); }

  public String toString() { return "EgNowCompleteDiff " + getSerialNumber(); }

  public FreeState newInstance() { return new EgNowCompleteDiff(this); }

  public void stateGoLive()
  {
    super.stateGoLive();
    Ball.setForwardButtEnabled(true);
  }

public void goForward()
{
  forwardState = new NowTryDiff(this);
  forwardState.setOurShape(forwardState.getOpenShape());
  
  // The total is the sum of the pieces: sin(x) + x cos(x) from the product shape, 3 cos(x) from
  // EgNextDiffPlain1, and 2x cos(x^2) built on the 2x from EgNextDiffChain1.
  forwardState.getOpenShape().getBottom().eat(true, "sin(x) + x cos(x) + 3 cos(x) + 2x cos(x^2)", null);
  forwardState.getOpenShape().getBottom().setTextBlock(false);

  forwardState.setFocussedObject(forwardState.getOpenShape().getTop().getLineLink());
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


} // EgNowCompleteDiff
