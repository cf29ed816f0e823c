/**
 * A scripted IntProdZoom step that fills in a value. Going live enables the forward button.
 * goForward creates an EgXcosXIntProdZoom9, feeds "1" into sub-balloon 1 of its right-bottom
 * balloon, clears that balloon's text block and calls carryFocus before handing over. receive
 * reacts only to code 0.
 */
public class EgXcosXIntProdZoom8 extends IntProdZoom {
  EgXcosXIntProdZoom8(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom8 "+getSerialNumber();
  }

	public FreeState newInstance() {
		return new EgXcosXIntProdZoom8(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	forwardState = new EgXcosXIntProdZoom9(this);
	  forwardState.getOurShape().getRightBottom().getSubBalloon(1).
	  eat(true,"1",null);
	  forwardState.getOurShape().getRightBottom().getSubBalloon(1)
    .setTextBlock(false);
    carryFocus();
  // Input type 0 is set on the shared panel before goLive, so the new state starts in that input
  // mode.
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
