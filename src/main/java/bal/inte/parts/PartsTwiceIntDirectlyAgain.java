/*
 * Follows a failed direct integration in PartsTwiceIntDirectly, keeping its key handling and
 * asking again for a standard-integral result.
 */
package bal.inte.parts;

import bal.FreeState;

public class PartsTwiceIntDirectlyAgain extends PartsTwiceIntDirectly {
	PartsTwiceIntDirectlyAgain(FreeState s) {super(s);}
	public String toString() {return "PartsTwiceIntDirectlyAgain "+serialNumber;}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Use the table of Standard Integrals to find a"
			+" suitable expression for the upper balloon.");
		diffGoLive();
	}
	public FreeState newInstance() {return new PartsTwiceIntDirectlyAgain(this);}
}
