 public class EgDiffProdZoom2 extends DiffProdZoom {
 EgDiffProdZoom2(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffProdZoom2 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffProdZoom2(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	/**
	 * Going forward builds EgDiffProdZoom3, focuses sub-balloon 1 of its left-bottom balloon,
	 * fills it with "sin(x)", sets input type 0 and makes it live.
	 */
	public void goForward()
	{
	 EgDiffProdZoom3 diffProdZoom3State = new EgDiffProdZoom3(this);
	 forwardState = diffProdZoom3State;

 	 forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom().getSubBalloon(1));

	 // Fills the sub-balloon that the previous step only focused.
	 forwardState.getOurShape().getLeftBottom().getSubBalloon(1).eat(true,"sin(x)", null);
	 forwardState.getOurShape().getLeftBottom().getSubBalloon(1).setTextBlock(false);

	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
