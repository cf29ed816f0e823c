/*
 * Follows a failed direct integration in PartsIntDirectlySuper, asking again for a
 * standard-integral result in the upper balloon.
 */
package bal.inte.parts;

import bal.FreeState;

public class PartsIntDirectlyAgain extends PartsIntDirectlySuper {
	PartsIntDirectlyAgain(FreeState s) {super(s);}
		public String toString() {return "PartsIntDirectlyAgain "+serialNumber;}
		public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Use the table of Standard Integrals to find a"
			+" suitable expression for the upper balloon.");
		diffGoLive();
		}
		public FreeState newInstance() {return new PartsIntDirectlyAgain(this);}
	}
