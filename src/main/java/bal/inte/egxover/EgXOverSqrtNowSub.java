/*
 * Step of the x / sqrt(x-3) example shown after 2x has been entered and, according to the
 * commentary, a new chain-rule shape has the highlight. On going live it keeps NowSub behaviour,
 * enables forward and sets the commentary. goForward builds EgXOverSqrtNowSub1, focusses balloon 1
 * of its shape and makes it live. receive routes input codes to inherited handlers.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.NowSub;

public class EgXOverSqrtNowSub extends NowSub implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtNowSub(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtNowSub " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtNowSub(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){ // this version say what u did, then make a comment on it.

 // The inherited go-live work runs before the commentary set here.
 super.stateGoLive();
 Ball.setForwardButtEnabled(true);

 panel.setGreenString1("... 2x, now entered. Now a new chain-rule shape is created and has the highlight.");
 panel.setGreenString2("Let's try the 'invert' button. First, highlight the dashed balloon ...");

}

/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){ 

 forwardState  = new EgXOverSqrtNowSub1(this);
 // Balloon 1 is the dashed balloon the commentary asks to highlight. The next state's commentary
 // says that this highlight makes 'invert' active.
 forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(1));
 panel.setInputType(0);
 forwardState.goLive(this);
} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt nowsub0
