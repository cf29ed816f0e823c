 /**
  * Going forward builds EgDiffProdZoom5, focuses sub-balloon 0 of its right-bottom balloon, writes
  * "x" into it and makes the state live.
  */
 public class EgDiffProdZoom4 extends DiffProdZoom {
 EgDiffProdZoom4(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffProdZoom4 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffProdZoom4(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 EgDiffProdZoom5 diffProdZoom5State = new EgDiffProdZoom5(this);
	 forwardState = diffProdZoom5State;

 	 forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(0));

	 // Fills the right-bottom sub-balloon the previous step focused.
	 forwardState.getOurShape().getRightBottom().getSubBalloon(0).eat(true,"x", null);
	 forwardState.getOurShape().getRightBottom().getSubBalloon(0).setTextBlock(false);

	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
