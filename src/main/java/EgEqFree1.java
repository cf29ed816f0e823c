/*
 * Going forward builds an EgEqFree2 state and adds a rearranged equation in a TextShape. It moves
 * the first line of the main line shape down and shifts the open shape down before making the
 * state live.
 */
import java.awt.geom.Point2D;

 public class EgEqFree1 extends TextState{
	EgEqFree1(FreeState state)
	 {super(state);}

	public String toString() {return "EgEqFree1 "+getSerialNumber();}
	public FreeState newInstance() {return new EgEqFree1(this);}

    public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}//end of stateGoLive()

 	public void goForward()
	{
	 forwardState = new EgEqFree2(this);

	 //add on a differential equation
	 TextShape addDiffEq = new TextShape(panel,
	 		"y / (1 + y^2) dy/dx = 2 / (1 + x^2)", Ball.getFa());
	 forwardState.getShapeStack().push(addDiffEq);
	 // A top of 90 places it 30 below the equation EgEqFree put at top 60.
	 addDiffEq.setLeftBound((float)129);
	 addDiffEq.setTopBound((float)90);

	 //move the dashed line down
	 Point2D leftPoint  = ((LineThing)(forwardState.getMainLineShape().
	 		getLineStack().get(0))).getLeftPoint();
	 Point2D rightPoint = ((LineThing)(forwardState.getMainLineShape().
	 		getLineStack().get(0))).getRightPoint();
	 leftPoint.setLocation(leftPoint.getX(), leftPoint.getY() + 30);
	 rightPoint.setLocation(rightPoint.getX(), rightPoint.getY() + 30);
   forwardState.getOpenShape().setTopBound(
      forwardState.getOpenShape().getTopBound() + 35);

   panel.setInputType(0);
 	 forwardState.goLive(this);
	}

    public void receive(int msg)
	 {if(msg == 0) diffReceiveMouse();}
}
