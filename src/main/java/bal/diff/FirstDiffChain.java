package bal.diff;

import bal.FreeState;
import bal.YolkBalloon;

/**
 * The user has input a sum whose first term is a composite function like 'sin(x^2)', and its {@link ChainShape} has already
 * been created. The object of this state is to differentiate the inner part of the chain.
 *
 */
public class FirstDiffChain extends DiffChainSuper {
	
	public FirstDiffChain(FreeState fs)  {  super(fs);  }
	public String toString()   {  return "FirstDiffChain " + getSerialNumber();  } 

	public FreeState newInstance()   { return new FirstDiffChain(this); }

	public void stateGoLive()  
		{ super.stateGoLive();
		// Balloon 4 of the chain shape must be a YolkBalloon or this cast fails. Its text is shown
		// as the inner function.
		YolkBalloon yb = (YolkBalloon) getOurShape().getBalloon(4);
		
		panel.setBoxText("Your expression is a sum of different expressions which you can differentiate one at a time." +
				" The first one appears to be a composite function, requiring the chain rule." +
				" We've put the inner function " + yb.getText() + " in the dotted balloon." +
				" Differentiate this, using the table of standard integrals (click the 'i' button) or, if necessary," + 
				" opening another Differentiation Wizard. Then enter the result in the small balloon joined to it below." );

		diffGoLive();
		}
	


	}
