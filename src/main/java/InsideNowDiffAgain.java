/**
 * Retry variant of InsideNowDiff that keeps its input handling but shows a retry prompt pointing
 * to the table of standard integrals and derivatives or to a differentiation wizard; like its
 * parent, it skips the superclass stateGoLive.
 */
public class InsideNowDiffAgain extends InsideNowDiff {

	InsideNowDiffAgain(Diagram ourDiagram) {
		super(ourDiagram);
	}

	InsideNowDiffAgain (FreeState otherState) {
		super(otherState);
	}

	public String toString() { return "InsideNowDiffAgain " + this.getSerialNumber(); }

	public FreeState newInstance() {
		return new InsideNowDiffAgain(this);
	}

	public void stateGoLive() {
		panel.setBoxText("Try this step again. Consult the table of standard"
                        + " integrals/derivatives or, if necessary, start a"
                        + " differentiation wizard.");
		diffGoLive();
	}

} // end OUR InsideNowDiffAgain class
