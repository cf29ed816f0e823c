/**
 * Repeats the ByProduct step, asking the user to try again.
 */
public class ReIntegrateByProduct extends ByProduct {
	
	ReIntegrateByProduct(Diagram params){super(params);}
	ReIntegrateByProduct(FreeState s) {super(s);}
	public String toString() {return "ReIntegrateByProduct "+getSerialNumber();}
	public FreeState newInstance() {return new ReIntegrateByProduct(this);}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Please try this step again.");
		diffGoLive();
	}
}
