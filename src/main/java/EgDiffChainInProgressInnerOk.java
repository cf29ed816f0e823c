 /**
  * One example step. Going forward builds an EgDiffChainInProgressInnerOk1 state, focuses balloon
  * 1 of its shape, sets panel input type 0 and makes it live.
  */
 public class EgDiffChainInProgressInnerOk extends DiffChainInProgressInnerOk {
     EgDiffChainInProgressInnerOk(FreeState state)
	  {super(state);}

	public String toString() {return "EgDiffChainInProgressInnerOk "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffChainInProgressInnerOk(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 EgDiffChainInProgressInnerOk1 diffChainInProgressOuterOk1State =
	 		    new EgDiffChainInProgressInnerOk1(this);

	 forwardState = diffChainInProgressOuterOk1State;

	 // Balloon 1 is read from the new state's shape, so this only works after the state is built.
	 forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(1));

	 panel.setInputType(0);

	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
