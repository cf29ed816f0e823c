/*
 * Worked-example step with the inner function highlighted. Forward builds
 * EgDiffChainInProgressInnerOk2, applies one switch to that state's inner balloon, and makes it
 * live with the balloon focused. It is the first of three switch steps, through InnerOk2 and
 * InnerOk3.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.YolkBalloon;
import bal.diff.DiffChainInProgressInnerOk;

public class EgDiffChainInProgressInnerOk1 extends DiffChainInProgressInnerOk implements EgState{

	EgDiffChainInProgressInnerOk1(FreeState s){
		super(s);

	}

	@Override
	public String toString(){
		return "EgDiffChainInProgressInnerOk1 "+getSerialNumber();
	}


	@Override
	public FreeState newInstance(){
		return new EgDiffChainInProgressInnerOk1(this);
	}

	@Override
	public void stateGoLive(){
		super.stateGoLive();
		

		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... we have the inner function highlighted.");
		panel.setGreenString2("Now we can click on 'switch' to change our view of the inner function...");
	}

	@Override
	public void goForward(){
		forwardState=new EgDiffChainInProgressInnerOk2(this);
		// Balloon 1 of the new state's shape is cast to YolkBalloon, so that slot has to hold one.
		YolkBalloon yb=(YolkBalloon) forwardState.getOurShape().getBalloon(1);
		// The switch is applied to the forward state before it goes live, so it opens already
		// showing the changed view.
		switchPlease(yb,forwardState);
		forwardState.setFocussedObject(yb);
		panel.setInputType(0); // symbolic  by default
		forwardState.goLive(this);
	}

	/**
	 * Only mouse, tab and back-tab commands are handled; any other value is dropped.
	 */
	@Override
	public void receive(int myCommand){
		if(myCommand==0){this.diffReceiveMouse();
		}else if(myCommand==23){doTabForWizard();
		}else if(myCommand==24){doBackTabForWizard();
		}
	}	

}
