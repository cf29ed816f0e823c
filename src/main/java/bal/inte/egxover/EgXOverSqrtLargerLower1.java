/*
 * Step of the x / sqrt(x-3) example with the highlight in place for dividing by the derivative. On
 * going live it keeps LargerLower behaviour, enables forward and sets the commentary. goForward
 * builds EgXOverSqrtNowSub, writes the quotient 2x into the left bottom balloon of its shape and
 * runs prepareNowSub on it. It then focusses the left bottom balloon and makes the state live.
 * receive routes input codes to inherited handlers.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.LargerLower;

public class EgXOverSqrtLargerLower1 extends LargerLower implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtLargerLower1(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtLargerLower1 " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtLargerLower1(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){

 super.stateGoLive();
 Ball.setForwardButtEnabled(true);
 panel.setGreenString1("... highlight now in place.");
 panel.setGreenString2("Dividing our original expression by the new derivative gives us a nice, simple...");

}
/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){

 forwardState = new EgXOverSqrtNowSub(this);
 // 2x is x / sqrt(x-3) divided by the derivative 1/(2 sqrt(x-3)): x / sqrt(x-3) × 2 sqrt(x-3) =
 // 2x. The text is written before prepareNowSub runs.
 forwardState.getOurShape().getLeftBottom().eat(true, "2x", null);
 forwardState.getOurShape().getLeftBottom().setTextBlock(false);

 // prepareNowSub works on the new state with 2x already in place.
 prepareNowSub(forwardState);
 // our shape is looked up again, after prepareNowSub
 forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());

 panel.setInputType(0);
 // The new state goes live only after its shape, content and focus are all set.
 forwardState.goLive(this);

} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt Larger lower 1
