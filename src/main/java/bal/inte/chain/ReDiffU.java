/*
 * Retry step built on ReadyToDiff that keeps its handling and only asks the learner to try the
 * differentiation again.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class ReDiffU extends ReadyToDiff {
public ReDiffU(Diagram e) {
    super(e);
    }
public ReDiffU(FreeState f) { super(f); }
public String toString() { return "ReDiffU " + getSerialNumber(); }
public FreeState newInstance() { return new ReDiffU(this); }
	
public void stateGoLive() {
    super.stateGoLive();
    panel.setBoxText("Please try this differentiation again.");
    diffGoLive();
    }
}
