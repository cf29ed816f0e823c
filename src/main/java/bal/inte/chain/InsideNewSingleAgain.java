/*
 * A retry state that shares every part of InsideNewSingle's input handling and differs only in the
 * prompt shown. It is reached when a rewritten expression fails its equals link.
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

/**************************************************************************************/

public class InsideNewSingleAgain extends InsideNewSingle {
  /************************************************************************************/

  public InsideNewSingleAgain(Diagram diagram) {
    super(diagram);
  }

  public InsideNewSingleAgain(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "InsideNewSingleAgain " + getSerialNumber();
  }

  public FreeState newInstance() {
    return new InsideNewSingleAgain(this);
  }

  /**************************************************************************************/

  public void stateGoLive() {
    super.stateGoLive();
    // This must come after super.stateGoLive(), which sets the ordinary prompt that this line
    // replaces.
    panel.setBoxText("Try this step again?");
  }
} // end class
