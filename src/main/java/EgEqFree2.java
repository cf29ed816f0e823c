/**
<p> One step of the free-form example of separating the variables.
*/

public class EgEqFree2 extends ChainState
{

EgEqFree2(FreeState sowState) { super(sowState); }

public String toString() { return "EgEqFree2 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree2(this); }

public void stateGoLive()
{
  super.stateGoLive();
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree3(this);

  ChainShape shape = (ChainShape) forwardState.getOpenShape();

  // Balloons 0 and 3 of the open chain shape are text-blocked first, then balloon 1 gets t^2 and
  // balloon 0 the y factor.
  shape.getBalloon(0).setTextBlock(true);
  shape.getBalloon(3).setTextBlock(true);
  inputText("t^2", (YolkBalloon)shape.getBalloon(1));
  inputText("y / (1 + y^2)", (ChainBalloon)shape.getBalloon(0));

  // After y is named as the substitution variable and dashed link 3 is clicked, the following
  // plain shape gets its bottom text written directly and unblocked, while its top is blocked.
  shape.setSubVari("y");
  shape.clickDashed(3);
  PlainShape nextShape = (PlainShape) shape.getNextShape();


  nextShape.getBottom().eat(true, "2 / (1 + x^2)", null);
  nextShape.getBottom().setTextBlock(false);

  nextShape.getTop().setTextBlock(true);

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
