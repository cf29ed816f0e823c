/*
 * Second switch step of the worked example. Going live adds green commentary. Forward builds
 * EgDiffChainInProgressInnerOk3, switches its inner balloon once more, and makes it live with that
 * balloon focused.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.YolkBalloon;
import bal.diff.DiffChainInProgressInnerOk;

public class EgDiffChainInProgressInnerOk2 extends DiffChainInProgressInnerOk implements EgState{

	EgDiffChainInProgressInnerOk2(FreeState s){
		super(s);

	}

	@Override
	public String toString(){
		return "EgDiffChainInProgressInnerOk2 "+getSerialNumber();
	}


	@Override
	public FreeState newInstance(){
		return new EgDiffChainInProgressInnerOk2(this);
	}

	@Override
	public void stateGoLive(){
		super.stateGoLive();
		
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... so that we can perhaps think of it more easily as a 'variable'.");
		panel.setGreenString2("Switch again...");
	}

	@Override
	public void goForward(){
		forwardState=new EgDiffChainInProgressInnerOk3(this);
		// The same balloon 1 is switched as in the previous step, so each step moves the inner
		// balloon one view further.
		YolkBalloon yb=(YolkBalloon) forwardState.getOurShape().getBalloon(1);
		// The switch runs on the new state before goLive, so that state opens showing the switched
		// view.
		switchPlease(yb,forwardState);
		forwardState.setFocussedObject(yb);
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
