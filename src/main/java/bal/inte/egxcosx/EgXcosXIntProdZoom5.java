/*
 * One step of a worked example: going forward builds the next step's state from this one, focuses
 * its top balloon, resets the input type and makes that state live.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

public class EgXcosXIntProdZoom5 extends IntProdZoom implements EgState {
  EgXcosXIntProdZoom5(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom5 "+getSerialNumber();
  }

	public FreeState newInstance() {
		return new EgXcosXIntProdZoom5(this);
	}
	/**
	 * The parent's setup runs first, then the forward button is enabled.
	 */
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	forwardState = new EgXcosXIntProdZoom6(this);
  // The focus moves to the top's first sub-balloon, which the following step fills with "sin(x)".
  forwardState.setFocussedObject(
            forwardState.getOurShape().getTop().getSubBalloon(0));
  panel.setInputType(0);
  forwardState.goLive(this);
  }
	public void receive(int n){
  	switch (n){
  	  // Code 0 goes to the mouse handler; other codes are ignored.
  	  case 0:
  	    diffReceiveMouse();
        break;
  	}
  }
}
