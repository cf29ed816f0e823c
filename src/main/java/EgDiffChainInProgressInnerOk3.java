 /**
  * Same pattern again, going forward to EgDiffChainInProgressInnerOk4. Its balloon 1 is taken as a
  * YolkBalloon, handed to switchPlease along with the new state, then focused before the state
  * goes live.
  */
 public class EgDiffChainInProgressInnerOk3 extends DiffChainInProgressInnerOk {
 EgDiffChainInProgressInnerOk3(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffChainInProgressInnerOk3 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffChainInProgressInnerOk3(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 EgDiffChainInProgressInnerOk4 diffChainInProgressOuterOk4State =
     new EgDiffChainInProgressInnerOk4(this);
	 forwardState = diffChainInProgressOuterOk4State;

   //-----------------------------------------
	 YolkBalloon parent = (YolkBalloon)forwardState.getOurShape().getBalloon(1);

   // A balloon 1 that is not a YolkBalloon fails at the cast above, before this call is reached.
   switchPlease(parent, forwardState);

   forwardState.setFocussedObject(parent);
	  panel.setInputType(0);

	 forwardState.goLive(this);
	}

	public void receive(int msg)
	  {if(msg == 0) diffReceiveMouse();}

}
