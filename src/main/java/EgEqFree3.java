import java.awt.geom.Point2D;

/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree3 extends ChainState
{

EgEqFree3(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree3 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree3(this); }

/* Arrive here from EgEqFree2 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree4(this);

  // move the first main line down to make room for the new shape
  Point2D leftPoint = ((LineThing) forwardState.getMainLineShape().getLineStack().get(0)).getLeftPoint();
  Point2D rightPoint = ((LineThing) forwardState.getMainLineShape().getLineStack().get(0)).getRightPoint();

  // Both end points of the first main line move 50 units down, since java.awt y grows downward.
  leftPoint.setLocation(leftPoint.getX(), leftPoint.getY() + 50);
  rightPoint.setLocation(rightPoint.getX(), rightPoint.getY() + 50);

  ChainShape shapeOne = new ChainShape(panel);
  forwardState.getShapeStack().push(shapeOne);
  
  forwardState.setOurShape(shapeOne);
  // The new chain shape sits 85 below its default top bound, with the same left bound of 45 as the
  // example text.
  shapeOne.setTopBound(shapeOne.getTopBound() + 85f);
  shapeOne.setLeftBound(45f);
  

  // The open shape takes the new shape as its predecessor before createMapLinksSubFromMain links
  // the two.
  forwardState.getOpenShape().setPreShape(shapeOne);

  createMapLinksSubFromMain(shapeOne, (ChainShape)forwardState.getOpenShape(), forwardState);

  // Focus lands on balloon 1, which EgEqFree4 fills with y^2.
  forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(1));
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
