/*
 * Chain-rule wizard state whose prompt tells the user to rewrite the last expression so that the
 * variable of balloon 1 appears only inside balloon 1's text. The prompt also points to the invert
 * and text buttons. All other behaviour comes from LargerLower.
 */
package bal.inte;

import bal.Diagram;
import bal.FreeState;
import bal.inte.chain.LargerLower;

public class NowSub extends LargerLower{

    public NowSub(Diagram diagram){
        super(diagram);
    }

	public NowSub(FreeState superState){
		super(superState);
	}

	
	public String toString(){return "NowSub " + getSerialNumber();}

	public FreeState newInstance(){
		return new NowSub(this);
	}

	/**
	 * The prompt is built from the current shape, so balloons 0 and 1 must exist when the state
	 * goes live. Balloon 1 supplies the variable and the text; balloon 0 supplies the substitution
	 * variable in the closing equation.
	 */
	public void stateGoLive(){
		super.stateGoLive();
		panel.setBoxText(
			"Good. Now the lower level of the chain-rule shape is equal to what you want to integrate." +
			" You just need to re-write your last expression so that " + 
			getOurShape().getBalloon(1).getVar() + " appears only inside one or more occurences of " + 
			getOurShape().getBalloon(1).getText() + ". The 'invert' button (with the dashed balloon" +
			" highlighted) will give you an expression for " + getOurShape().getBalloon(1).getText() + 
			" in terms of " + getOurShape().getBalloon(0).getSubVari() + ". Or, using the 'text'" +
			" button, write lines of algebra to \"change the subject\" of the equation: " +
			getOurShape().getBalloon(0).getSubVari() + " = " + getOurShape().getBalloon(1).getText() + "." );
		diffGoLive();
	}

}
