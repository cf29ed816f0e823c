package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.GoodNowReWrite;

 public class Eg1OverReWrite extends GoodNowReWrite implements EgState
{
	Eg1OverReWrite(FreeState state)
	 {super(state);}

	public String toString() {return "Eg1OverReWrite "+getSerialNumber();}
	public FreeState newInstance() {return new Eg1OverReWrite(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
	 Ball.setForwardButtEnabled(true);
 	}

 	public void goForward()
	{
 	 forwardState = new Eg1OverSatDashed(this);
   // The next state works on the shape after its open shape.
   forwardState.setOurShape(forwardState.getOpenShape().getNextShape());
  	forwardState.setFocussedObject(forwardState.getOurShape().getTop());
  	panel.setInputType(0);

 	 forwardState.goLive(this);
 	}

  public void receive(int msg)
  {if(msg == 0) diffReceiveMouse();}
}//end of Eg1OverReWrite
