/*
 * Asks the user to integrate the last expression directly after a second use of integration by
 * parts. On key 12 it tries the field text in a non-bottom balloon of its own plain shape. It
 * moves to NowCompleteIntProd if the shape revalidates, otherwise to PartsTwiceIntDirectlyAgain.
 * Key 0 goes to mouse handling and key 9 does nothing. Other keys shift the box or call
 * leaveIntTrail.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.PlainShape;
import bal.ShapeChild;
import bal.FreeState;

public class PartsTwiceIntDirectly extends IntProdState {
	PartsTwiceIntDirectly(FreeState s) {super(s);}
	public String toString() {return "PartsTwiceIntDirectly "+getSerialNumber();}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Good. Now integrate that last expression,"
			+" using the table of Standard Integrals.");
		diffGoLive();
	}
	public FreeState newInstance() {return new PartsTwiceIntDirectly(this);}
	public void receive(int key) {
		if (key==9) { // key 9 is ignored here
		} else if (key==12) {
			if (getFocussedObject()==null) {
				leaveIntTrail();
			} else if (getFocussedObject() instanceof ShapeChild){
				ShapeChild myShapeChild = (ShapeChild) getFocussedObject(); 
				// Only a balloon of this state's own PlainShape is tried, and the bottom balloon
				// leaves the trail instead.
				if (myShapeChild.getShape() instanceof PlainShape &
					myShapeChild.getShape() == getOurShape()){
					if (myShapeChild instanceof Balloon ){
						if (myShapeChild==getOurShape().getBottom()) {
							leaveIntTrail();
						} else {	
							Balloon focBal = (Balloon) getFocussedObject();
							// try the input, keeping the old text to restore afterwards
							String store = focBal.suppose(Ball.getFieldText());
							// Success focuses the next state on its open-shape top. Failure
							// carries the current focus into the retry state, which inherits this
							// key handling.
							if (getOurShape().revalidate()) {
								forwardState = new NowCompleteIntProd(this);
								forwardState.setFocussedObject(forwardState.getOpenShape().getTop());
							} else{
								forwardState = new PartsTwiceIntDirectlyAgain(this);
								carryFocus();
							}
							// The balloon's earlier text is restored on both branches before the
							// next state goes live.
							focBal.restore(store);
							
							panel.setRequested(0);
							forwardState.goLive(this);
						}
					} else {
					leaveIntTrail();
					}
				} else {
					leaveIntTrail();
				}
			}else {
				leaveIntTrail();
			}
		} else if (key==0) {
			System.out.println("IntSingle.diffReceiveMouse");
			diffReceiveMouse();
		} else if (boxNeedsShifting()) {
			// the box is shifted instead of leaving the trail
		} else {
			System.out.println("IntSingle.receive(int) deferring up");
			leaveIntTrail();
		}
	}
	}
