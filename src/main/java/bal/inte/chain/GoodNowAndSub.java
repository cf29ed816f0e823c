/*
 * Keeps GoodNowTheLower's input handling and its resume hook, and changes only the prompt.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class GoodNowAndSub extends GoodNowTheLower {

	public GoodNowAndSub (Diagram p) {
		super(p);
	}
	
	public GoodNowAndSub (FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "GoodNowAndSub " + getSerialNumber();
	}
	
	// reply to state methods
	
	public FreeState newInstance() {
		return new GoodNowAndSub(this);
	}
	
	public void stateGoLive() {
		super.stateGoLive();
		// This runs after the parent's stateGoLive has set its own text, so it overwrites that
		// text. The message is built from balloon 1's variable and text and balloon 4's text.
		panel.setBoxText
				("Good - now we have "
				+ getOurShape().getBalloon(1).getVar()
				+ " appearing only inside one or more occurences of "
				+ getOurShape().getBalloon(1).getText()
				+ ". Now, on the way down (i.e. in differentiation), the chain-rule tells us to create the larger, lower balloon via the dashed line - i.e. by differentiating with respect to "
				+ getOurShape().getBalloon(4).getText()
				+ " instead of "
				+ getOurShape().getBalloon(1).getVar()
				+ ". So, can you reverse this process to create the upper balloon? Click on the dashed balloon at any time if you want its contents to be invisible. Click again to reduce its size. You may also decide to click for a new plain or product rule shape to tackle this integration.");
	}
}
