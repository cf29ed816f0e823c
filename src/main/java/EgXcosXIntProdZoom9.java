/**
 * A scripted IntProdZoom step that only moves focus. Going live enables the forward button.
 * goForward creates an EgXcosXIntProdZoom10, focuses sub-balloon 0 of its right-bottom balloon,
 * sets panel input type 0 and makes it live. Codes other than 0 reaching receive are ignored.
 */
public class EgXcosXIntProdZoom9 extends IntProdZoom {
  EgXcosXIntProdZoom9(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom9 "+getSerialNumber();
  }

	public FreeState newInstance() {
		return new EgXcosXIntProdZoom9(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	forwardState = new EgXcosXIntProdZoom10(this);
  forwardState.setFocussedObject(
            forwardState.getOurShape().getRightBottom().getSubBalloon(0));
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
