/**
 * A scripted zoom-out step. Going live enables the forward button. goForward builds an
 * EgXcosXNowCancel and zooms to it. It then pushes a new PlainShape onto that state's shape stack
 * and makes it the state's current shape. It links that shape, focuses its bottom balloon and adds
 * closures to it before the state goes live.
 */
public class EgXcosXNowZoomOut extends NowZoomOutCancel {
  EgXcosXNowZoomOut(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    return "EgXcosXNowZoomOut "+serialNumber;
  }
	public void stateGoLive(){
	  super.stateGoLive();
	  Ball.setForwardButtEnabled(true);
  }	
	public FreeState newInstance() {
		return new EgXcosXNowZoomOut(this);
	}

  public void goForward(){
	  forwardState = new EgXcosXNowCancel(this);
	  // zoomPlease receives the new state before setOurShape replaces that state's current shape
	  // with the new PlainShape.
	  zoomPlease(forwardState);
	    PlainShape nu = new PlainShape(panel);
      forwardState.getShapeStack().push(nu);
      forwardState.setOurShape(nu);
      // The first link is a NodeWrap built from null and 0; the second is the successor of this
      // state's shape, not of the forward state's shape.
      nu.setDiffLinks(
            new NodeWrap(null,0),
            getOurShape().getSuccessor());
      forwardState.setFocussedObject(
        nu.getBottom());
    // One closure is added to the new shape for each open counted by the equals link after the
    // open shape's bottom balloon; a count of 2 gives two addClosure calls, and 0 gives none. The
    // cast throws ClassCastException if that link is not a LinkTextEquals, and the count is read
    // again on every pass of the loop.
    for (int i=0;
            i<((LinkTextEquals)getOpenShape().getBottom().getNextNod())
            .getNumberOfOpens();i++){
      addClosure(forwardState.getOurShape());
    }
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
