 /**
  * Last zoom step. Going forward builds an EgNowZoomOutDiffProdContinue state, focuses sub-balloon
  * 1 of its right-bottom balloon and writes "cos(x)" into it. The state then goes live.
  */
 public class EgDiffProdZoom6 extends DiffProdZoom {
 EgDiffProdZoom6(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffProdZoom6 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffProdZoom6(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 //-----------------------zoom back out
	 EgNowZoomOutDiffProdContinue diffProdZoomContinueState =
	 					new EgNowZoomOutDiffProdContinue(this);
	 forwardState = diffProdZoomContinueState;

   forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(1));

	 //give final answer to cos(x) directly
	 forwardState.getOurShape().getRightBottom().getSubBalloon(1).eat(true,"cos(x)", null);
	 // Text is written after focus is set, as in the earlier zoom steps.
	 forwardState.getOurShape().getRightBottom().getSubBalloon(1).setTextBlock(false);

	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
