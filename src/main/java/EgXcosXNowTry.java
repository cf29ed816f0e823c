/**
 * A scripted step that adds a constant term to the answer. goForward builds an EgXcosXPlusC with
 * no focused object. It then adds a LinkTextAdd and a LinkText "c" to the forward text of two top
 * balloons: the one in the open shape and the one in the open shape's rightmost shape. In each
 * place the two new links are chained by pre-links. stateGoLive only defers to the parent.
 */
public class EgXcosXNowTry extends NowTryIntProdOrChain {
		EgXcosXNowTry(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    return "EgXcosXNowTry "+serialNumber;
  }
	public FreeState newInstance() {
  	return new EgXcosXNowTry(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
	}
		
  public void goForward(){
	  forwardState = new EgXcosXPlusC(this);
		forwardState.setFocussedObject(null);

    // Append " + c" to the top of the open shape, linked on to the next shape.
    ForwardText forwardText = (ForwardText)(Object)(forwardState.getOpenShape()
        .getTop().getForwardText());
    // Casting through Object lets the cast compile whatever getForwardText is declared to return;
    // if the object is not a ForwardText, it throws ClassCastException at run time.
    LinkTextAdd addLink = new LinkTextAdd(forwardText);
    // The add link gets the top balloon of forwardState's own shape as its pre-link, not the open
    // shape's top. The "c" link then points back to the add link, so each link's pre-link is the
    // one added just before it.
    forwardText.addText(addLink);
    ((LinkText) addLink).setPreNod(forwardState.getOurShape().getTop());
    LinkText cLink = new LinkText("c", forwardText);
    forwardText.addText(cLink);
    cLink.setPreNod(addLink);
    // Only this first "c" gets a next link, namely the pre-link of the next shape's top balloon,
    // which joins the added text onto the following shape.
    cLink.setNextNod(forwardState.getOpenShape().getNextShape().getTop()
        .getPreNod());

    // Likewise for the top of the rightmost shape.
    ForwardText rightmostText = (ForwardText)(Object)(forwardState
        .getOpenShape().getRightmostShape().getTop().getForwardText());
    // The rightmost copy uses the same pre-link, the top of forwardState's own shape. Its "c" link
    // gets no next link.
    LinkTextAdd rightmostAdd = new LinkTextAdd(rightmostText);
    rightmostText.addText(rightmostAdd);
    ((LinkText) rightmostAdd).setPreNod(forwardState.getOurShape().getTop());
    LinkText rightmostC = new LinkText("c", rightmostText);
    rightmostText.addText(rightmostC);
    rightmostC.setPreNod(rightmostAdd);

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
