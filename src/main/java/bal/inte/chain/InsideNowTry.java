/*
 * The closing state of a chain-rule integration. It reuses SatisfiedDashed's behaviour and only
 * replaces the prompt with a completion message that invites the user to inspect the links.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

/**************************************************************************************/

public class InsideNowTry extends SatisfiedDashed {
  /************************************************************************************/

  public InsideNowTry(Diagram diagram) {
    super(diagram);
  }

  public InsideNowTry(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "InsideNowTry " + getSerialNumber();
  }

  public FreeState newInstance() {
    return new InsideNowTry(this);
  }

  /**************************************************************************************/

  public void stateGoLive() {
    // The parent's stateGoLive runs first, and the box text set here then overrides any text it
    // set.
    super.stateGoLive();
    panel.setBoxText("That completes the present problem. Clicking on the various equals signs and " +
    "balloon-linking lines should (if enough of them are green) provide an intuitive " +
    "validation of this full integral. You may also like to see which sub-sets of " +
    "these green links will convert to a normal written working.");
    diffGoLive();
  }
} // end class
