/*
 * Last chain-rule step of the worked example. Going live adds green commentary. Forward enters
 * "cos(u)" into balloon 0 of the next state's chain shape, focuses balloon 3's line link, clicks
 * the dashed link at index 3, and makes EgNowCompleteDiff live.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffChainInProgressInnerOk;

public class EgDiffChainInProgressInnerOk5 extends DiffChainInProgressInnerOk implements EgState{

	EgDiffChainInProgressInnerOk5(FreeState s){
		super(s);

	}

	@Override
	public String toString(){
		return "EgDiffChainInProgressInnerOk5 "+getSerialNumber();
	}


	@Override
	public FreeState newInstance(){
		return new EgDiffChainInProgressInnerOk5(this);
	}

	@Override
	public void stateGoLive(){
		super.stateGoLive();
		
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("... highlight moved.");
		panel.setGreenString2("Differentiating with respect to u ...");
	}

	@Override
	public void goForward(){
		// Every change below is made to the forward state's shape, not this one, so going back
		// returns to the state before any input.
		forwardState=new EgNowCompleteDiff(this);
		// we have 'u' as a symbolic input
		inputText("cos(u)",(ChainBalloon)forwardState.getOurShape().getBalloon(0));

		// Focus goes on the line link of balloon 3, the same index that clickDashed uses next.
		forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(3).getLineLink());
		((ChainShape)forwardState.getOurShape()).clickDashed(3);
		

		// Input type is reset to symbolic before the completed state goes live.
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
