/*
 * Third stop of the switching sequence in the x / sqrt(x-3) example; its commentary says the inner
 * function is still an empty balloon, but smaller. stateGoLive builds the same box text from
 * balloons 1 and 4 and sets its own commentary. goForward builds EgXOverSqrtGoodLow4, switches
 * balloon 1 of its shape once more, keeps the highlight there and makes it live. The commentary of
 * EgXOverSqrtGoodLow4 then says 'u' names the inner function.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.YolkBalloon;
import bal.inte.chain.GoodNowAndSub;

public class EgXOverSqrtGoodLow3 extends GoodNowAndSub implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtGoodLow3(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtGoodLow3 " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtGoodLow3(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){
 
 super.stateGoLive();
 // The text is assembled at go-live time, so it reads balloon 1's variable and text and balloon
 // 4's text as they stand after the previous switch.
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

 // Forward is enabled so the example can make the last switch.
 Ball.setForwardButtEnabled(true);

 panel.setGreenString1("... the inner function still an empty balloon, but smaller.");
 panel.setGreenString2("Switching again, for a more traditional substitution...");

}
/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){ 

 forwardState = new EgXOverSqrtGoodLow4(this);
 // The cast assumes a YolkBalloon at index 1 of the new state's shape; anything else throws
 // ClassCastException.
 YolkBalloon bal = (YolkBalloon)forwardState.getOurShape().getBalloon(1);

 // This third switch leads to the traditional substitution, with u naming the inner function in
 // the next step.
 switchPlease(bal, forwardState);

 // Focus stays on balloon 1 of the new state.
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

} // end of x over sqrt good low 3
