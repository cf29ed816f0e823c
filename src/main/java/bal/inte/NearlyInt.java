/*
 * Retry state while integrating, in which the user fixes the upper equals sign by typing into the
 * open shape's top balloon. Type 12 there writes the text in, revalidates the open shape, and goes
 * to NowTryIntPlain or to another NearlyInt. Other input is passed to IntState unless the box
 * needs shifting.
 */
package bal.inte;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;

/**
 * "Integrate this" has been pressed with the wrong answer; we want
 * a new answer at this stage.
 * 
 */
public class NearlyInt extends IntState {
	public NearlyInt(FreeState newState) {
		super(newState);
	}
	public String toString() {
		return "NearlyInt " + serialNumber;
	}

	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Here you need to make the upper equals sign valid (so that it turns green when clicked)");
		diffGoLive();
	}
	public FreeState newInstance() {
		return new NearlyInt(this);
	}
	public void receive(int typeIn) {
		switch (typeIn) {
		case 0 :
			diffReceiveMouse();
			break;
		case 12 :
			if (getFocussedObject() == getOpenShape().getTop()) {
				// easiest, requires a bit of typing
				Balloon focussedObject = (Balloon) getFocussedObject();
				// eat writes the text with no matching restore, and the balloon stays unblocked
				// only while the shape is revalidated, then is blocked again.
				focussedObject.eat(true, Ball.getFieldText(), null);
				focussedObject.setTextBlock(false);
				if (getOpenShape().revalidate()) {
					forwardState = new NowTryIntPlain(this);
					forwardState.setFocussedObject(
						focussedObject.getSuccessor().getLineLink());
				} else {
					forwardState = new NearlyInt(this);
					forwardState.setFocussedObject(
						focussedObject.getSuccessor());
				}
				focussedObject.setTextBlock(true);
				panel.setRequested(0);
				forwardState.goLive(this);
			} else if (!boxNeedsShifting()) {
				System.out.println("OneIntProd.receive(int) deferring up");
				super.receive(typeIn);
			}
			break;
		default :
			if (!boxNeedsShifting()) {
				System.out.println("OneIntProd.receive(int) deferring up");
				super.receive(typeIn);
			}
		}

	}
}
