package bal.inte.chain;

import bal.Ball;
import bal.Diagram;
import bal.FreeState;
import bal.LineLink;
import bal.YolkBalloon;

/***
User is asked to integrate the by-product of the chain-rule shape.
*/

public class ByProduct extends IntChainState {

	//Constructors
	
	public ByProduct (Diagram p) {
		super(p);
	}
	
	public ByProduct(FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "ByProduct " + getSerialNumber();
	}
	
	// reply to state methods
	
	public FreeState newInstance() {
		return new ByProduct(this);
	}
	
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText
				("OK - the next step is to integrate this by-product. Please enter a suitable expression.");
		diffGoLive();
	}
	
	/** 
	The expression is tried out in balloon 4 of our shape, and its line link decides the next state.
	*/
	public void receive (int intInput) {
		if (intInput == 12) {
			if (getFocussedObject() == getOurShape().getBalloon(4)) {
				String s4 = getOurShape().getBalloon(4).suppose(Ball.getFieldText());
				// Revalidate after the trial text so the line link read below reflects it.
				getOurShape().revalidate();
				LineLink lo = getOurShape().getBalloon(4).getLineLink();
				// Any value other than 1 leads to ReIntegrateByProduct.
				if (lo.isValid() == 1) {
					forwardState = new LargerLower(this);
					forwardState.setFocussedObject(lo.getSuccessor());
				} else {
					forwardState = new ReIntegrateByProduct(this);
					forwardState.setFocussedObject(getOurShape().getBalloon(4).getSuccessor());
				}
				//pre-loading user's answer into balloon 1 of the next state's shape
				YolkBalloon b = (YolkBalloon) forwardState.getOurShape().getBalloon(1);
				// Balloon 1 of the next state's shape must be a YolkBalloon. It keeps the answer
				// even though balloon 4 here is restored below.
				b.eat(true, Ball.getFieldText(), null);
				b.setTextBlock(false);
				
				// Restoring only after the next state is built leaves this state's balloon 4 with
				// its earlier text.
				getOurShape().getBalloon(4).restore(s4);
				forwardState.goLive(this);
			} else {
				leaveIntTrail();
			}
		} else if (intInput == 0) {
			diffReceiveMouse();
		} else if (intInput == 23) {
			doTabForWizard();
		} else if (intInput == 24) {
			doBackTabForWizard();
		} else if (!boxNeedsShifting()) leaveIntTrail();
	}
}
