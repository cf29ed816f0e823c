/*
 * Choice point after a chain-rule balloon has been filled: the learner picks 'ready to diff' or
 * 'by-product' with the yes and no buttons. The TextShape held in ts carries the entered
 * expression; either choice removes that shape's successor and its text nodes from the next
 * state's stacks and places the expression in a balloon of the next state's shape.
 */
package bal.inte.chain;

import bal.Ball;
import bal.ByProdBalloon;
import bal.ChainState;
import bal.Diagram;
import bal.FreeState;
import bal.LinkText;
import bal.State;
import bal.TextShape;
import bal.YolkBalloon;

public class ReadyOrAlready extends IntChainState {
/**
 * Holds the entered expression; set by PartsChain or by copying, and needed non-null by both
 * choices.
 */
private TextShape ts;

public ReadyOrAlready(Diagram e) {
    super(e);
    }
public ReadyOrAlready(FreeState f) { 
	super(f); 
    // A copy from another ReadyOrAlready takes the successor of that state's TextShape rather than
    // the shape itself; from any other state ts stays unset.
    if (f instanceof ReadyOrAlready)
    	setTS((TextShape)((ReadyOrAlready)f).getTS().getSuccessor());
    }
public String toString() { return "ReadyOrAlready " + getSerialNumber(); }
public FreeState newInstance() { return new ReadyOrAlready(this); }

/** Method which sets the TextShape that corr to our current expression */
public void setTS(TextShape ts1) { ts = ts1; }	
public TextShape getTS() { return ts; }	
public void stateGoLive() {
    super.stateGoLive();
    Ball.setYesLabel("ready to diff");
    Ball.setNoLabel("by-product");
    Ball.setYesEnabled(true);
    Ball.setNoEnabled(true);
    Ball.setYesVisible(true);
    Ball.setNoVisible(true);
    Ball.getYes().requestFocus();
    String upperText = "Are you guessing that this expression is worth differentiating, or would you rather take it as the 'by-product' (via the chain-rule) of a differentiation " +
        "that already happened? (Please select.)";
    panel.setBoxText(upperText);
    diffGoLive();
    }

/** just the "ready" action extracted from state-change */
public void yesPlease(State forwardingState) {
 	// Removes the successor TextShape and its text nodes from the forwarding state's stacks, then
 	// feeds the first text of ts into balloon 1 and focuses balloon 2.
 	forwardingState.getShapeStack().remove(ts.getSuccessor());
 	forwardingState.getNodStack().removeAll(((TextShape)ts.getSuccessor()).getTextStack());
    YolkBalloon ynb1 = (YolkBalloon)forwardingState.getOurShape().getBalloon(1);
    ChainState.inputText(((LinkText)ts.getTextStack().get(0)).getText(),ynb1);
    forwardingState.setFocussedObject(forwardingState.getOurShape().getBalloon(2));
	}

public void receive(int whichNode) {
switch (whichNode) {
case 10 :   // ready to diff
	forwardState = new ReadyToDiff(this);
	yesPlease(forwardState);
	forwardState.goLive(this);
   	break;
// Like yesPlease, but the text is eaten into by-product balloon 2 with its text block hidden, and
// focus moves to balloon 4.
case 11 :   // by-product
	forwardState = new ByProduct(this);
	forwardState.getShapeStack().remove(ts.getSuccessor());
	forwardState.getNodStack().removeAll(((TextShape)ts.getSuccessor()).getTextStack());
 	ByProdBalloon ybpn2 = (ByProdBalloon)forwardState.getOurShape().getBalloon(2);
 	ybpn2.eat(true,((LinkText)ts.getTextStack().get(0)).getText(),null);
 	ybpn2.setTextBlock(false);
 	forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(4));
	forwardState.goLive(this);
   	break;
 case 23 :  // tab for wizard
 	doTabForWizard();
 	break;  
 case 24 :  // back-tab for wizard 
 	doBackTabForWizard();
 	break;  
 case 0 :
 	diffReceiveMouse();
 	break;
 default :  // any other input type ( = -1)
 	if (!boxNeedsShifting())
 		leaveIntTrail();
 	break;
}}
}
