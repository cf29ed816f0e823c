/*
 * Second stop of the switching sequence in the x / sqrt(x-3) example; its commentary says the
 * inner function now appears empty. stateGoLive builds the box text from balloons 1 and 4 in the
 * same way as the step before and sets its own commentary strings. goForward builds
 * EgXOverSqrtGoodLow3, runs switchPlease again on balloon 1 of the new state's shape, focusses
 * that balloon and makes the new state live. receive routes input codes to inherited handlers.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.YolkBalloon;
import bal.inte.chain.GoodNowAndSub;

public class EgXOverSqrtGoodLow2 extends GoodNowAndSub implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtGoodLow2(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtGoodLow2 " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtGoodLow2(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){
 
 super.stateGoLive();
 // The text is built at go-live time from balloon 1's variable and text and balloon 4's text, so a
 // switch that changed those balloons shows up here.
 String s = "Good - now we have ";
 s = s + getOurShape().getBalloon(1).getVar();
 s = s + " appearing only inside one or more occurences of ";
 s = s + getOurShape().getBalloon(1).getText();
 s = s + ". Now, on the way down (i.e. in differentiation), the chain-rule tells us to create the larger, lower balloon via the dashed line - i.e. by differentiating with respect to ";
 s = s + getOurShape().getBalloon(4).getText();
 s = s + " instead of ";
 s = s + getOurShape().getBalloon(1).getVar();
 s = s + ". So, can you reverse this process to create the upper balloon? Click on the dashed balloon at any time if you want its contents to be invisible. Click again to reduce its size. You may also decide to click for a new plain or product rule shape to tackle this integration.";
 // Only the box text is set here; the green strings below carry the example's own commentary.
 panel.setBoxText(s);
 Ball.setForwardButtEnabled(true);

 panel.setGreenString1("... now the inner function appears empty.");
 panel.setGreenString2("Switching again...");

}
/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){

 forwardState = new EgXOverSqrtGoodLow3(this);
 // The cast throws ClassCastException if balloon 1 of the new state's shape is not a YolkBalloon.
 YolkBalloon bal = (YolkBalloon)forwardState.getOurShape().getBalloon(1);

 // This is the second switch on balloon 1 in the sequence, applied to the state that goes live
 // next.
 switchPlease(bal, forwardState);

 // The highlight is kept on balloon 1 because EgXOverSqrtGoodLow3 switches the same balloon once
 // more.
 forwardState.setFocussedObject(bal);
 panel.setInputType(0);
 forwardState.goLive(this);
} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt good low 2
