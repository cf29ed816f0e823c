/**
 * this is a state which is used when we want to enter a d/dx of the inside
 * of the chain, but we accept the same state in on the result of diff'ing
 * or on the result of cancelling the stuff that cancels.
 * 
 * 
 */
public class NextDiffChain extends DiffChainSuper {
	NextDiffChain(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NextDiffChain " + getSerialNumber();
	}
	public FreeState newInstance() {
		return new NextDiffChain(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		// This cast requires our shape to be a ChainShape whose balloon 4 is a YolkBalloon.
		// Otherwise going live throws before any prompt is set.
		YolkBalloon insideBalloon =
			(YolkBalloon) ((ChainShape) getOurShape()).getBalloon(4);
		panel.setBoxText(
			"The next part of your sum-expression appears to be a composite function, requiring the chain rule. We've put the inner function "
				+ insideBalloon.getText()
				+ " in the dotted balloon. Differentiate this, using the table of standard integrals (click the 'i' button) or, if necessary, opening another Differentiation Wizard. Then enter the result in the small balloon joined to it below.");
		diffGoLive();
	}
}
