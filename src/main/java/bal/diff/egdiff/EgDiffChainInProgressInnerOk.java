/*
 * Step of the worked example in which the chain rule's derivative has been accepted. Going live
 * adds green commentary and enables forward. Forward moves to EgDiffChainInProgressInnerOk1 with
 * the inner-function balloon focused; receive handles only mouse and tab commands.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffChainInProgressInnerOk;

public class EgDiffChainInProgressInnerOk extends DiffChainInProgressInnerOk implements EgState{

	EgDiffChainInProgressInnerOk(FreeState s){
		super(s);

	}

	@Override
	public String toString(){
		return "EgDiffChainInProgressInnerOk "+getSerialNumber();
	}


	@Override
	public FreeState newInstance(){
		return new EgDiffChainInProgressInnerOk(this);
	}

	@Override
	public void stateGoLive(){
		super.stateGoLive();
		
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... our derivative is evidently good.");
		panel.setGreenString2("Now highlight the inner function...");
	}

	/**
	 * The focus is set on balloon 1 of the new state's shape before that state goes live, so it
	 * opens with the inner function highlighted.
	 */
	@Override
	public void goForward(){
		forwardState=new EgDiffChainInProgressInnerOk1(this);
		forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(1));
		panel.setInputType(0); // symbolic  by default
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
