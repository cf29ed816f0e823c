/**
 * When we get to the stage where we can concentrate on the lower, larger
 * balloon of an integral shape.
**/

public class LargerLower extends IntChainState {

	LargerLower(Diagram DW) {
		super(DW);
	}

	LargerLower(FreeState FS) {
        super(FS);
	}
	
	public String toString(){
    	return "LargerLower "+getSerialNumber();
    }

    public FreeState newInstance(){
    	return new LargerLower(this);
    }

    public void stateGoLive(){
        super.stateGoLive();
        // The text is rebuilt on every go-live from balloon 1's variable, text and substitution
        // variable and from the left-bottom balloon's substitution variable.
        panel.setBoxText(
                "Good. Can you write an expression for the larger, lower balloon that will make "+
                "the equals sign (to the left of it) valid? If you can also make sure that "+getOurShape().getBalloon(1).getVar()+" appears only inside one or more occurences of "+getOurShape().getBalloon(1).getText()+", then even better! "+
                "If so, then you may find it handy to type "+getOurShape().getBalloon(1).getSubVari()+" in place of "+getOurShape().getBalloon(1).getText()+". "+
                "And, also, the 'invert' button (coming soon!) will help you to re-write in terms of "+getOurShape().getBalloon(1).getText()+" (or "+getOurShape().getLeftBottom().getSubVari()+"). "+
                "However, you can leave that task to the next stage if you prefer, and concentrate here on dividing the balloon on the left of the equals sign by the by-product on the right.");
        diffGoLive();
    }

    /**
     * Builds the ChainShape for the NowSub step. It works on forwardState, not its parameter, so
     * forwardState must already be set, as receive does just before calling it. setEqualToShape
     * reads the forward state's old shape, so it must run before setOurShape replaces it.
     */
    public void prepareNowSub(State newState){
        ChainShape newShape = new ChainShape(panel);
        forwardState.getShapeStack().push(newShape);
        newShape.setEqualToShape(((BalloonShape) forwardState.getOurShape()));
        forwardState.setOurShape(newShape);
        newShape.setDashedNode(getOurShape().getBalloon(1).getNodeSim());
        // Balloon 1's text goes into the new shape's balloons 1 and 4; balloon 2's text is fed in
        // through eat and then left unblocked.
        newShape.getBalloon(1).setText(getOurShape().getBalloon(1).getText());
        newShape.getBalloon(4).setText(getOurShape().getBalloon(1).getText());
        newShape.getBalloon(2).eat(true, getOurShape().getBalloon(2).getText(), null);
        newShape.getBalloon(2).setTextBlock(false);
    }
	
    public void receive(int input){
        if (input==12){// enter
            // Only enter on balloon 0 is handled; enter elsewhere leaves the trail.
            if (getFocussedObject() == getOurShape().getBalloon(0)){
                ChainBalloon focussedObject = (ChainBalloon) getFocussedObject();
                // The typed text is put in only for the revalidation of the shape and of the
                // equals link before the left-bottom balloon, and is restored afterwards.
                String oldText = focussedObject.suppose(Ball.getFieldText());
                focussedObject.getShape().revalidate();
                LinkTextEquals node = (LinkTextEquals) getOurShape().getLeftBottom().getPreNod();
                
                // node.revalidate() returns an int, not a boolean
                if (node.revalidate()==1){
                    // A result of 1 sends a zoomed-in balloon to GoodNowTheLower and any other
                    // balloon to NowSub with its prepared shape, and both focus balloon 3's
                    // successor. Any other result goes to NotGoodNowTheLower, focused on the
                    // link's successor.
                    if (focussedObject.isZoomedIn()) {
                        forwardState = new GoodNowTheLower(this);
                    } else {
                                forwardState = new NowSub(this);
                        prepareNowSub(forwardState);
                    }
                    forwardState.setFocussedObject(getOurShape().getBalloon(3).getSuccessor());
        	    } else{
                    forwardState = new NotGoodNowTheLower(this);
                    forwardState.setFocussedObject(node.getSuccessor());
                }
                
                focussedObject.restore(oldText);
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
            } else {
                leaveIntTrail();
            }
        } else if (input==0){// mouse
            diffReceiveMouse();
        } else{
            // Other inputs leave the trail unless boxNeedsShifting() is true.
            if (! boxNeedsShifting()){
                leaveIntTrail();
            }
        }
    }

}
