/*
 * State for input that is just a variable. Its text quotes the open shape's top balloon text and
 * explains why the derivative is 1. stateGoLive calls diffGoLive without first calling the
 * superclass stateGoLive.
 */
package bal.diff;

import bal.Diagram;
import bal.FreeState;

public class DiffVar extends DiffSingle {
	public DiffVar(Diagram d)  {  super(d);  }
	public DiffVar(FreeState fs)  {  super(fs);  }
	public String toString()   {  return "DiffVar";  } 

	public FreeState newInstance()   { return new DiffVar(this); }

	public void stateGoLive()  
		{  		
		panel.setBoxText(
				"Your expression appears to be just the variable " + getOpenShape().getTop().getText() + ", so its derivative is just 1." +
				" We can show this by putting " + getOpenShape().getTop().getText() + " in the top balloon and 1 in the bottom." + 
				" However, try inputting a product, such as x sin(x), or a composite function, like sin(x^2), to see how we extend the diagram for these kinds of problem." 
				);	

		diffGoLive();
		}
	
}
