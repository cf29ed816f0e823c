/** User clicks the "Forward" button in this method to move on to the next shape of the first example.
*/

public class EgNextDiffChain extends NextDiffPlain
{
  EgNextDiffChain(FreeState oldState) { super(oldState); }

  public String toString() { return "EgNextDiffChain " + getSerialNumber(); }

  public FreeState newInstance() { return new EgNextDiffChain(this); }

  public void stateGoLive()
  {
    super.stateGoLive();
    Ball.setForwardButtEnabled(true);
  }

public void goForward()
{
  forwardState = new EgNextDiffChain1(this);
  // Moves on to the shape after the current one and focuses its right-bottom balloon, which
  // EgNextDiffChain1 fills with 2x.
  forwardState.setOurShape(forwardState.getOurShape().getNextShape());

  forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom());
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


} // EgNextDiffChain
