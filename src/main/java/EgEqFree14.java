/**
<P>
One step of the free-form example of separating the variables.
*/

public class EgEqFree14 extends ChainState
{

EgEqFree14(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqFree14 " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqFree14(this); }

/* Arrive here from EgEqFree13 on click of Forward button. */

public void stateGoLive()
{
  super.stateGoLive();
  
  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree15(this);
                 
/* we don't want to focus it on anything here - just leave in the ForwardText */

forwardState.setFocussedObject(null);

// append " + c" to the forward text of the top balloon
ForwardText fText = (ForwardText) forwardState.getOurShape().getTop().getForwardText();

// " + c" is appended as two linked pieces: the add sign's pre-node is the top balloon, and "c" has
// the add sign as its pre-node.
LinkTextAdd lTextAdd = new LinkTextAdd(fText);
fText.addText(lTextAdd);
lTextAdd.setPreNod(forwardState.getOurShape().getTop());

LinkText lText = new LinkText("c", fText);
fText.addText(lText);
lText.setPreNod(lTextAdd);


  // Focus was set to null above, so only the forward text is left to act on.
  panel.setInputType(0);
  forwardState.goLive(this);
}

public void receive(int message)
{
  if (message == 0)
  {
    diffReceiveMouse();
  }
}


}
