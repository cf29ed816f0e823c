/*
 * Integration-by-parts state for a product-rule shape zoomed in a second time, following the same
 * routing as IntProdZoom. Zoom hands over to IntProdTwiceInProgress. Enter on a ZoomBalloon of
 * this shape tests the supposed text: a valid shape moves to NowZoomOutCancelTwice on a new
 * PlainShape given one closure per open counted by the equals link under the open shape, and an
 * invalid one repeats this state.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.diff.LeaveDiffTrail;
import bal.LineLink;
import bal.LinkTextEquals;
import bal.NodeWrap;
import bal.PlainShape;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ShapeChild;
import bal.ZoomBalloon;
import bal.FreeState;
import bal.ProdState;

public class IntProdZoomTwice extends ProdState {

	IntProdZoomTwice(FreeState FS) {
        super(FS);
	}

	public String toString(){
    	return "IntProdZoomTwice"+getSerialNumber();
    }
	
    public boolean isZoomedIn(){
        return true;
    }

	public FreeState newInstance(){
	  return new IntProdZoomTwice(this);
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
            diffReceiveMouse();
    	} else if (input==7){//cycle
    		// A balloon from another shape leaves the trail; a non-balloon focus only logs and
    		// keeps this state.
    		if (getFocussedObject() instanceof Balloon) {
    			if(((Balloon) getFocussedObject()).getShape()==getOurShape()){
                    super.receive(input);
    			}else{
    				leaveIntTrail();
    			}
    		} else System.out.println("how cycle when focus not Balloon? IntProdZoomTwice.receive");
    	} else if (input==9){//zoom
			// After the new state's shape is zoomed, a LineLink or ProdBalloon successor is
			// focused directly and a ZoomBalloon successor through its inner balloon; other
			// successors set no focus.
			forwardState = new IntProdTwiceInProgress(this);
			((ProdShape)forwardState.getOurShape()).zoom();
    		Object succ = ((ShapeChild)getFocussedObject()).getSuccessor();
            if ((succ instanceof LineLink)|(succ instanceof ProdBalloon)){
                forwardState.setFocussedObject(succ);
            } else if (succ instanceof ZoomBalloon){
                forwardState.setFocussedObject(((ZoomBalloon) succ).getBallo());
            }
            forwardState.goLive(this);
    	} else if (input==12){//enter
    		// The shape is compared only when the focused object is a ZoomBalloon.
    		if (!((getFocussedObject() instanceof ZoomBalloon)&& (((ZoomBalloon) getFocussedObject()).getShape()==getOurShape()))){
				// This exit goes to LeaveDiffTrail rather than the integration exit, carrying the
				// focus and resetting input type and request to 0.
				forwardState = new LeaveDiffTrail(this);
	            carryFocus();
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
    			return;
    		}else{
				ZoomBalloon focussedObject = (ZoomBalloon) getFocussedObject();
				// The typed text is only supposed for the revalidation and is restored after the
				// next state is built.
				String oldText = focussedObject.suppose(Ball.getFieldText());
				if (((ProdShape) focussedObject.getShape()).revalidate()) {
					forwardState = new NowZoomOutCancelTwice(this);
					PlainShape newShape = new PlainShape(panel);
					forwardState.getShapeStack().push(newShape);
					forwardState.setOurShape(newShape);
		            newShape.setDiffLinks(new NodeWrap (null,0),getOurShape().getSuccessor());
					// One closure is added to the new shape for each open reported by the
					// LinkTextEquals after the open shape's bottom. With 2 opens addClosure runs
					// twice; with 0 it never runs.
					for (int i=0; i<((LinkTextEquals) (getOpenShape().getBottom().getNextNod())).getNumberOfOpens(); i++){
						addClosure(forwardState.getOurShape());
					}
				} else {
					// An invalid shape gives a fresh IntProdZoomTwice for another try.
					forwardState = new IntProdZoomTwice(this);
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
    		} else System.out.println("how switch when focus not Balloon? IntProdZoomTwice.receive");
    	} else{
    		leaveIntTrail();
    	}
    }
}
