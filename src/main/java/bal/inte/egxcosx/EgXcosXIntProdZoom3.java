package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

/**
 * A scripted IntProdZoom step that only moves focus. Going live enables the forward button.
 * goForward creates an EgXcosXIntProdZoom4, focuses sub-balloon 1 of its top balloon, sets panel
 * input type 0 and makes it live. Codes other than 0 reaching receive are ignored.
 */
public class EgXcosXIntProdZoom3 extends IntProdZoom implements EgState {
  EgXcosXIntProdZoom3(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom3 "+getSerialNumber();
  }


	public FreeState newInstance() {
		return new EgXcosXIntProdZoom3(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	forwardState = new EgXcosXIntProdZoom4(this);
  forwardState.setFocussedObject(
            forwardState.getOurShape().getTop().getSubBalloon(1));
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
