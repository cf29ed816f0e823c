package bal.inte.eg1over;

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
	}

 	public void goForward()
	{
	 // No new state is built here. The forwardState already held is pointed at the successor of
	 // this shape's pre-shape.
	 forwardState.setOurShape(getOurShape().getPreShape().getSuccessor());
	 forwardState.setFocussedObject(forwardState.getOurShape().getTop());
 	 panel.setInputType(0);
 	 forwardState.goLive(this);
	}

  public void receive(int msg)
  {if(msg == 0) diffReceiveMouse();}
}
