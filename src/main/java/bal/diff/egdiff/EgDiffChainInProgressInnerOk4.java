/*
 * Worked-example step reached once the inner function has been named 'u'. Going live adds green
 * commentary and enables forward. Forward moves to EgDiffChainInProgressInnerOk5 with the
 * highlight moved from the inner balloon to balloon 0, where the derivative with respect to u
 * goes.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffChainInProgressInnerOk;

public class EgDiffChainInProgressInnerOk4 extends DiffChainInProgressInnerOk implements EgState{

	EgDiffChainInProgressInnerOk4(FreeState s){
		super(s);

	}

	@Override
	public String toString(){
		return "EgDiffChainInProgressInnerOk4 "+getSerialNumber();
	}


	@Override
	public FreeState newInstance(){
		return new EgDiffChainInProgressInnerOk4(this);
	}

	@Override
	public void stateGoLive(){
		super.stateGoLive();

		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... switched again to name the inner function 'u'.");
		panel.setGreenString2("Now it's easy enough to differentiate with respect to the"+
				" inner function, so move the highlight...");
	}

	@Override
	public void goForward(){
		forwardState=new EgDiffChainInProgressInnerOk5(this);

		// Unlike the switch steps, no balloon is changed here; only the focus moves, from balloon
		// 1 to balloon 0.
		forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(0));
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
