package bal.inte.eg1over;

import bal.Ball;
import bal.ChainBalloon;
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

	 panel.setGreenString1("... integrated directly, in terms of t.");

	 panel.setGreenString2("With sin(2t) = 2tan(t) / (1 + tan(t)^2), we re-write this in terms of tan(t), at the top of the chain-rule shape...");
 	}

 	public void goForward()
	{
 	 forwardState = new Eg1OverSatDashed(this);
   // The next state works on the shape after its open shape.
   forwardState.setOurShape(forwardState.getOpenShape().getNextShape());
   // now enter what the user would have entered: the chain balloon writes it with x = tan(t),
   // tan(t) showing only in the dashed balloons. Focus goes to the dashed line it makes valid.
   inputText("atan(x)/2 + x/(2(1 + x^2))", (ChainBalloon)forwardState.getOurShape().getTop());
  	forwardState.setFocussedObject(forwardState.getOurShape().getTop().getLineLink());
  	panel.setInputType(0);

 	 forwardState.goLive(this);
 	}

  public void receive(int msg)
  {if(msg == 0) diffReceiveMouse();}
}//end of Eg1OverReWrite
