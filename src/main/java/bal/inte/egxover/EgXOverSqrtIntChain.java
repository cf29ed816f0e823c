/*
 * Step of the x / sqrt(x-3) example shown once the requested chain-rule shape has appeared. On
 * going live it keeps IntChain behaviour, enables the forward button and says the plan is to
 * substitute for sqrt(x-3). goForward builds EgXOverSqrtReadyOr from this state, lets
 * prepareReadyOr set it up with that expression and makes it live. receive routes mouse, tab and
 * back-tab codes to inherited handlers.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.IntChain;

public class EgXOverSqrtIntChain extends IntChain implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtIntChain(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtIntChain " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtIntChain(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){ // this version say what u did, then make a comment on it.
 // The inherited go-live work runs first; the button and commentary set below follow it.
 super.stateGoLive();
 Ball.setForwardButtEnabled(true);

 panel.setGreenString1("...the chain-rule shape we asked for appears.");
 panel.setGreenString2("We have a hunch it may be useful to substitute for sqrt(x-3)...");

}

/*------------------------------------------------------------------*/
/*                                 goForward                                  */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){

 forwardState  = new EgXOverSqrtReadyOr(this);
 // sqrt(x-3) is the inner function the example substitutes for. Later commentary names it u, which
 // gives x = u^2 + 3.
 prepareReadyOr("sqrt(x-3)", forwardState);

 panel.setInputType(0);
 // goLive comes last, after prepareReadyOr has finished with the new state.
 forwardState.goLive(this);

} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt intChain
