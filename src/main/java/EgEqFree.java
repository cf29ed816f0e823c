 /**
  * Going forward builds an EgEqFree1 state, pushes a new TextShape holding a differential equation
  * onto its shape stack, places that shape, and makes the state live.
  */
 public class EgEqFree extends TextState{
	EgEqFree(FreeState state)
	 {super(state);}

	public String toString() {return "EgEqFree "+getSerialNumber();}
	public FreeState newInstance() {return new EgEqFree(this);}

    public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}//end of stateGoLive()

 	public void goForward()
	{
	 forwardState = new EgEqFree1(this);
	 forwardState.getOurShape();

	 //add on a differential equation
	 TextShape addDiffEq = new TextShape(panel,
	 		"y(1 + x^2) dy/dx = 2(1 + y^2)", Ball.getFa());
	 forwardState.getShapeStack().push(addDiffEq);
	 // The shape is already on the stack when its bounds are set, here left 144.4 and top 60.
	 addDiffEq.setLeftBound((float)144.4);
	 addDiffEq.setTopBound((float)60);

   panel.setInputType(0);
 	 forwardState.goLive(this);
	}//end of goForward()

    public void receive(int msg)
	{
  	 if (msg==0) diffReceiveMouse();
	}
}
