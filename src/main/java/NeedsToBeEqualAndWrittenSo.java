/**
 * GoodNowReWrite variant that keeps the parent's input handling and only replaces the help text.
 */
public class NeedsToBeEqualAndWrittenSo extends GoodNowReWrite {
	NeedsToBeEqualAndWrittenSo(Diagram diagram) {
		super(diagram);
	}
	NeedsToBeEqualAndWrittenSo(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NeedsToBeEqualAndWrittenSo "+getSerialNumber();
	}
	public FreeState newInstance() {
		return new NeedsToBeEqualAndWrittenSo(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		// The message is built from the dashed balloon's variable and text, so it names the
		// variable that must stay inside that balloon.
		panel.setBoxText(
			"You need to write an expression equal to the integral on the right of the equals sign, making sure that "
				+ dash.getVar()
				+ " doesn't appear outside of the dashed balloon expression "
				+ dash.getText()
				+ ".");
		diffGoLive();
	}
}
