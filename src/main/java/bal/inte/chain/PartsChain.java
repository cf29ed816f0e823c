/*
 * Chain-rule step where the learner fills one small balloon of the chain-rule shape. The prompt
 * adapts to the shape's outer and substitution variables. Entered text is routed by its variable:
 * a match with the open shape's right-bottom balloon turns it into a new TextShape and hands the
 * choice to ReadyOrAlready; otherwise the original bottom text fills the left-bottom balloon, the
 * input node becomes the dashed node and InsideNowDiff follows.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.PlainShape;
import bal.SuperShape;
import bal.TextShape;

public class PartsChain extends IntChainState {
public PartsChain(Diagram e) {
    super(e);
    }
public PartsChain(FreeState f) { super(f); }
public String toString() { return "PartsChain"; }
public FreeState newInstance() { return new PartsChain(this); }
	
public void stateGoLive() {
	super.stateGoLive();
    Ball.setYesLabel("yes");
    Ball.setNoLabel("no");
    Ball.setYesCommand("yesAction");
    Ball.setNoCommand("noAction");
    Ball.setYesEnabled(false);
    Ball.setNoEnabled(false);
    Ball.setYesVisible(false);
    Ball.setNoVisible(false);
    Ball.setTextEnabled(true);
    String s1 = null, s2 = null;
    // s1 fixes the article: for out variable "x" the prompt reads 'an "x" expression', for "t" it
    // reads 'a "t" expression'.
    if (getOurShape().getOutVari().equals("x"))
    	s1 = "n";
    else s1 = "";
    // The first else pairs with the inner if: with no substitution variable s2 is "u", or "t" when
    // the out variable is already "u"; a single-space substitution variable also gives "u", and
    // any other is used as it is.
    if (getOurShape().getSubVari() == null)
    	if (!getOurShape().getOutVari().equals("u"))
    		s2 = "u";
    	else s2 = "t";
   	else if (getOurShape().getSubVari().equals(" "))
   		s2 = "u";
   	else s2 = getOurShape().getSubVari();

   	panel.setBoxText("The next step is to fill in one of the small balloons of the chain-rule shape. The expression you enter might be a function of " +
    				getOurShape().getOutVari() + " (a" + s1 + " \"" + getOurShape().getOutVari() + "\" expression), more or less similar (or not at all similar) to some part of your original expression. " +
    				"If not, it needs to be a function of, say, " + s2 + ", that will replace each occurrence of " + getOurShape().getOutVari() + ". " +
    				"If you have an idea for either kind of expression, " +
    				"enter it now.");

    diffGoLive();
    }

public void receive(int whichNode) {
 switch (whichNode) {
 case 12 : // entered text
 	if (Ball.getVar().equals(getOpenShape().getRightBottom().getVar())) {
 		System.out.println("ourShape = "+getOurShape());
 		forwardState = new ReadyOrAlready(this);
 		SuperShape ourShape = forwardState.getOurShape();
 		// set up our shape
 		// and its TextShape...
        TextShape ts = new TextShape(panel,Ball.getFieldText(),Ball.getFa());
        // ... stack it...
        forwardState.getShapeStack().push(ts);
        // ... and remember it in the new state
        ((ReadyOrAlready)forwardState).setTS(ts);
        // set the shape's position beneath our chainShape
		ts.setLeftBound(getOurShape().getLeftBottom().getRightBound() + getOurShape().getLeftBound() + 50);
		// The TextShape sits 50 right of and 70 below the left-bottom balloon, offset by the
		// shape's own bounds; e.g. a right bound of 120 and a left bound of 30 give a left bound
		// of 200.
		ts.setTopBound(getOurShape().getLeftBottom().getY() + getOurShape().getTopBound() + 70);
		createMapEquals((PlainShape)forwardState.getOpenShape(),(ChainShape)ourShape,forwardState);
        // No balloon is focussed because ReadyOrAlready waits on its yes and no buttons.
        forwardState.setFocussedObject(null);
        forwardState.goLive(this);
 		}
 	else {
 		forwardState = new InsideNowDiff(this);
 	    // set up our shape
 		Balloon newBall = forwardState.getOurShape().getLeftBottom();
		newBall.eat(true,getOpenShape().getBottom().getText(),null);
 		newBall.setTextBlock(false);
 		// set the dash of the chain shape, using the text succ of the initBottom
		//   supposed text-node
 		((ChainShape)forwardState.getOurShape()).setDashedNode(Ball.getInputNode());
 		// open equals shape...
 		createMapEquals((PlainShape)forwardState.getOpenShape(),(ChainShape)forwardState.getOurShape(),forwardState);
 		forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom());
 		forwardState.goLive(this);
 		}
 	break;
 case 23 : 
 	doTabForWizard();
 	break;  
 case 24 : 
 	doBackTabForWizard();
 	break;  
 case 0 :
 	diffReceiveMouse();
 	break;
 default :  // any other input type ( = -1)
 	if (!boxNeedsShifting())
 		leaveIntTrail();
 	break;
  }
 }
}
