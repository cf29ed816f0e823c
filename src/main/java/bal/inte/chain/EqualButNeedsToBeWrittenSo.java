/*
 * Keeps SatisfiedDashed's behaviour and replaces its prompt. The new text asks the user to
 * rewrite, in terms of the open shape's bottom variable, using the inverse of balloon 1's text
 * from our shape.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class EqualButNeedsToBeWrittenSo extends SatisfiedDashed {

	public EqualButNeedsToBeWrittenSo (Diagram p) {
		super(p);
	}
	
	public EqualButNeedsToBeWrittenSo (FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "EqualButNeedsToBeWrittenSo " + getSerialNumber();
	}
	
	public FreeState newInstance() {
		return new EqualButNeedsToBeWrittenSo(this);
	}
	
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText
				("Now you can complete the whole picture, using the inverse of "
				+ getOurShape().getBalloon(1).getText()
				+ " to re-write in terms of "
				+ getOpenShape().getBottom().getVar()
				+ ", directly above the balloon we started at.");
		diffGoLive();
	}
}
