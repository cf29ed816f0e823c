/**
 * A wizard state that, on going live, shows instructions built from the current shape's balloons:
 * the variable and text of balloon 1 and the getSubVari value of balloon 0. After that it calls
 * diffGoLive; newInstance builds a fresh copy from this state.
 */
public class NowSub extends LargerLower
	{
		
	NowSub(Diagram diagram) {super(diagram); }; 
	NowSub(FreeState st) {super(st); };
	
	public String toString() {return "NowSub "+getSerialNumber();};

	public FreeState newInstance()
		{  return new NowSub(this);};
		
	public void stateGoLive()
	{  super.stateGoLive();

		// The text is built after super.stateGoLive() returns, so getOurShape() must by then hold
		// balloons 0 and 1.
		panel.setBoxText("Good. Now the lower level of the chain-rule shape is equal to"
						+" what you want to integrate. Now you just need to re-write your last"
						+" expression so that "+(getOurShape().getBalloon(1)).getVar() 
						+" appears only inside one or more occurences of "+(getOurShape().getBalloon(1)).getText() +"."
						+" Coming soon - the 'invert' button (with the dashed balloon highlighted)"
						+" will give you an expression for "+(getOurShape().getBalloon(1)).getText() 
						+" in terms"
						+" of "+(getOurShape().getBalloon(0)).getSubVari()+"." 
						+" For now, use lines of algebra to \"change the subject\" of the equation: "
						+       (getOurShape().getBalloon(0)).getSubVari()
						+ " = " + (getOurShape().getBalloon(1)).getText() +						
					".");
		diffGoLive();
	};

	};
