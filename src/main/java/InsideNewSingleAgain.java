/**
 * Retry variant of InsideNewSingle: it keeps the parent's input handling and, after the parent's
 * prompt is set, overwrites it with a short retry message.
 */
public class InsideNewSingleAgain extends InsideNewSingle {

	InsideNewSingleAgain(Diagram ourDiagram) {
		super(ourDiagram);
	}

	InsideNewSingleAgain(FreeState otherState) {
		super(otherState);
	}

	public String toString() { return "InsideNewSingleAgain " + this.getSerialNumber(); }

	public FreeState newInstance() {
		return new InsideNewSingleAgain(this);
	}

	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Try this step again?");
	}

} // end OUR InsideNewSingleAgain class
