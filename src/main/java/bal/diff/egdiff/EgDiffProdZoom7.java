/*
 * Extends DiffProdZoom so that going live also enables the forward button, and going forward hands
 * control to the state already held in forwardState after moving its focus.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.diff.DiffProdZoom;
import bal.FreeState;

 public class EgDiffProdZoom7 extends DiffProdZoom implements EgState {
 EgDiffProdZoom7(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffProdZoom7 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffProdZoom7(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
  		// forwardState is reused as already set. Only focus on right sub-balloon 1 changes before
  		// goLive.
  		forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(1));
	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

	/**
	 * Only message 0 reaches diffReceiveMouse; every other value is ignored.
	 */
	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
