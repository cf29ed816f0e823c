 /**
  * Last inner step. Going forward builds an EgNowCompleteDiff state and enters "cos(u)" into
  * balloon 0 of its shape through inputText. It then focuses the line link of balloon 3 and makes
  * the state live.
  */
 public class EgDiffChainInProgressInnerOk4 extends DiffChainInProgressInnerOk {
 EgDiffChainInProgressInnerOk4(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffChainInProgressInnerOk4 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffChainInProgressInnerOk4(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 //---go to normal chain completion mode
   forwardState = new EgNowCompleteDiff(this);

	 // Balloon 0 must be a ChainBalloon, or the cast throws.
	 inputText("cos(u)", (ChainBalloon)forwardState.getOurShape().getBalloon(0));

	 forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(3).getLineLink());
	 panel.setInputType(0);

	 forwardState.goLive(this);
	}

	public void receive(int msg)
	  {if(msg == 0) diffReceiveMouse();}
}
