/** This should be the superclass of singleOk and SingleAgain - that is, all the methods real and virtual which
	 * are used by both.
	 */
public class SingleOkSuper extends IntState {
	
	
	SingleOkSuper(Diagram diagram) { super(diagram); }
	SingleOkSuper(FreeState source) { super(source); }
	
	
    public String toString() { return "SingleOkSuper "+getSerialNumber(); }


 /**
  * The type of the state that finished a step selects the next state, and the order of the tests
  * matters for subclasses. ReWrittenButNot extends GoodNowReWrite, so it resumes in
  * SatisfiedDashed. Any type not listed gives null.
  */
 public State getResumeState(FreeState diagrState) {
		
		if (diagrState instanceof IntProdState)
				return new NowCompleteIntProd(diagrState);
		else if (diagrState instanceof GoodNowReWrite)
				return new SatisfiedDashed(diagrState);
		else if (diagrState instanceof SatisfiedDashed)
			return new InsideNowTry(diagrState);
		else if (diagrState instanceof GoodNowTheLower)
			return new NowCompleteIntChainOut(diagrState);
		else if (diagrState instanceof NowCompleteIntChainOut)
			return new NowTryIntProdOrChain(diagrState);
		else return null;

	}

	
	
	 /**
	  * Makes this state the return point, builds a ProdShape whose open shape is the successor of
	  * the current shape, and copies the open shape's right-bottom text into the left-bottom
	  * balloon. It then splits it as a product with cycle 2 and goes live itself. The focus line
	  * uses the forwardState field, which receive passes in as the argument.
	  */
	 public void prodPlease(State forwardState) {
            
			forwardState.setReturnState(this);
			forwardState.setOurShape(new ProdShape(panel));
			forwardState.setOpenShape((BalloonShape)(getOurShape().getSuccessor()));
			ProdShape s = (ProdShape)(forwardState.getOurShape());
			forwardState.getShapeStack().push(s);

			// copy the expression to the left side
			s.getLeftBottom().eat(true, (getOpenShape().getRightBottom()).getText(),null);
			s.getLeftBottom().setTextBlock(false);

			s.setDiffLinks(new NodeWrap(null, 1), forwardState.getOpenShape());
			((ProdBalloon)(Object)(s.getLeftBottom())).processProduct();
			((ProdBalloon)(Object)(s.getLeftBottom())).setCycle(2);
			((ProdBalloon)(Object)(s.getLeftBottom())).eatParts(2);
			
			this.forwardState.setFocussedObject(this.forwardState.getOurShape().getTop());
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		
	}
     
	  /**
	   * Like prodPlease but for a ChainShape: its out variable comes from the variable of the open
	   * shape's bottom node, and the open shape becomes its pre-shape. It does not go live;
	   * receive calls goLive afterwards.
	   */
	  public void chainPlease(State forwardState) {
            
			forwardState.setReturnState(this);
						
			SuperShape s = new ChainShape(panel);
			forwardState.setOurShape(s);
						
			forwardState.setOpenShape((BalloonShape)(getOurShape().getSuccessor()));
			forwardState.getShapeStack().push(s);
			s.setOutVari(Ball.getVar(forwardState.getOpenShape().getBottom().getNodeSim()));
			s.setPreShape(forwardState.getOpenShape());

			panel.setInputType(0);
			panel.setRequested(0);
		
	}
     

	   /**
	    * Keys: 12 text input, 3 product shape, 4 chain shape, 14 plain shape, 0 mouse; any other
	    * key leaves the trail unless the box needs shifting.
	    */
	   public void receive(int key) {
	   
        if (key == 12) { // input
        	
        	// Input with focus on the bottom balloon re-runs the first-input handling, and focus
        	// on the top leaves the trail; with any other non-null focus, input is ignored.
        	if ( getFocussedObject() == null) 
				leaveIntTrail();  // when focus not been set 
        	else if ( getFocussedObject() == getOpenShape().getBottom()) {
        		System.out.println("re-inputting?");
				intFirstInput();
        	}
        	else if( getFocussedObject() == getOpenShape().getTop())
				leaveIntTrail();
        	
        }
        
   	 	else if (key == 3) { // product shape
   	 		// Whether the input node is a product decides between IntProd and IntProdNotProd; both
   	 		// go through prodPlease.
   	 		if (Ball.isProduct(Ball.getInputNode()))
   	 			forwardState = new IntProd(this);
   	 		else 
   	 			forwardState = new IntProdNotProd(this);
   	 		prodPlease(forwardState);
   	 	}
        
   	   	else if (key == 4) { // chain shape
      	
   	   		forwardState = new IntChain(this);
   	   		chainPlease(forwardState);
   	   		forwardState.goLive(this);
          
   	   	}

    	else if ((key == 14))  { // plain shape
    		// A text-blocked bottom balloon sends the user to SinglePleaseEnter to type an
    		// expression. Otherwise a new PlainShape is pushed, marked equal to the previous open
    		// shape, made both open and current shape, and its bottom balloon is focused.
    		if (getOurShape().getBottom().isTextBlocked()) {
    			forwardState = new SinglePleaseEnter(this);
    			forwardState.setFocussedObject(forwardState.getOurShape().getBottom());
    			panel.setInputType(0);
    			panel.setRequested(0);
  			forwardState.goLive(this);
    		}
    		else {
	    		forwardState = new SingleOkAgain(this);
	    		PlainShape s = new PlainShape(panel);
	    		forwardState.getShapeStack().push(s);
	    
			    (s).setEqualToShape(forwardState.getOpenShape());
			    forwardState.setOpenShape(s);
			    forwardState.setOurShape(s);
			    forwardState.setFocussedObject(s.getBottom());
		
	    		panel.setInputType(0);
	    		panel.setRequested(0);
	    		forwardState.goLive(this);
    		}
    	}
      else if (key == 0) // mouse
      	diffReceiveMouse();
      else  { 
        if ( !boxNeedsShifting() )
      		leaveIntTrail();
      }
      
   }

}
