/*
 * Chain-rule state entered when the outer line (balloon 3's link) checks valid; going live
 * confirms that step, names the variable still to use, and enters differentiation mode.
 */
package bal.diff;

import bal.Ball;
import bal.FreeState;
import bal.YolkBalloon;

public class DiffChainInProgressOuterOk extends DiffChainSuper
{
	public DiffChainInProgressOuterOk(FreeState old)
	{
		super(old);
	}

	public String toString()
	{
		return "DiffChainInProgressOuterOk "+serialNumber;
	}

	public FreeState newInstance()
	{
		return new DiffChainInProgressOuterOk(this);
	}

	public void stateGoLive()
	{
		super.stateGoLive();
		// Balloon 4 must be a YolkBalloon for this cast.
		YolkBalloon diffed = (YolkBalloon)getOurShape().getBalloon(4);
		panel.setBoxText("Good - the outer function is differentiated with respect to "+diffed.getText()+
			". Meanwhile, the dotted balloon needs differentiating with respect to "+Ball.getVar(diffed.getNodeSim())+".");
		diffGoLive();
	}
}
