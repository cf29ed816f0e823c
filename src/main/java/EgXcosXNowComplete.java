/**
 * A scripted step that fills in the finished answer. Going live enables the forward button.
 * goForward builds an EgXcosXNowTry, feeds "x sin(x) + cos(x)" into the top balloon of its open
 * shape, clears that balloon's text block, and puts focus on that balloon's line link before going
 * live.
 */
public class EgXcosXNowComplete extends NowCompleteIntProd {
  EgXcosXNowComplete(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    return "EgXcosXNowComplete "+serialNumber;
  }
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
	public FreeState newInstance() {
		return new EgXcosXNowComplete(this);
	}
  public void goForward(){
	  forwardState = new EgXcosXNowTry(this);
	  // These edits go to getOpenShape() and not getOurShape(). Focus ends up on a line link
	  // rather than on a balloon.
	  forwardState.getOpenShape().getTop().eat(
	        true,"x sin(x) + cos(x)",null);
	  forwardState.getOpenShape().getTop().setTextBlock(false);
	  forwardState.setFocussedObject(forwardState.
                                    getOpenShape().getTop().getLineLink());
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
