/**
 * Repeats the cancelling step of NowCancel, asking the user to try again.
 */
public class PartsReCancel extends NowCancel {
	PartsReCancel(FreeState s) {super(s);}
	public String toString() {return "PartsReCancel "+getSerialNumber();}
	public FreeState newInstance() {return new PartsReCancel(this);}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Please try this step again.");
		diffGoLive();
	}
}
