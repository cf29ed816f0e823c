 /**
  * Going forward builds an Eg1OverBoth state and fills its right-bottom balloon with "sec(t)^2".
  * It then gives that state a new PlainShape as its current shape, tied to this state's successor
  * shape, and focuses the new shape's bottom.
  */
 public class Eg1OverInside extends InsideNowDiff {
    Eg1OverInside(FreeState state)
    	{super(state);}

	public String toString() {return "Eg1OverInside "+getSerialNumber();}
	public FreeState newInstance() {return new Eg1OverInside(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

 	public void goForward()
	{
	 forwardState = new Eg1OverBoth(this);

   forwardState.getOurShape().getRightBottom().eat(true, "sec(t)^2", null);
   forwardState.getOurShape().getRightBottom().setTextBlock(false);

	 //add on a differentiation shape
	 PlainShape successor = new PlainShape(panel);
   // The text above went into the shape Eg1OverBoth started with. Swapping these steps would put
   // "sec(t)^2" into the new PlainShape instead.
   forwardState.setOurShape(successor);
	 forwardState.getShapeStack().push(successor);
	 // Throws ClassCastException if this shape's successor is not a BalloonShape.
	 successor.setEqualToShape((BalloonShape)getOurShape().getSuccessor());

	 forwardState.setFocussedObject(successor.getBottom());
   panel.setInputType(0);

	 forwardState.goLive(this);
	}//end of goForward

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
