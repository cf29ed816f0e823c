/*
 * Step of the x / sqrt(x-3) example shown after the inverse relation x = u^2 + 3 has been drawn.
 * On going live it keeps NowSub behaviour, enables forward and sets commentary asking the reader
 * to check that relation. goForward builds EgXOverSqrtNowSub3, focusses the left bottom balloon of
 * its shape and makes it live. receive routes mouse, tab and back-tab codes to inherited handlers.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.NowSub;

public class EgXOverSqrtNowSub2 extends NowSub implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtNowSub2(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtNowSub2 " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtNowSub2(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){ // this says what you did, then make a comment on it.

 super.stateGoLive();
 Ball.setForwardButtEnabled(true);

 // The check runs u = sqrt(x-3), so u^2 = x - 3, so x = u^2 + 3.
 panel.setGreenString1("... and we get x = u^2 + 3. You should check that this follows from u = sqrt(x-3).");
 panel.setGreenString2("Move the highlight ...");

}

/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){

 forwardState  = new EgXOverSqrtNowSub3(this);
 // The highlight moves to the left bottom balloon of the new state's current shape before that
 // state goes live.
 forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());
 panel.setInputType(0);
 forwardState.goLive(this);
} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt nowsub 2
