/*
 * Step of the x / sqrt(x-3) example with the highlight on the dashed balloon, ready for 'invert'.
 * goForward adds to the new EgXOverSqrtNowSub2 a TextShape reading x = u^2 + 3, the inverse of u =
 * sqrt(x-3). That text is a chain of linked pieces: the TextShape's own top text, an equals sign
 * and the right-hand side, joined by setNextNod, with the two added pieces also pushed on the new
 * state's nod stack. The state then clears focus and the requested input before going live.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.LinkText;
import bal.LinkTextEquals;
import bal.TextShape;
import bal.inte.NowSub;

public class EgXOverSqrtNowSub1 extends NowSub implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtNowSub1(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtNowSub1 " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtNowSub1(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){ // this version say what u did, then make a comment on it.

 super.stateGoLive();
 Ball.setForwardButtEnabled(true);

 panel.setGreenString1("... the highlight moved, so that the 'invert' button becomes active.");
 panel.setGreenString2("Clicking on 'invert' ...");

}

/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
/**
 builds the text shape x = u^2 + 3 below and left of the lower left balloon
*/
public void goForward(){

 forwardState  = new EgXOverSqrtNowSub2(this);
 
 TextShape p = new TextShape(getPanel(), "x", Ball.getFa());
 // peek runs before eq and dic are pushed, so g1 is the text the TextShape constructor left on top
 // of its stack. It becomes the first link of the chain.
 LinkText g1 = (LinkText)p.getTextStack().peek();
 forwardState.getShapeStack().push(p);
 // Our shape's left bound is added to the balloon's left bound, then the text is moved 70 to the
 // left. For example, shape left 100 and balloon left 40 give 100 + 40 - 70 = 70.
 p.setLeftBound((int)getOurShape().getLeftBottom().getLeftBound() - 70 + getOurShape().getLeftBound());
 // Our shape's top bound is added to the balloon's y, and the text is placed 70 below that.
 p.setTopBound((int)getOurShape().getLeftBottom().getY() +70+ getOurShape().getTopBound());
 LinkText eq = new LinkTextEquals(p, Ball.getFa());
 p.getTextStack().push(eq);
 // Each added piece goes both on the text shape's own stack and on the new state's nod stack; g1
 // is left only on the text stack.
 forwardState.getNodStack().push(eq);
 // setNextNod links the pieces in reading order: x, then =, then u^2 + 3.
 g1.setNextNod(eq);
 LinkText dic = new LinkText("u^2 + 3", p, Ball.getFa());
 p.getTextStack().push(dic);
 forwardState.getNodStack().push(dic);
 eq.setNextNod(dic);
 
 // No object keeps the highlight, and requested is reset to 0, before the new state goes live.
 forwardState.setFocussedObject(null);
 panel.setRequested(0);
 panel.setInputType(0);
 forwardState.goLive(this);
} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt nowsub1
