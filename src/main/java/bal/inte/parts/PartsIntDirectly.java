/*
 * A state that, once live, shows the integration prompt in the panel box; newInstance builds a
 * fresh copy from this state.
 */
package bal.inte.parts;

import bal.FreeState;

/**
 * First prompt for direct integration. Key handling comes from PartsIntDirectlySuper.
 */
public class PartsIntDirectly extends PartsIntDirectlySuper {
	PartsIntDirectly(FreeState s) {super(s);}	
	public String toString() {return "PartsIntDirectly "+serialNumber;}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Good. Now integrate that last expression,"
			+" using the table of Standard Integrals.");
		// Runs last, after the superclass setup and the prompt text.
		diffGoLive();
	}
	public FreeState newInstance() {return new PartsIntDirectly(this);}

}
