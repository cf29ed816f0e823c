/**
 * Repeats the ReadyToDiff step, asking the user to try the differentiation again.
 */
public class ReDiffU extends ReadyToDiff {	
	ReDiffU(Diagram params){super(params);}
	ReDiffU(FreeState s){super(s);}	
	public String toString() {return "ReDiffU "+getSerialNumber();}
	public FreeState newInstance() {return new ReDiffU(this);}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Please try this differentiation again.");
		diffGoLive();
	}
}
