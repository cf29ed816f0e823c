/*
 * A retry version of InsideNowDiff that keeps the same receive() handling and changes only the
 * prompt, which suggests the table of standard results or a differentiation wizard.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

/************************************************************************************/

public class InsideNowDiffAgain extends InsideNowDiff {
  /**********************************************************************************/

  public InsideNowDiffAgain(Diagram diagram) {
    super(diagram);
  }

  public InsideNowDiffAgain(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "InsideNowDiffAgain " + getSerialNumber();
  }

  public FreeState newInstance() {
    return new InsideNowDiffAgain(this);
  }

  /**********************************************************************************/

  public void stateGoLive() {
    // Like its parent's stateGoLive, this one sets the text and calls diffGoLive directly.
    panel.setBoxText("Try this step again. Consult the table of standard integrals/derivatives or, if necessary, start a differentiation wizard.");
    diffGoLive();
  }
} // end class
