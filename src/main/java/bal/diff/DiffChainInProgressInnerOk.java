/*
 * Chain-rule state entered when the inner line (balloon 4's link) checks valid. Going live
 * explains that the dotted outer part still needs differentiating with respect to balloon 1's
 * expression, and how to substitute for it.
 */
package bal.diff;

import bal.Ball;
import bal.ChainBalloon;
import bal.FreeState;

public class DiffChainInProgressInnerOk extends DiffChainSuper
{
	public DiffChainInProgressInnerOk(FreeState old)
	{
		super(old);
	}

	public String toString()
	{
		return "DiffChainInProgressInnerOk "+serialNumber;
	}

	public FreeState newInstance()
	{
		return new DiffChainInProgressInnerOk(this);
	}

	public void stateGoLive()
	{
		super.stateGoLive();
		// The cast assumes the top balloon is a ChainBalloon.
		ChainBalloon diffed = (ChainBalloon)getOurShape().getTop();
		panel.setBoxText("The inner function is differentiated with respect to "+Ball.getVar(diffed.getNodeSim())+
			". Meanwhile, the dotted line means that "+diffed.getText()+
			" needs differentiating with respect to the whole of "+getOurShape().getBalloon(1).getText()+
			". Use the 'switch' button (with highlight on the dashed balloon) to substitute "+diffed.getSubVari()+" for this expression.");
		diffGoLive();
	}
}
