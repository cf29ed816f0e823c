 /**
  * Going forward builds an EgDiffChainInProgressInnerOk2 state. It passes balloon 1 of that
  * state's shape, as a YolkBalloon, with the state to switchPlease, then focuses that balloon and
  * makes the state live.
  */
 public class EgDiffChainInProgressInnerOk1 extends DiffChainInProgressInnerOk {
 EgDiffChainInProgressInnerOk1(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffChainInProgressInnerOk1 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffChainInProgressInnerOk1(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 EgDiffChainInProgressInnerOk2 diffChainInProgressOuterOk2State =
     new EgDiffChainInProgressInnerOk2(this);
	 forwardState = diffChainInProgressOuterOk2State;

   //------------------------------------------
	 YolkBalloon parent = (YolkBalloon)forwardState.getOurShape().getBalloon(1);

   // Runs before focus and goLive, so the new state goes live after switchPlease has worked on it.
   // The cast above throws if balloon 1 is not a YolkBalloon.
   switchPlease(parent, forwardState);

   forwardState.setFocussedObject(parent);
	 panel.setInputType(0);

	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
