/** User clicks the "Forward" button in this method to zoom in on the product shape of the first example.
*/

public class EgFirstDiffProd extends FirstDiffProd
{
  EgFirstDiffProd(FreeState oldState) { super(oldState); }

  public String toString() { return "EgFirstDiffProd " + getSerialNumber(); }

  public FreeState newInstance() { return new EgFirstDiffProd(this); }

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  // The next state's shape must be a ProdShape; after the zoom, focus goes to sub-balloon 0 of its
  // left-bottom balloon.
  forwardState = new EgDiffProdZoom(this);
  ((ProdShape)forwardState.getOurShape()).zoom();

  forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom().getSubBalloon(0));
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


}
