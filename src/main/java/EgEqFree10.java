 /**
  * Going forward builds an EgEqFree11 state and enters "1/2 ln(1 + u)" into the top of its chain
  * shape. It then calls clickDashed(2), focuses the open shape's top and makes the state live.
  */
 public class EgEqFree10 extends ChainState{
	EgEqFree10(FreeState state)
	 {super(state);}

	public String toString() {return "EgEqFree10 "+getSerialNumber();}
	public FreeState newInstance() {return new EgEqFree10(this);}

    public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}//end of stateGoLive()

 	public void goForward()
	{
	 forwardState = new EgEqFree11(this);
   // Throws ClassCastException if the new state's shape is not a ChainShape.
   ChainShape nextShape = (ChainShape)forwardState.getOurShape();
	 forwardState.setOurShape(nextShape);
   inputText("1/2 ln(1 + u)", (ChainBalloon)nextShape.getTop());
   // Called after the text is entered into the top balloon.
   nextShape.clickDashed(2);
   forwardState.setFocussedObject(forwardState.getOpenShape().getTop());
   panel.setInputType(0);
 	 forwardState.goLive(this);
	}//end of goForward()

    public void receive(int msg)
	{
  	 if (msg==0) diffReceiveMouse();
	}
}//end of EgEqFree10
