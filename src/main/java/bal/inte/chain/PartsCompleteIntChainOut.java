/*
 * Same input handling as NowCompleteIntChainOut, with a prompt set after the inherited one that
 * tells the learner to enter the result above the balloon that cancelled the product-rule shape's
 * right-hand prong.
 */
package bal.inte.chain;

import bal.FreeState;

public class PartsCompleteIntChainOut extends NowCompleteIntChainOut {
public PartsCompleteIntChainOut(FreeState f) { super(f); }
public String toString() { return "PartsCompleteIntChainOut " + serialNumber; }
	
public void stateGoLive() {
 	super.stateGoLive();
    String upperText = "Good. Now you can enter that " +
 	"result above the balloon that cancelled the right-hand prong of the product-rule shape. (First highlight the balloon which is to receive the expression, if it isn't yet highlighted.)";
    panel.setBoxText(upperText);
    diffGoLive();
    }
    
public FreeState newInstance() { return new PartsCompleteIntChainOut(this); }
}
