 /**
  * First zoom step. Going forward builds EgDiffProdZoom1, focuses sub-balloon 0 of its left-bottom
  * balloon, writes "1" there and makes the state live.
  */
 public class EgDiffProdZoom extends DiffProdZoom{
 EgDiffProdZoom(FreeState state)
	 {super(state);}

	public String toString() {return "EgDiffProdZoom "+getSerialNumber();}
	public FreeState newInstance() {return new EgDiffProdZoom(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	 }

	public void goForward()
	{
 	 forwardState = new EgDiffProdZoom1(this);
 	 // Focus is set before the text is written; both calls reach the same sub-balloon through the
 	 // new state's shape.
 	 forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom().getSubBalloon(0));

 	 forwardState.getOurShape().getLeftBottom().getSubBalloon(0).eat(true,"1", null);
	 forwardState.getOurShape().getLeftBottom().getSubBalloon(0).setTextBlock(false);

	 panel.setInputType(0);
 	 forwardState.goLive(this);

	}//end of goForward

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}//end of class EgDiffProdZoom
