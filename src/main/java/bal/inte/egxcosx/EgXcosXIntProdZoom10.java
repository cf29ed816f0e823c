package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.NodeWrap;
import bal.PlainShape;
import bal.inte.parts.IntProdZoom;

/**
 * A scripted IntProdZoom step. Going live enables the forward button. goForward creates an
 * EgXcosXNowZoomOut, feeds "sin(x)" into sub-balloon 1 of its right-bottom balloon and clears that
 * balloon's text block. It then pushes a new PlainShape onto that state's shape stack and calls
 * carryFocus before going live. receive handles only code 0.
 */
public class EgXcosXIntProdZoom10 extends IntProdZoom implements EgState {
  EgXcosXIntProdZoom10(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom10 "+getSerialNumber();
  }
	public FreeState newInstance() {
		return new EgXcosXIntProdZoom10(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	forwardState = new EgXcosXNowZoomOut(this);

  forwardState.getOurShape().getRightBottom().
                getSubBalloon(1).eat(true, "sin(x)", null);
    forwardState.getOurShape().getRightBottom().
                getSubBalloon(1).setTextBlock(false);
  // the new plain shape under the right-bottom, as IntProdZoom builds it when the shape completes
  PlainShape nuShape = new PlainShape(panel);
  forwardState.getShapeStack().push(nuShape);
  // The new shape is linked through a NodeWrap of null and 0 and the successor of this state's own
  // shape. It is pushed but not made the forward state's current shape, which stays as it was.
  nuShape.setDiffLinks(new NodeWrap(null, 0), getOurShape().getSuccessor());
  carryFocus();
  panel.setInputType(0);
  forwardState.goLive(this);
  }
	public void receive(int n){
  	switch (n){
  	  case 0:
  	    diffReceiveMouse();
        break;
  	}
  }
}
