/*
 * Step of the x / sqrt(x-3) example in which the highlight sits on balloon 1, just before the
 * first 'switch'. stateGoLive builds the main box text from balloons 1 and 4 of our shape and sets
 * the two commentary strings. goForward creates EgXOverSqrtGoodLow2, runs switchPlease on balloon
 * 1 of that new state's shape, keeps the highlight on that balloon and makes the new state live.
 * receive routes input codes to inherited handlers.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.YolkBalloon;
import bal.inte.chain.GoodNowAndSub;

public class EgXOverSqrtGoodLow1 extends GoodNowAndSub implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtGoodLow1(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtGoodLow1 " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtGoodLow1(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){
 
 super.stateGoLive();
 // The message is assembled when the state goes live, from balloon 1's variable and text and
 // balloon 4's text. It therefore reflects whatever those balloons hold at that moment.
 String s = "Good - now we have ";
 s = s + getOurShape().getBalloon(1).getVar();
 s = s + " appearing only inside one or more occurences of ";
 s = s + getOurShape().getBalloon(1).getText();
 s = s + ". Now, on the way down (i.e. in differentiation), the chain-rule tells us to create the larger, lower balloon via the dashed line - i.e. by differentiating with respect to ";
 s = s + getOurShape().getBalloon(4).getText();
 s = s + " instead of ";
 s = s + getOurShape().getBalloon(1).getVar();
 s = s + ". So, can you reverse this process to create the upper balloon? Click on the dashed balloon at any time if you want its contents to be invisible. Click again to reduce its size. You may also decide to click for a new plain or product rule shape to tackle this integration.";
 panel.setBoxText(s);
 // Forward stays enabled so the example can go on to the switch.
 Ball.setForwardButtEnabled(true);

 panel.setGreenString1("... highlight in place.");
 panel.setGreenString2("'Switch' (the button, or typing 'Alt-I') ...");

}
/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){ 

 forwardState = new EgXOverSqrtGoodLow2(this);
 // The cast assumes balloon 1 of the new state's shape is a YolkBalloon. Any other type throws
 // ClassCastException here, before switchPlease runs.
 YolkBalloon bal = (YolkBalloon)forwardState.getOurShape().getBalloon(1);

 // The switch acts on the new state's balloon, the one that goes live next, not on this state's.
 switchPlease(bal, forwardState);

 // Focus stays on the switched balloon. EgXOverSqrtGoodLow2.goForward switches the same index
 // again.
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

} // end of x over sqrt good low 1 -
