 /**
  * One step in a scripted worked example. Going forward builds an Eg1OverInDirOr8 state from this
  * one, writes "1/2 (1 + cos(2t))" into the bottom balloon of its shape, focuses the top balloon
  * and makes the new state live.
  */
 public class Eg1OverInNewSing7 extends InsideNewSingle {
    Eg1OverInNewSing7(FreeState state)
    	{super(state);}
	public String toString() {return "Eg1OverInNewSing7 "+getSerialNumber();}
	public FreeState newInstance() {return new Eg1OverInNewSing7(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

 	public void goForward()
	{
	 forwardState = new Eg1OverInDirOr8(this);

   forwardState.getOurShape().getBottom().eat(true, "1/2 (1 + cos(2t))", null);
   forwardState.getOurShape().getBottom().setTextBlock(false);

   forwardState.setFocussedObject(forwardState.getOurShape().getTop());
   panel.setInputType(0);

	 forwardState.goLive(this);
	}

	/**
	 * Only message 0 is acted on, through diffReceiveMouse; every other message is ignored.
	 */
	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
