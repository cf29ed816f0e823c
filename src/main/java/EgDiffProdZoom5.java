 /**
  * Going forward builds EgDiffProdZoom6 and focuses sub-balloon 1 of its right-bottom balloon,
  * leaving it empty for the next step.
  */
 public class EgDiffProdZoom5 extends DiffProdZoom {
 EgDiffProdZoom5(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffProdZoom5 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffProdZoom5(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 EgDiffProdZoom6 diffProdZoom6State = new EgDiffProdZoom6(this);
	 forwardState = diffProdZoom6State;

 	 forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(1));

	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
