/*
 * Optional closing step where the learner types a full integral into the top balloon of the open
 * shape. Text entered with that balloon focussed is stored and the open shape revalidated: success
 * moves to the return state's resume state, failure to NearlyInt. Mouse and wizard tab keys are
 * handled; other input leaves the integration trail.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.inte.IntState;
import bal.inte.NearlyInt;

public class NowCompleteIntChainOut extends IntState {
public NowCompleteIntChainOut(FreeState f) { super(f); }
public String toString() { return "NowCompleteIntChainOut " + serialNumber; }
	
public void stateGoLive() {
 	super.stateGoLive();
    String upperText = "You may like to complete the picture, now, by entering a full integral above your original " +
 	"expression. (First highlight the balloon which is to receive the expression, if it isn't yet highlighted.)";
    panel.setBoxText(upperText);
    diffGoLive();
    }
    
public FreeState newInstance() { return new NowCompleteIntChainOut(this); }

public void receive(int whichNode) {
 switch (whichNode) {
	case 0 : 
		diffReceiveMouse();
		break;
 	case 23 :
 		doTabForWizard();
 		break;  
 	case 24 :
 		doBackTabForWizard();
 		break;  
 	case 12 :
 		if (getFocussedObject() == getOpenShape().getTop()) {
 			Balloon focus = (Balloon)getFocussedObject();
 			// eat the new text and hide the textblock
 			focus.eat(true, Ball.getFieldText(), null);
 			focus.setTextBlock(false);
            if (getOpenShape().revalidate()) {
    			forwardState = getReturnState().getResumeState(this);
 				forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
    			}
 			else {
 				forwardState = new NearlyInt(this);
            	// On failure, focus goes to the first link that does not revalidate to 1: the
            	// top's link, else the bottom's link; if both pass, focus goes to the top's
            	// line-link successor, as on success.
            	if (((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate() == 1) {
            		System.out.println("a");
            		if (((LinkTextEquals)getOpenShape().getBottom().getNextNod()).revalidate() == 1) {
            			System.out.println("b");
        				forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
            			}
            		else {
            			System.out.println("c");
        				forwardState.setFocussedObject(getOpenShape().getBottom().getNextNod().getSuccessor());
            			}
            		}
            	else {
            		System.out.println("d");
    				forwardState.setFocussedObject(getOpenShape().getTop().getNextNod().getSuccessor());
            		}
 				}
 			// we've changed the ourShape for our next visit
 			forwardState.setOurShape(forwardState.getOpenShape());
			// Shows the text block again, after it was hidden while the open shape was
			// revalidated.
			focus.setTextBlock(true);
			panel.setRequested(0);
			forwardState.goLive(this);
 		}
 		else leaveIntTrail();
 		break;
 	default :
 		leaveIntTrail();
 		break;
 	}
 }
}
