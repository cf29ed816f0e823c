/**
 *  IntChain State: the user differentiates to establish the by-product in the chain-rule shape.
 */
public class ReadyToDiff extends IntChainState {

	
	ReadyToDiff(Diagram diagram) { super(diagram); }
	ReadyToDiff(FreeState source) { super(source); }
	

  public String toString() { return "ReadyToDiff "+getSerialNumber(); }


  // Override this to make "newer" = "this".
  public FreeState newInstance() { return new ReadyToDiff(this); }


  public void stateGoLive() { 
	  super.stateGoLive();
      	
	    panel.setBoxText("OK - now, as you might expect, we want to differentiate, to establish what is the by-product in this chain-rule story. Please enter a suitable expression.");
	      
	    diffGoLive();
	}
	
	
    public void receive(int key) { 
    	
        if (key == 12) { // input
        	
      	// Input counts only while balloon 2 has focus; typing with focus elsewhere leaves the
      	// trail.
      	if (getFocussedObject() == getOurShape().getBalloon(2)) {
      		
      		// The value suppose returns is held in stor and handed to restore once the next state
      		// is chosen, so the link check below runs on the typed text.
      		String stor = getOurShape().getBalloon(2).suppose(Ball.getFieldText());
      		getOurShape().revalidate();
      		LineLink ri = getOurShape().getBalloon(4).getLineLink();
      		// A validity of 1 on balloon 4's link leads to LargerLower, focused on that link's
      		// successor; any other result leads to ReDiffU, focused on balloon 2's successor.
      		if (ri.isValid() == 1) {
      			forwardState = new LargerLower(this);
      			forwardState.setFocussedObject(ri.getSuccessor());
      		}
      		else {
	      		forwardState = new ReDiffU(this);
	      		forwardState.setFocussedObject(getOurShape().getBalloon(2).getSuccessor());
      		}
      		getOurShape().getBalloon(2).restore(stor);
      		forwardState.goLive(this);
      	}
      	else 
      		leaveIntTrail();
      }
      else if (key == 0) // mouse
      		diffReceiveMouse();
      else  { 
        if ( !boxNeedsShifting() )
      		leaveIntTrail();
      }
      
   }
}
