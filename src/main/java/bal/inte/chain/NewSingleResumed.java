/*
 * State returned by NewSingle.getResumeState; its prompt asks for the result to be moved to the
 * top of the plain shape, naming the variable of our shape's bottom balloon.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class NewSingleResumed extends NewSingle {
public NewSingleResumed(Diagram e) {
    super(e);
    }
public NewSingleResumed(FreeState f) { super(f); }
public String toString() { return "NewSingleResumed " + getSerialNumber(); }
public FreeState newInstance() { return new NewSingleResumed(this); }
	
public void stateGoLive() {
    super.stateGoLive();
    panel.setBoxText("Now you transfer that result to the top of this plain shape. (Make sure it is in terms of "+getOurShape().getBottom().getVar()+".)");
    diffGoLive();
    }
    
/**
 * Entered text still goes through NewSingle's check, but codes 3 and 4, which in NewSingle open a
 * product-rule or chain-rule shape, fall to the default branch here, so no new shape can be
 * opened.
 */
public void receive(int whichNode) {
 switch (whichNode) {
 case 12 :  // entered text
	super.receive(whichNode);
	break;
 case 0 :
 	diffReceiveMouse();
 	break;
 case 23 : 
 	doTabForWizard();
 	break;  
 case 24 : 
 	doBackTabForWizard();
 	break;  
 default :  // any other input type ( = -1)
	if (!boxNeedsShifting())
		leaveIntTrail();
	break;
  }
 }
}
