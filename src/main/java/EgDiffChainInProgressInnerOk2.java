 /**
  * Same pattern as the previous step, with EgDiffChainInProgressInnerOk3 as the next state. Its
  * balloon 1 is cast to YolkBalloon, passed to switchPlease with the state, focused, and the state
  * goes live.
  */
 public class EgDiffChainInProgressInnerOk2 extends DiffChainInProgressInnerOk {
 EgDiffChainInProgressInnerOk2(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffChainInProgressInnerOk2 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffChainInProgressInnerOk2(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 EgDiffChainInProgressInnerOk3 diffChainInProgressOuterOk3State =
     new EgDiffChainInProgressInnerOk3(this);
	 forwardState = diffChainInProgressOuterOk3State;

   //-----------------------------------------
	 YolkBalloon parent = (YolkBalloon)forwardState.getOurShape().getBalloon(1);

   // Order kept from the previous step: switchPlease first, then focus on the same balloon, then
   // goLive.
   switchPlease(parent, forwardState);

   forwardState.setFocussedObject(parent);
	  panel.setInputType(0);

	 forwardState.goLive(this);
	}

	public void receive(int msg)
	  {if(msg == 0) diffReceiveMouse();}
}
