package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.PlainShape;
import bal.ShapeChild;
import bal.FreeState;

/**
 * Key handling as in PartsIntDirectlySuper: key 9 is ignored and key 0 goes to mouse handling.
 * Other keys leave the trail unless the box needs shifting.
 */
public class PartsTwiceIntDirectlySuper extends IntProdState {
	PartsTwiceIntDirectlySuper(FreeState s) {super(s);}	
	public String toString() {return "PartsTwiceIntDirectlySuper "+serialNumber;}
	public void receive(int key) {
		if (key==9) { // key 9 is ignored here
		} else if (key==12) {
			if (getFocussedObject()==null) {
				leaveIntTrail();
			} else if (getFocussedObject() instanceof ShapeChild){
				ShapeChild myShapeChild = (ShapeChild) getFocussedObject(); 
				// Input is tried only on a non-bottom balloon of our own plain shape.
				if (myShapeChild.getShape() instanceof PlainShape &
					myShapeChild.getShape() == getOurShape()){
					if (myShapeChild instanceof Balloon ){
						if (myShapeChild==getOurShape().getBottom()) {
							leaveIntTrail();
						} else {	
							Balloon focBal = (Balloon) getFocussedObject();
							// try the input, keeping the old text to restore afterwards
							String store = focBal.suppose(Ball.getFieldText());
							// Valid input leads to NowCompleteIntProd focused on the open shape's
							// top, and any other to PartsTwiceIntDirectlyAgain. The trial text is
							// restored afterwards.
							if (getOurShape().revalidate()) {
								forwardState = new NowCompleteIntProd(this);
								forwardState.setFocussedObject(forwardState.getOpenShape().getTop());
							} else{
								forwardState = new PartsTwiceIntDirectlyAgain(this);
								carryFocus();
							}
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
