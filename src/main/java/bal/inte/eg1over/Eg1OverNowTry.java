package bal.inte.eg1over;

import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideNowTry;

/**
 * Last step of the example: the answer in x stands above the integrand. It has no forward state,
 * so Forward stays off.
 */
 public class Eg1OverNowTry extends InsideNowTry implements EgState {
	Eg1OverNowTry(FreeState state)
	 {super(state);}

	public String toString() {return "Eg1OverNowTry "+getSerialNumber();}
	public FreeState newInstance() {return new Eg1OverNowTry(this);}

	public void stateGoLive()
	{
	 super.stateGoLive();

	 panel.setGreenString1("... the answer, in terms of x.");

	 panel.setGreenString2("Now try working through the Wizard yourself - perhaps choose from 'Try these yourself' in the file menu.");
	}

  public void receive(int msg)
  {if(msg == 0) diffReceiveMouse();}
}
