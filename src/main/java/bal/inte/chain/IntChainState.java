/*
 * A common base for this package's chain-rule integration states. It adds nothing to ChainState
 * except a fixed toString, which most subclasses override to append a serial number.
 */
package bal.inte.chain;

import bal.ChainState;
import bal.Diagram;
import bal.FreeState;

/**************************************************************************************/

public class IntChainState extends ChainState {
  /************************************************************************************/

  public IntChainState(Diagram diagram) {
    super(diagram);
  }

  public IntChainState(FreeState freeState) {
    super(freeState);
  }

  public String toString() {
    return "IntChainState";
  }
}
