/**
 * A scripted parts step. Going live enables the forward button. goForward builds an
 * EgXcosXNowComplete, feeds "-cos(x)" into the top balloon of its shape, clears that balloon's
 * text block, focuses the top balloon's line link and makes the state live. receive handles only
 * code 0.
 */
public class EgXcosXPartsDirectlyOr extends PartsDirectlyOr {
  EgXcosXPartsDirectlyOr(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    return "EgXcosXPartsDirectlyOr "+serialNumber;
  }
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
	
  public FreeState newInstance() {
		return new EgXcosXPartsDirectlyOr(this);
	}

   public void goForward(){
     forwardState = new EgXcosXNowComplete(this);
	  
     forwardState.getOurShape().getTop().eat(
                  true,"-cos(x)",null);
	  forwardState.getOurShape().getTop().setTextBlock(false);
     forwardState.setFocussedObject(forwardState.
                                     getOurShape().getTop().getLineLink());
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
