/** User clicks the "Forward" button in this method to move on to the next shape of the first example.
*/

public class EgNextDiffPlain extends NextDiffPlain
{
  EgNextDiffPlain(FreeState oldState) { super(oldState); }

  public String toString() { return "EgNextDiffPlain " + getSerialNumber(); }

  public FreeState newInstance() { return new EgNextDiffPlain(this); }

  public void stateGoLive()
  {
    super.stateGoLive();
    Ball.setForwardButtEnabled(true);
  }

public void goForward()
{
  forwardState = new EgNextDiffPlain1(this);
  // Moves on to the next shape and focuses its bottom balloon, which EgNextDiffPlain1 fills with 3
  // cos(x).
  forwardState.setOurShape(forwardState.getOurShape().getNextShape());

  forwardState.setFocussedObject(forwardState.getOurShape().getBottom());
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


} // EgNextDiffPlain
