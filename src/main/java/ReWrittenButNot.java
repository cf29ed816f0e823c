/** User has re-written in terms of the dashed-balloon, but not to the specified standard. */
public class ReWrittenButNot extends GoodNowReWrite {

	ReWrittenButNot(Diagram diagram) { super(diagram); }
	ReWrittenButNot(FreeState source) { super(source); }
	
	
	public String toString() { return "ReWrittenButNot "+getSerialNumber(); }


    // Override this to make "newer" = "this".
    public FreeState newInstance() { return new ReWrittenButNot(this); }
	
	
    /**
     * The prompt is set after the parent's go-live so it replaces whatever text the parent set.
     */
    public void stateGoLive() {
		
    	super.stateGoLive();
      
      
		panel.setBoxText("You've re-written in terms of "+dash.getText()+", but not correctly. Please try again.");
		                          
	    diffGoLive();
	}

	
}
