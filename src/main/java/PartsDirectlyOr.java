/**
 * Handles the point in integration by parts where the user either integrates the expression
 * directly or asks for a further shape. On key 12 it tries the field text in a non-bottom balloon
 * of its own plain shape and moves on according to revalidation. Key 3 starts a second
 * product-rule shape through PartsTwice, and key 4 starts a chain shape through PartsChain with
 * this state as its return state. getResumeState chooses where to continue when those later states
 * come back.
 */
public class PartsDirectlyOr extends IntProdState {
	
	PartsDirectlyOr(Diagram params){super(params);}
	PartsDirectlyOr(FreeState s) {super(s);}
	
	public String toString() {return "PartsDirectlyOr "+getSerialNumber();}
	public FreeState newInstance() {return new PartsDirectlyOr(this);}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Good. "+
				 "Now you need to decide whether you can integrate this "
				 +"directly, by relating it to one of the standard integrals "
				 +"(click the 'i' icon for the table), or whether you need "
				 +"to click for a new product-rule or chain-rule shape."
		);
		diffGoLive();
	}
	
	/**
	 * GoodNowReWrite resumes as a new PartsSatisfiedDashed, and GoodNowTheLower resumes as a new
	 * PartsCompleteIntChainOut. A returning PartsSatisfiedDashed or PartsCompleteIntChainOut is
	 * passed on to this state's own return state, and any other state gives null.
	 */
	public State getResumeState(FreeState returning) {
		if (returning instanceof GoodNowReWrite) {
			return new PartsSatisfiedDashed (returning); }
		else if (returning instanceof PartsSatisfiedDashed) {
			return getReturnState().getResumeState(returning); }
		else	if (returning instanceof GoodNowTheLower) {
			return new PartsCompleteIntChainOut (returning); }
		else	if (returning instanceof PartsCompleteIntChainOut) {
			return getReturnState().getResumeState(returning); }		
		else return null;
	}
	
	public void receive(int key) {
		if (key==12) {
			// IntDirectlyOr enter
			if (getFocussedObject()==null) {
				leaveIntTrail();
			} else if (getFocussedObject() instanceof ShapeChild){
				ShapeChild myShapeChild = (ShapeChild) getFocussedObject(); 
				// Input is only tried in a balloon of this state's own shape, and that shape must
				// be a PlainShape; the bottom balloon is excluded below.
				if (myShapeChild.getShape() instanceof PlainShape &
					myShapeChild.getShape() == getOurShape()){
					if (myShapeChild instanceof Balloon ){
						if (myShapeChild==getOurShape().getBottom()) {
							leaveIntTrail();
						} else {
							Balloon focBal = (Balloon) getFocussedObject();
							// try the input, keeping the old text to restore afterwards
							String store = focBal.suppose(Ball.getFieldText());
							
							// A valid shape continues with the state that the return state resumes
							// to, focused on its open shape's top. Otherwise it continues with
							// PartsDirectlyOrAgain and keeps the current focus.
							if (getOurShape().revalidate()) {
								forwardState=getReturnState().getResumeState(this);
								forwardState.setFocussedObject(forwardState.getOpenShape().getTop());
							} else{
								forwardState=new PartsDirectlyOrAgain(this);
								carryFocus();
							}						
							// The restore runs on both branches, so the balloon has its earlier
							// text back before the next state goes live.
							focBal.restore(store);
							
							panel.setRequested(0);
							forwardState.goLive(this);
						}
					} else {
						leaveIntTrail();
					}
				} else {
					leaveIntTrail();
				}
			}else {
				leaveIntTrail();
			}
		} else if (key==3){
			
			// The old shape is removed from the next state and replaced by a new ProdShape, and
			// the field text goes into its left-bottom balloon.
			forwardState= new PartsTwice(this);
			forwardState.remove(forwardState.getOurShape());
			System.out.println("getOurShape().getRightBottom().getNextNod() = "+ getOurShape().getRightBottom().getNextNod());
			ProdShape expandingShapePP = new ProdShape(getPanel());
			forwardState.setOurShape(expandingShapePP);
			forwardState.getShapeStack().push(expandingShapePP);
			forwardState.setFocussedObject(expandingShapePP.getLeftBottom());
			expandingShapePP.getLeftBottom().eat(true,Ball.getFieldText(),null);
			expandingShapePP.getLeftBottom().setTextBlock(false);
			
			// The new shape's pre-shape is the successor of the old shape's pre-shape.
			expandingShapePP.setPreShape(getOurShape().getPreShape().getSuccessor());
			// The left-bottom and top balloons are set up in the same way. Each gets a LinkTextSub
			// and then an opening "[" LinkTextOpen, each added to its back text and inserted as a
			// pre-node.
			LinkTextSub newLinkTS = new LinkTextSub(expandingShapePP.getLeftBottom().getBackText());
			expandingShapePP.getLeftBottom().getBackText().addText(newLinkTS);
			expandingShapePP.getLeftBottom().insertPreNod(newLinkTS);
			
			LinkTextSub newLinkTST = new LinkTextSub(expandingShapePP.getTop().getBackText());
			expandingShapePP.getTop().getBackText().addText(newLinkTST);
			expandingShapePP.getTop().insertPreNod(newLinkTST);			
			
			LinkTextOpen LinkTOs1 = new LinkTextOpen("[",expandingShapePP.getLeftBottom().getBackText());
			expandingShapePP.getLeftBottom().getBackText().addText(LinkTOs1);
			expandingShapePP.getLeftBottom().insertPreNod(LinkTOs1);
			
			LinkTextOpen LinkTOs1T = new LinkTextOpen("[",expandingShapePP.getTop().getBackText());
			expandingShapePP.getTop().getBackText().addText(LinkTOs1T);
			expandingShapePP.getTop().insertPreNod(LinkTOs1T);
			
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
			
		} else if (key==4){
			// Setting this state as the return state lets getResumeState here handle PartsChain's
			// later return.
			forwardState = new PartsChain(this);
			forwardState.setReturnState(this);
			forwardState.setOurShape(new ChainShape(panel));
			// The successor of our shape becomes the open shape and also the chain shape's
			// pre-shape.
			forwardState.setOpenShape((BalloonShape) 
			      getOurShape().getSuccessor() );
			forwardState.getOurShape().setPreShapeItself(forwardState.getOpenShape());
			forwardState.getShapeStack().push(forwardState.getOurShape());
			forwardState.setFocussedObject(forwardState.getOurShape().getTop());
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);

		} else if (key==0) {
			diffReceiveMouse();
		
		} else if (boxNeedsShifting()) {
			// the box is shifted instead of leaving the trail
		} else {
			leaveIntTrail();
		}
	}
}
