package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.parts.IntProdZoom;

/**
 * A scripted IntProdZoom step. Going live enables the forward button. goForward creates an
 * EgXcosXIntProdZoom3, cycles that state's left-bottom balloon through cyclePlease, sets panel
 * input type 0 and makes it live. receive handles only code 0.
 */
public class EgXcosXIntProdZoom2 extends IntProdZoom implements EgState {
  EgXcosXIntProdZoom2(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom2 "+getSerialNumber();
  }


	public FreeState newInstance() {
		return new EgXcosXIntProdZoom2(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	forwardState = new EgXcosXIntProdZoom3(this);

  // cyclePlease receives both the left-bottom balloon and the state that owns it; no balloon text
  // is changed at this step.
  cyclePlease(forwardState
            .getOurShape().getLeftBottom(),forwardState);
  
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
