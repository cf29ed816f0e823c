/*
 * Step of the x / sqrt(x-3) example in which the integration in u has been confirmed. On going
 * live it keeps NowCompleteIntChainOut behaviour, enables forward and sets the commentary.
 * goForward builds EgXOverSqrtNowTry, points its shape back at the plain shape from the first
 * step, writes the full answer in x into that shape's top balloon, focusses the balloon's line
 * link and makes the state live. receive routes input codes.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.Balloon;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.NowCompleteIntChainOut;

public class EgXOverSqrtNowComplete extends NowCompleteIntChainOut implements EgState{

/*-----------------------------------------------------------------------------------*/
/*                               Constructor                                                                                     */
/*                                                                                                                                  */
/*-----------------------------------------------------------------------------------*/
EgXOverSqrtNowComplete(FreeState o){
 super(o);
}
/*------------------------------------------------------------------*/
/*                           newInstance and toString                      */
/*                                                                                     */
/*------------------------------------------------------------------*/
public String toString(){
 return "EgXOverSqrtNowComplete " + getSerialNumber();
}

public FreeState newInstance(){
 return (new EgXOverSqrtNowComplete(this));
}
/*------------------------------------------------------------------*/
/*                                  stateGoLive                                */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void stateGoLive(){

 super.stateGoLive();
 Ball.setForwardButtEnabled(true);
 panel.setGreenString1("... integration confirmed.");
 panel.setGreenString2("And finally, we would move the highlight to the first balloon shape, and enter a complete answer. (We could first make the inner function re-appear in the chain-rule shape, but in this case we prefer not.) ...");

}
/*------------------------------------------------------------------*/
/*                               goForward                                 */
/*                                                                                     */
/*------------------------------------------------------------------*/
public void goForward(){

 forwardState = new EgXOverSqrtNowTry(this);
 // Our shape is pointed back at the open shape from the first step, so in the next state
 // getOurShape gives the plain shape rather than the chain shape.
 forwardState.setOurShape(forwardState.getOpenShape()); // back to the first shape
 Balloon top = forwardState.getOpenShape().getTop();
 // The answer is 6u + 2/3u^3 with u = sqrt(x-3) put back, since u^3 = (x-3)^(3/2). Differentiating
 // gives 3/sqrt(x-3) + sqrt(x-3) = (3 + x - 3)/sqrt(x-3) = x / sqrt(x-3).
 top.eat(true, "6 sqrt(x-3) + 2/3(x-3)^(3/2)", null);
 top.setTextBlock(false);
 // Focus goes to the line link of the top balloon, as in the step that entered the answer in u.
 forwardState.setFocussedObject(top.getLineLink());

 panel.setInputType(0);
 forwardState.goLive(this);

} //goForward

public void receive(int tt){ // 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of x over sqrt now complete
