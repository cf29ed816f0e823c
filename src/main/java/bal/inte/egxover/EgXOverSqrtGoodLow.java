/*
 * Wizard step of the x / sqrt(x-3) example whose commentary reports that double x, i.e. double
 * (u^2 + 3), was entered. It keeps GoodNowAndSub behaviour and on going live enables the forward
 * button and sets both commentary strings. On forward it builds EgXOverSqrtGoodLow1 from this
 * state, puts the highlight on balloon 1 of that state's shape and makes it live. receive handles
 * mouse, tab and back-tab codes.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.GoodNowAndSub;

public class EgXOverSqrtGoodLow extends GoodNowAndSub implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                                   Constructor                                                                                    */
/*                                                                                                                                               */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtGoodLow(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                              newInstance and toString                                */
/*                                                                              */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtGoodLow " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtGoodLow(this));
}
/*------------------------------------------------------------------*/
/*                               stateGoLive                               */
/*                                                                              */
/*------------------------------------------------------------------*/
public void stateGoLive(){ // this version say what u did, then make a comment on it.
 // The inherited go-live work runs first, so the forward button and the commentary set below come
 // after anything it sets.
 super.stateGoLive();
 Ball.setForwardButtEnabled(true);

 // The first string recalls what was entered; the second says what the next forward click does.
 panel.setGreenString1("... we entered double x, i.e. double (u^2 + 3).");
 panel.setGreenString2("It looks a bit messy (partly the presentation - we're trying to improve this!) but we can tidy it up a bit by using the 'switch' function. So, moving the highlight...");

}

/*------------------------------------------------------------------*/
/*                                  goForward                                 */
/*                                                                              */
/*------------------------------------------------------------------*/
public void goForward(){ // moves the highlight

 forwardState  = new EgXOverSqrtGoodLow1(this);
 // Balloon 1 is focussed before goLive so that the next step's 'switch' has its target.
 // EgXOverSqrtGoodLow1.goForward switches balloon 1 of its own shape.
 forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(1)); // for easier alt-I
 panel.setInputType(0);
 // goLive is given this state as its argument, after all the setup on the new state is done.
 forwardState.goLive(this);

} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 do nothing.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt good low
