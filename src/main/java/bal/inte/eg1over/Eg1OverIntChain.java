/*
 * Going forward builds an Eg1OverInside state, writes "tan(t)" into balloon 1 and enters the
 * integrand into balloon 0. It then links the open shape to the chain shape with createMapLinks,
 * focuses the right bottom and makes the state live.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.PlainShape;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.IntChain;

 public class Eg1OverIntChain extends IntChain implements EgState {
	Eg1OverIntChain(FreeState state)
	 {super(state);}

	public String toString() {return "Eg1OverIntChain "+getSerialNumber();}
	public FreeState newInstance() {return new Eg1OverIntChain(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

 	public void goForward()
	{
	 forwardState = new Eg1OverInside(this);

	 //add on some differential text
	 forwardState.getOurShape().getBalloon(1).eat(true, "tan(t)", null);
	 forwardState.getOurShape().getBalloon(1).setTextBlock(false);

	 //put the original integral back in
	 inputText("1 / (1 + x^2) ^2", (ChainBalloon)forwardState.
	 		                                           getOurShape().getBalloon(0));
	 // Runs after both balloons hold text. It needs the open shape to be a PlainShape and the
	 // current shape to be a ChainShape, or a cast throws.
	 createMapLinks((PlainShape)forwardState.getOpenShape(),
	                (ChainShape)forwardState.getOurShape(), forwardState);

	 forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom());
   panel.setInputType(0);

	 forwardState.goLive(this);
	}

	/**
	 * Unlike the other steps, this receive ignores every message, including 0.
	 */
	public void receive(int msg) { }
}
