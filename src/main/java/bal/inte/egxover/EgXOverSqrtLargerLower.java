/*
 * Step of the x / sqrt(x-3) example reached after the derivative of the inner function has been
 * entered. On going live it keeps LargerLower behaviour, enables forward and sets the commentary.
 * goForward builds EgXOverSqrtLargerLower1, puts the highlight on balloon 0 of its shape and makes
 * it live. receive routes input codes to inherited handlers.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.LargerLower;

public class EgXOverSqrtLargerLower extends LargerLower implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtLargerLower(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtLargerLower " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtLargerLower(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){

 super.stateGoLive();
 Ball.setForwardButtEnabled(true);
 // 1/2 1/sqrt(x-3) is the derivative of sqrt(x-3): d/dx (x-3)^(1/2) = (1/2)(x-3)^(-1/2).
 panel.setGreenString1("... we entered 1/2 1/sqrt(x-3).");
 panel.setGreenString2("We have to move the highlight...");

}
/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){

 forwardState = new EgXOverSqrtLargerLower1(this);
 // The highlight is set on balloon 0 of the new state's shape before that state goes live, so it
 // appears there at once.
 forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(0));
 panel.setInputType(0);
 forwardState.goLive(this);
} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt Larger lower
