/*
 * Going forward focuses the bottom of forwardState's shape, sets input type 0 and makes that state
 * live, with this state passed to goLive.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.diff.DiffChainInProgressOuterOk;
import bal.FreeState;

 public class EgDiffChainInProgressOuterOk extends DiffChainInProgressOuterOk implements EgState{
    EgDiffChainInProgressOuterOk(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffChainInProgressOuterOk "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffChainInProgressOuterOk(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 // forwardState is not assigned in this method, so it must already hold a state when goForward
	 // runs.
	 forwardState.setFocussedObject(forwardState.getOurShape().getBottom());
	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}

}
