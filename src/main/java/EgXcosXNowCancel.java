/**
 * A scripted NowCancel step. Going live enables the forward button. goForward builds an
 * EgXcosXPartsDirectlyOr, feeds "sin(x)" into the bottom balloon of its shape, clears that
 * balloon's text block, focuses the top balloon and makes it live. receive handles only code 0.
 */
public class EgXcosXNowCancel extends NowCancel {
  EgXcosXNowCancel(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    // Reads the inherited serialNumber field directly rather than calling getSerialNumber.
    return "EgXcosXNowCancel "+serialNumber;
  }
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
	public FreeState newInstance() {
		return new EgXcosXNowCancel(this);
	}

  public void goForward(){
	  forwardState = new EgXcosXPartsDirectlyOr(this);
	  forwardState.getOurShape().getBottom().eat(
	        true,"sin(x)",null);
	  forwardState.getOurShape().getBottom().setTextBlock(false);
	  forwardState.setFocussedObject(
        forwardState.getOurShape().getTop());
	  panel.setInputType(0);
	  forwardState.goLive(this);
	}

	public void receive(int n){
	  switch (n) {
	    case 0:
	      diffReceiveMouse();
	      break;
      }
    }
  
}
