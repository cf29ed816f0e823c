/**
 * A step in a scripted chain of IntProdZoom states. Going live enables the forward button.
 * goForward builds an EgXcosXIntProdZoom7, feeds "sin(x)" into sub-balloon 0 of that state's top
 * balloon, clears that balloon's text block, calls carryFocus and hands over with goLive. receive
 * acts only on code 0; every other code falls through the switch and is ignored.
 */
public class EgXcosXIntProdZoom6 extends IntProdZoom {
  EgXcosXIntProdZoom6(FreeState fchi) {
    super(fchi);
  }
  public String toString(){
    return "EgXcosXIntProdZoom6 "+getSerialNumber();
  }

	public FreeState newInstance() {
		return new EgXcosXIntProdZoom6(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
  public void goForward(){
  	// The next state must exist before its shape can be edited, and goLive comes last so the edits
  	// are in place when that state takes over.
  	forwardState = new EgXcosXIntProdZoom7(this);
	  forwardState.getOurShape().getTop().getSubBalloon(0).eat(
	        true,"sin(x)",null);
	  forwardState.getOurShape().getTop().getSubBalloon(0)
    .setTextBlock(false);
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
