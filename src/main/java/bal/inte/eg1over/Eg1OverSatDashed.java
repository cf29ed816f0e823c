package bal.inte.eg1over;

import bal.Ball;
import bal.Balloon;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.SatisfiedDashed;

 public class Eg1OverSatDashed extends SatisfiedDashed implements EgState {
	Eg1OverSatDashed(FreeState state)
	 {super(state);}

	public String toString() {return "Eg1OverSatDashed "+getSerialNumber();}
	public FreeState newInstance() {return new Eg1OverSatDashed(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();
	 Ball.setForwardButtEnabled(true);

	 panel.setGreenString1("... re-written, with tan(t) only in the dashed balloons, so the dashed line goes green.");

	 panel.setGreenString2("Finally we write the answer in terms of x, directly above the balloon we started at...");
	}

 	public void goForward()
	{
	 // The last step works on the successor of this shape's pre-shape, the shape we started at;
	 // its top gets the answer in x, and focus goes to the line under it.
	 forwardState = new Eg1OverNowTry(this);
	 forwardState.setOurShape(getOurShape().getPreShape().getSuccessor());
	 Balloon top = forwardState.getOurShape().getTop();
	 top.eat(true, "atan(x)/2 + x/(2(1 + x^2))", null);
	 top.setTextBlock(false);
	 forwardState.setFocussedObject(top.getLineLink());
 	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

  public void receive(int msg)
  {if(msg == 0) diffReceiveMouse();}
}
