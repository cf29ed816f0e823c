 /**
  * Going forward builds EgDiffProdZoom4 and moves focus across to sub-balloon 0 of the
  * right-bottom balloon. It writes nothing there.
  */
 public class EgDiffProdZoom3 extends DiffProdZoom {
 EgDiffProdZoom3(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffProdZoom3 "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffProdZoom3(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

	public void goForward()
	{
	 EgDiffProdZoom4 diffProdZoom4State = new EgDiffProdZoom4(this);
	 forwardState = diffProdZoom4State;

 	 forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom().getSubBalloon(0));

	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}
