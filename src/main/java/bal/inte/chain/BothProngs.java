/*
 * Checks the user's simplified version of the lower-level product, entered at the bottom of our
 * shape. When the state goes live, the prompt is built from balloon 1 of the preceding shape,
 * which supplies the variable and the dashed-balloon text. receive places the entry tentatively
 * with suppose and revalidates the equals link above it. It then picks InsideDirectlyOr or
 * BothProngsAgain and puts back the earlier text with restore before the next state goes live.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.ChainBalloon;
import bal.Diagram;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.YolkBalloon;

/***
User has just written upper-level expression for chain-rule shape, in terms of lower level expression.
*/

public class BothProngs extends IntChainState {

	public BothProngs(Diagram p) {
		super(p);
	}
	
	public BothProngs(FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "BothProngs " + getSerialNumber();
	}
	
	//reply to state methods
	
	public FreeState newInstance() {
		return new BothProngs(this);
	}
	
	public void stateGoLive() {
		super.stateGoLive();
		// The preceding shape's balloon 1 must exist; its var and text are each read more than
		// once to build the prompt.
		Balloon b = getOurShape().getPreShape().getBalloon(1);
		panel.setBoxText
				("Good. Now, you want to integrate all of this (both forks of the chain-rule shape), with respect to "
				+ b.getVar()
				+ ". First, you'll probably find it helpful to break open the dashed-balloon expression "
				+ b.getText()
				+ " and enter a simplified version (of the whole lower-level product) just in terms of "
				+ b.getVar()
				+ ".");
		diffGoLive();
	}

	/** Checks the simplified expression entered at the bottom of our shape against the equals sign above it. */
	public void receive (int intInput) {
		if (intInput == 12) {
			if (getFocussedObject() == getOurShape().getBottom()) {
				Balloon bb = getOurShape().getBottom();
				// s holds what suppose returns, and it is handed back to restore once the next
				// state has been chosen and focused.
				String s = bb.suppose(Ball.getFieldText());
				// The cast requires the bottom balloon's pre-node to be a LinkTextEquals; any
				// other node throws ClassCastException.
				LinkTextEquals l = (LinkTextEquals) bb.getPreNod();
				
				// A result of 1 leads to InsideDirectlyOr, focused on the successor of our top
				// balloon. Every other result leads to BothProngsAgain, focused on the equals
				// link's successor.
				if (l.revalidate() == 1) {
					forwardState = new InsideDirectlyOr(this);
					forwardState.setFocussedObject(getOurShape().getTop().getSuccessor());
				} else {
					forwardState = new BothProngsAgain(this);
					forwardState.setFocussedObject(l.getSuccessor());
				}
				bb.restore(s);
				panel.setRequested(0);
				forwardState.goLive(this);
			} else {
				leaveIntTrail();
			}
		} else if ((getFocussedObject() instanceof ChainBalloon
				| getFocussedObject() instanceof YolkBalloon)
				& ((intInput == 8)
				| (intInput == 7)
				| (intInput == 9)
				| (intInput == 25))) {
			// Codes 8, 7, 9 and 25 reach the superclass only when focus is on a ChainBalloon or
			// YolkBalloon. The non-short-circuit | and & evaluate both sides but give the same
			// truth value as || and &&.
			super.receive(intInput);
		} else if (intInput == 0) {
			diffReceiveMouse();
		} else if (intInput == 23) {
			doTabForWizard();
		} else if (intInput == 24) {
			doBackTabForWizard();
		} else if (!boxNeedsShifting()) leaveIntTrail();
	}
	
}
