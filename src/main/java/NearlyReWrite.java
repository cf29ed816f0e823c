/**
 * Retry variant of GoodNowReWrite that keeps its input handling and, after the parent goes live,
 * replaces the help text with a retry prompt about rule-shapes.
 */
public class NearlyReWrite extends GoodNowReWrite {
	NearlyReWrite(Diagram diagram) {
		super(diagram);
	}
	NearlyReWrite(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NearlyReWrite "+getSerialNumber();
	}
	public FreeState newInstance() {
		return new NearlyReWrite(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Please try this step again. Do you need to select another of the rule-shape?");
		diffGoLive();
	}
}
