/**
 * Integration-trail state for a product-rule shape that has been zoomed into, used for integration
 * by parts. Going live shows guidance text and calls diffGoLive(). receive routes each input code:
 * mouse, cycle and switch (within this shape), zoom to IntProdInProgress, and enter to revalidate
 * the shape. A valid shape moves to NowZoomOutCancel on a fresh PlainShape, an invalid one repeats
 * this state, and other cases leave a trail.
 */
public class IntProdZoom extends ProdState {

	IntProdZoom(FreeState FS) {
        super(FS);
	}

	public String toString(){
    	return "IntProdZoom"+getSerialNumber();
    }
	
    public boolean isZoomedIn(){
        return true;
    }

	public FreeState newInstance(){
	  return new IntProdZoom(this);
    }

	public void stateGoLive(){
        super.stateGoLive();
        panel.setBoxText(
            "Zooming into the product-rule shape can be useful when doing integration by parts. " +
            "In each of the two larger, lower balloons of the shape, the smaller balloon which is a derivative of one above is joined " +
            "to it by a straight line, while the other one (left unchanged on the way down) is not so joined, and just floats. " +
            "Use the table of standard integrals (or, if necessary, open another Balloontegration Wizard) to find " +
            "suitable expressions for the empty balloons. You may like to experiment with the 'cycle' and 'switch' buttons, " +
            "and click on the straight lines to check integrations/differentiations."
            );
        diffGoLive();
    }

    public void receive(int input){
    	if (input==0){
        	System.out.println("DiffProdZoom.receive(0)");
            diffReceiveMouse();
    	} else if (input==7){//cycle
    		// Cycle is passed to ProdState only when the focus is a balloon of this state's own
    		// shape. A balloon from another shape leaves the integration trail, and a non-balloon
    		// focus only logs.
    		if (getFocussedObject() instanceof Balloon) {
    			if(((Balloon) getFocussedObject()).getShape()==getOurShape()){
                    super.receive(input);
    			}else{
    				leaveIntTrail();
    			}
    		} else System.out.println("how cycle when focus not Balloon? IntProdZoom.receive");
    	} else if (input==9){//zoom
			// After the new state's shape is zoomed, a LineLink or ProdBalloon successor is
			// focused as is, and a ZoomBalloon successor is focused through its inner balloon. Any
			// other successor sets no focus.
			forwardState = new IntProdInProgress(this);
			((ProdShape)forwardState.getOurShape()).zoom();
    		Object succ = ((ShapeChild)getFocussedObject()).getSuccessor();
            if ((succ instanceof LineLink)|(succ instanceof ProdBalloon)){
                forwardState.setFocussedObject(succ);
            } else if (succ instanceof ZoomBalloon){
                forwardState.setFocussedObject(((ZoomBalloon) succ).getBallo());
            }
            forwardState.goLive(this);
    	} else if (input==12){//enter
    		// The && checks the shape only when the focus is a ZoomBalloon; any other focus
    		// leaves the trail.
    		if (!((getFocussedObject() instanceof ZoomBalloon)&& (((ShapeChild) getFocussedObject()).getShape()==getOurShape()))){
				// This exit goes to LeaveDiffTrail, carrying the focus and resetting the input
				// type and request to 0 before it goes live.
				forwardState = new LeaveDiffTrail(this);
	            carryFocus();
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
    			return;
    		}else{
				ZoomBalloon focussedObject = (ZoomBalloon) getFocussedObject();
				// The typed text is only supposed into the balloon so the ProdShape can be
				// revalidated; restore(oldText) puts the earlier text back after the next state is
				// built.
				String oldText = focussedObject.suppose(Ball.getFieldText());
				if (((ProdShape) focussedObject.getShape()).revalidate()) {
					forwardState = new NowZoomOutCancel(this);
					PlainShape newShape = new PlainShape(panel);
					forwardState.getShapeStack().push(newShape);
					forwardState.setOurShape(newShape);
		            // The new shape is linked from an empty NodeWrap to the successor of the
		            // current shape.
		            newShape.setDiffLinks(new NodeWrap (null,0),getOurShape().getSuccessor());
				} else{
					// An invalid shape repeats this state for another try.
					forwardState = new IntProdZoom(this);
				}
                carryFocus();
				focussedObject.restore(oldText);
                panel.setInputType(0);
				panel.setRequested(0);
                forwardState.goLive(this);
    		}
    	} else if (input==8){//switch
    		if (getFocussedObject() instanceof Balloon) {
    			if(((Balloon) getFocussedObject()).getShape()==getOurShape()){
                    super.receive(input);
    			} else{
    				leaveIntTrail();
    			}
    		} else System.out.println("how switch when focus not Balloon? IntProdZoom.receive");
    	} else{
    		leaveIntTrail();
    	}
    }
}
