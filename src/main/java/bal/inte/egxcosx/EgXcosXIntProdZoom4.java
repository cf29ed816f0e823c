package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

/**
 * A scripted IntProdZoom step that fills in a value. Going live enables the forward button.
 * goForward creates an EgXcosXIntProdZoom5, feeds "x" into sub-balloon 1 of its top balloon,
 * clears that balloon's text block and calls carryFocus before handing over. receive reacts only
 * to code 0.
 */
public class EgXcosXIntProdZoom4 extends IntProdZoom implements EgState {
  EgXcosXIntProdZoom4(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom4 "+getSerialNumber();
  }
	public FreeState newInstance() {
		return new EgXcosXIntProdZoom4(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	forwardState = new EgXcosXIntProdZoom5(this);
	  forwardState.getOurShape().getTop().getSubBalloon(1).eat(
	        true,"x",null);
	  forwardState.getOurShape().getTop().getSubBalloon(1)
    .setTextBlock(false);
    // carryFocus runs after the balloon edits and before the input type is set and the new state
    // goes live.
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
