/*
 * Third switch step of the worked example. Forward builds EgDiffChainInProgressInnerOk4, switches
 * its inner balloon once more, and makes it live with that balloon focused. After this step the
 * commentary calls the inner function 'u'.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.YolkBalloon;
import bal.diff.DiffChainInProgressInnerOk;

public class EgDiffChainInProgressInnerOk3 extends DiffChainInProgressInnerOk implements EgState{

	EgDiffChainInProgressInnerOk3(FreeState s){
		super(s);

	}

	@Override
	public String toString(){
		return "EgDiffChainInProgressInnerOk3 "+getSerialNumber();
	}


	@Override
	public FreeState newInstance(){
		return new EgDiffChainInProgressInnerOk3(this);
	}

	@Override
	public void stateGoLive(){
		super.stateGoLive();
		
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... we 'switched' the inner function again.");
		panel.setGreenString2("Once more for a more traditional substitution...");
	}

	@Override
	public void goForward(){
		forwardState=new EgDiffChainInProgressInnerOk4(this);
		// Balloon 1 is cast to YolkBalloon and switched in the forward state, so it opens with the
		// third view already applied.
		YolkBalloon yb=(YolkBalloon) forwardState.getOurShape().getBalloon(1);
		switchPlease(yb,forwardState);
		forwardState.setFocussedObject(yb);
		panel.setInputType(0); // symbolic  by default
		// The current state is passed to goLive as the one the new state came from.
		forwardState.goLive(this);
	}

	/**
	 * Commands 0, 23 and 24 are dispatched here; any other value is dropped.
	 */
	@Override
	public void receive(int myCommand){
		if(myCommand==0){this.diffReceiveMouse();
		}else if(myCommand==23){doTabForWizard();
		}else if(myCommand==24){doBackTabForWizard();
		}
	}	

}
