/**
 *  IntChain State: we ask the user whether the ansatz is there already.
 */
public class ReadyOrAlready extends IntChainState {

	/**
	 * Both constructors only delegate; the state's view comes from IntChainState's go-live plus
	 * the yes/no button setup below.
	 */
	ReadyOrAlready(Diagram  diagram) { super(diagram); }
	ReadyOrAlready(FreeState source) { super(source); }
	
	/**
	 * The text shape under question, set through setTS before a yes or no arrives: both answers
	 * read its successor and the text of its first LinkText, so it must not be null by then.
	 */
	private TextShape ts;
	
	public String toString() { return "ReadyOrAlready "+getSerialNumber(); }

  public FreeState newInstance() { return new ReadyOrAlready(this); }
	
	public void setTS(TextShape ts) { this.ts = ts; }
	public TextShape getTS() { return ts; }
	
	
    public void stateGoLive() { 
    	
    	super.stateGoLive();
     
      Ball.setYesLabel("ready to diff");
      Ball.setNoLabel("by-product");
      Ball.setYesEnabled(true);
      Ball.setNoEnabled(true);
      Ball.setYesVisible(true);
      Ball.setNoVisible(true);
      Ball.getYes().requestFocus();
      
      panel.setBoxText("Are you guessing that this expression is worth differentiating, or would you rather take it as the 'by-product' (via the chain-rule) of a differentiation that already happened? (Please select.)");
      
      diffGoLive();
      }
    
    
    /**
     * Prepares a ReadyToDiff state: drops the successor of ts and that successor's texts from the
     * new state's stacks, copies the expression into balloons 1 and 4 and unblocks them, then
     * focuses balloon 2, the balloon ReadyToDiff accepts input for.
     */
    public void yesPlease(State forward) {
    	
    	forward.getShapeStack().remove(ts.getSuccessor());
    	forward.getNodStack().removeAll(((TextShape)(Object)ts.getSuccessor()).getTextStack());
                  		
  		YolkBalloon b = (YolkBalloon)(forward.getOurShape()).getBalloon(1); 		
  		YolkBalloon b2 = (YolkBalloon)(forward.getOurShape()).getBalloon(4);
  		b.eat(true,( (LinkText)(ts.getTextStack().get(0)) ).getText(),null);
  		b2.eat(true,( (LinkText)(ts.getTextStack().get(0)) ).getText(),null);
  		b.setTextBlock(false);
  		b2.setTextBlock(false);

  		forward.setFocussedObject(forward.getOurShape().getBalloon(2));
    }
    
	
    public void receive(int key) {

    	// Key 10 is the yes button (labelled "ready to diff") and 11 the no button ("by-product");
    	// 0 is a mouse event, and any other key leaves the trail unless the box needs shifting.
    	if ((key == 10) ) { // yes
      	
    		forwardState = new ReadyToDiff(this);
    		yesPlease(forwardState);
    		forwardState.goLive(this);
    	}
    	
    	else if ( (key == 11) ) { // no
    		      	
    		forwardState = new ByProduct(this);
    		
    		forwardState.getShapeStack().remove(ts.getSuccessor());
    		forwardState.getNodStack().removeAll(((TextShape)(Object)ts.getSuccessor()).getTextStack());
          		
    		// The by-product route puts the expression only into balloon 2 and focuses balloon 4.
    		ByProdBalloon b = (ByProdBalloon)(Object)(forwardState.getOurShape()).getBalloon(2); 		
    		b.eat(true,( (LinkText)(ts.getTextStack().get(0)) ).getText(),null);
    		b.setTextBlock(false);

    		forwardState.setFocussedObject(forwardState.getOurShape().getBalloon(4));
    		
    		forwardState.goLive(this);
    	}
    			
		else if (key == 0) // mouse
			diffReceiveMouse();
      else {  
        if ( !boxNeedsShifting() )
        	leaveIntTrail();
	 	}
     }
	  
}
