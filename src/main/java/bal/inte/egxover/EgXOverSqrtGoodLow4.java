/*
 * Last stop of the switching sequence, where the commentary says 'u' names the inner function.
 * stateGoLive builds the box text from balloons 1 and 4 and sets the commentary. goForward builds
 * EgXOverSqrtNowComplete, enters the integral in terms of u into the top balloon of the new
 * state's chain shape, calls clickDashed(3) on that shape, puts the highlight on the top balloon's
 * line link and makes the state live. receive routes input codes.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.GoodNowAndSub;

public class EgXOverSqrtGoodLow4 extends GoodNowAndSub implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtGoodLow4(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtGoodLow4 " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtGoodLow4(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){
 
 super.stateGoLive();
 // The text is assembled at go-live time from balloon 1's variable and text and balloon 4's text.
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

 Ball.setForwardButtEnabled(true);

 panel.setGreenString1("... now 'u' names the inner function.");
 // The second string announces the integration in u that goForward enters.
 panel.setGreenString2("Integrating directly, in terms of u ...");
}
/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){ 

 forwardState = new EgXOverSqrtNowComplete(this);
 // 6u + 2/3u^3 is the antiderivative of the lower balloon's 2(u^2 + 3): differentiating gives 6 +
 // 2u^2 = 2(u^2 + 3). This cast, and the ChainShape cast on the next line, throw
 // ClassCastException if the new state's shape or its top balloon is not of that type.
 inputText("6u + 2/3u^3", (ChainBalloon)forwardState.getOurShape().getTop());
 ((ChainShape)forwardState.getOurShape()).clickDashed(3);

 // Focus goes to the top balloon's line link rather than to the balloon itself. The step that
 // follows does the same for the open shape's top.
 forwardState.setFocussedObject(forwardState.getOurShape().getTop().getLineLink());
 panel.setInputType(0);
 // The new state goes live only after the answer is entered and the dashed balloon is clicked.
 forwardState.goLive(this);

} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt good low 4
