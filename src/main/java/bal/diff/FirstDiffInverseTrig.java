/*
 * FirstDiffPlain variant chosen when a sum's first term is an inverse trig function. Going live
 * runs FirstDiffPlain.stateGoLive, which sets its own text and calls diffGoLive, then replaces
 * that text and calls diffGoLive again. Input handling is inherited.
 */
package bal.diff;

import bal.Diagram;
import bal.FreeState;

public class FirstDiffInverseTrig extends FirstDiffPlain {
	public FirstDiffInverseTrig(Diagram d)  {  super(d);  }
	public FirstDiffInverseTrig(FreeState fs)  {  super(fs);  }
	public String toString()   {  return "FirstDiffInverseTrig " + getSerialNumber();  } 

	public FreeState newInstance()   { return new FirstDiffInverseTrig(this); }

	public void stateGoLive()  
		{ 	super.stateGoLive();
		
		panel.setBoxText("Your expression is a sum of different expressions which you can differentiate one at a time." +
				" The first one is an inverse trig function. If you can use the appropriate item in the reference table" + 
				" (click the 'i' icon or type 'Alt'-T), you may be able to enter the derivative in the lower balloon." +
				" If you want to see how this differentiation 'works', you'll need to open a new Differentiation Wizard and study it separately.");

		diffGoLive();
		}
	}
