/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree11 extends ChainState
{

EgEqFree11(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree11 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree11(this); }

public void stateGoLive()
{
  super.stateGoLive();
  
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree12(this);

  ChainShape shape = (ChainShape) forwardState.getOpenShape();

  // Types the integrated y side into the top balloon of the next step's open chain shape, then
  // clicks dashed link 3 on that shape.
  inputText("1/2 ln(1 + y^2)", (ChainBalloon)shape.getTop());
  shape.clickDashed(3);

  // Focus goes to the line link of the top balloon of the next step's own shape, which is where
  // the following input goes.
  forwardState.setFocussedObject
     (forwardState.getOurShape().getTop().getLineLink());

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
