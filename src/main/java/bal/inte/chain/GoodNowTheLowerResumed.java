package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

/***
Resumed form of GoodNowTheLower: the user is asked to re-write the last result by substitution.
*/

public class GoodNowTheLowerResumed extends GoodNowTheLower {
	
	public GoodNowTheLowerResumed(Diagram p) {
		super(p);
	}

	public GoodNowTheLowerResumed(FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "GoodNowTheLowerResumed " + getSerialNumber();
	}
	
	public FreeState newInstance() {
		return new GoodNowTheLowerResumed(this);
	}
	
	public void stateGoLive() {
		// Runs the parent's stateGoLive first, then replaces its message. The substitution quotes
		// balloon 1's text and the variable at the top of the next shape.
		super.stateGoLive();
		panel.setBoxText
			("Good - now you want to re-write that last result substituting "
			+ getOurShape().getBalloon(1).getText()
			+ " for "
			+ getOurShape().getNextShape().getTop().getVar()
			+ ".");
		diffGoLive();
	}
	
}
