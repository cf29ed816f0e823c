/*
 * Chain-rule wizard state used while the lower balloons of the chain-rule shape are still being
 * filled. Going live shows guidance naming the differentiation variable, the expression in balloon
 * 1 and the substitution variable, then enters differentiation mode; DiffChainSuper handles the
 * commands.
 */
package bal.diff;

import bal.Ball;
import bal.ChainBalloon;
import bal.FreeState;

public class DiffChainInProgress extends DiffChainSuper
{
	public DiffChainInProgress(FreeState old)
	{
		super(old);
	}

	public String toString()
	{
		return "DiffChainInProgress "+serialNumber;
	}

	public FreeState newInstance()
	{
		return new DiffChainInProgress(this);
	}

	public void stateGoLive()
	{
		super.stateGoLive();
		// The top balloon of the shape must be a ChainBalloon, or this cast fails.
		ChainBalloon diffed = (ChainBalloon)getOurShape().getTop();
		panel.setBoxText("Your goal at this stage is to fill both of the lower balloons (of the chain-rule shape) so that their product is the derivative of the whole top expression. Clicking (with the mouse) on either one of the lines will highlight them and indicate whether the two joined balloons are in the desired relationship. Each line should join an upper expression to its derivative below. A continuous line means the differentiation is with respect to "+
				 Ball.getVar(diffed.getNodeSim())+", while a dotted line means with respect to the whole of "+
				 getOurShape().getBalloon(1).getText()+". Click on the dotted balloon to substitute "+diffed.getSubVari()+" for this expression. Use the mouse similarly to highlight the balloon you want to feed (with an expression), or to explore the zoom and cycle buttons.");
		diffGoLive();
	}
}
