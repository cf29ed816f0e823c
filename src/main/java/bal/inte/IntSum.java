/*
 * Integration-trail state for an expression that is a sum; going live advises tackling one part at
 * a time. Enter on the top balloon of this state's own shape writes the typed text and revalidates
 * the shape. A valid last shape completes with NowCompleteInt; every other case stays in IntSum.
 */
package bal.inte;

import bal.Ball;
import bal.Balloon;
import bal.Diagram;
import bal.FreeState;

public class IntSum extends IntPlainState {

	IntSum(Diagram FW) {
		super(FW);
	}
	
	public IntSum(FreeState FS) {
        super(FS);
	}
	
	public String toString(){
    	return "IntSum "+getSerialNumber();
    }
	
	public FreeState newInstance(){
    	return new IntSum(this);
    }
	
	public void stateGoLive(){
        super.stateGoLive();
        panel.setBoxText(
        		"Your expression is a sum of separate differentiation problems that you can " +
        		"tackle one at a time. " +
        		"In this wizard, at the moment, we can only make full use of the " +
        		"balloon-shapes dealing with one at a time, so we recommend that you " +
        		"choose a part of your expression and then step back (clicking the 'back' " +
        		"button) and re-enter this smaller expression."
        		);
        diffGoLive();
    }
	
	public void receive(int input){
    	if (input==12){// enter
    		if (getFocussedObject() instanceof Balloon){
        		Balloon focussedObject = (Balloon) getFocussedObject();
            	if (focussedObject.getShape()==getOurShape()){// focussedObject in ourShape
            		if (focussedObject == getOurShape().getTop()){// top balloon of the shape
            			inputText(Ball.getFieldText(),focussedObject);
            			if (getOurShape().revalidate()) {
            				System.out.println("aa");
            				// A null getNextDiffShape() marks the last shape; a valid shape with
            				// another to its right stays in IntSum.
            				if (getNextDiffShape()==null){ // no shape to the right
            				System.out.println("ab");
                				forwardState = new NowCompleteInt(this);
            				} else {// there is a shape to the right
            					System.out.println("ac");
                				forwardState = new IntSum(this);
            				}
            			} else {
            				System.out.println("ad");
            				forwardState = new IntSum(this);
            			}
            			// The text is written again into the balloon's successor, so the copy in
            			// the new state holds it too. The focus then goes to the line link of the
            			// new state's top balloon.
            			inputText(Ball.getFieldText(),focussedObject.getSuccessor());
            			forwardState.setFocussedObject(forwardState.getOurShape().getTop().getLineLink());
                        // The entered balloon is blocked from further text.
                        focussedObject.setTextBlock(true);
                        panel.setRequested(0);
                        forwardState.goLive(this);
	           		} else{// not the top balloon
	           			leaveIntTrail();
	           		}
            	} else{// focussedObject not in ourShape 
        			leaveIntTrail();
        		}
    		} else{// focussedObject not a balloon 
    			leaveIntTrail();
    		}
    	} else if (input==0){// mouse
    		diffReceiveMouse();
        } else{// neither enter nor mouse 
        	leaveIntTrail();
        }
    }

	
}
