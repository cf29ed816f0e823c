package bal.inte.chain;

import bal.Balloon;
import bal.Diagram;
import bal.FreeState;

/**
User's previous simplification left the equals sign invalid; the step is to be tried again.
*/
public class BothProngsAgain extends BothProngs {

	public BothProngsAgain(Diagram p) {
		super(p);
	}
	
	public BothProngsAgain(FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "BothProngsAgain " + getSerialNumber();
	}
	
	// reply to state methods
	
	public FreeState newInstance() {
		return new BothProngsAgain(this);
	}
	
	public void stateGoLive() {
		// super.stateGoLive shows the BothProngs message first; the retry text below then replaces
		// it. Input handling is inherited unchanged from BothProngs.
		super.stateGoLive();
		Balloon b = getOurShape().getPreShape().getBalloon(1);
		panel.setBoxText("Try this step again. Your expression needs to be in terms of " + b.getVar()
		+ " and the equals sign valid.");
		diffGoLive();
	}
	
}
