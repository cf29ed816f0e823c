/*
 * Shared base for the Equation Wizard states; it adds only the two ChainState constructors.
 */
package bal.eq;

import bal.ChainState;
import bal.Diagram;
import bal.FreeState;

public class EqState extends ChainState {

    public EqState(Diagram diagram ) {
        super(diagram);
    }

    EqState(FreeState copyMe) {
        super(copyMe);
    }
}
