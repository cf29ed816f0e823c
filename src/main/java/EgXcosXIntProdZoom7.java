/**
 * A scripted IntProdZoom step that changes no text. Going live enables the forward button.
 * goForward creates an EgXcosXIntProdZoom8, moves its focus to sub-balloon 1 of its right-bottom
 * balloon, sets panel input type 0 and makes it live. receive passes only code 0 on, to
 * diffReceiveMouse.
 */
public class EgXcosXIntProdZoom7 extends IntProdZoom {
  EgXcosXIntProdZoom7(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom7 "+getSerialNumber();
  }

	public FreeState newInstance() {
		return new EgXcosXIntProdZoom7(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	forwardState = new EgXcosXIntProdZoom8(this);
  forwardState.setFocussedObject(
            forwardState.getOurShape().getRightBottom().getSubBalloon(1));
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
