/*
 * Last step of the example chain. goForward does nothing, and stateGoLive only runs the inherited
 * setup, without the forward-button call made in EgEqFree through EgEqFree14.
 */
package bal.eq.egeq;

import bal.ChainState;
import bal.EgState;
import bal.FreeState;

public class EgEqFree15
    extends ChainState
    implements EgState {

    EgEqFree15(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree15 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree15( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
    }

    public void goForward() {
    }

    /**
     * Only keys 0, 23 and 24 have any effect here.
     */
    public void receive( int key ) {
        switch( key ) {
        case 0:
            diffReceiveMouse();
            break;

        case 23:
            doTabForWizard();
            break;

        case 24:
            doBackTabForWizard();
            break;
        }
    }

}
