/**
 * LargerLower variant that keeps the parent's behaviour and, after the parent goes live, replaces
 * the help text with a message that the entry seems wrong.
 */
public class NotGoodNowTheLower extends LargerLower {
	NotGoodNowTheLower(Diagram diagram) {
		super(diagram);
	}
	NotGoodNowTheLower(FreeState state) {
		super(state);
	}

	public String toString() {
		return "NotGoodNowTheLower " + getSerialNumber();
	}
	public FreeState newInstance() {
		return new NotGoodNowTheLower(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("That doesn't seem to be right: ");
		diffGoLive();
	}

}
