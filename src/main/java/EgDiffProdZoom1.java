 /**
  * Going forward builds EgDiffProdZoom2 and focuses sub-balloon 1 of its left-bottom balloon. No
  * text is written, so that balloon is left for the next step to fill.
  */
 public class EgDiffProdZoom1 extends DiffProdZoom {
 EgDiffProdZoom1(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffProdZoom1 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffProdZoom1(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
  	EgDiffProdZoom2 diffProdZoom2State = new EgDiffProdZoom2(this);
  	forwardState = diffProdZoom2State;

 	 forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom().getSubBalloon(1));

 	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
