/*
 * Example step that goes forward to EgEqFree14. It eats 2 atan(x) into our shape's top balloon,
 * clears that balloon's text block, and focuses the balloon's line link.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainState;
import bal.EgState;
import bal.FreeState;

public class EgEqFree13
    extends ChainState
    implements EgState {

    EgEqFree13(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree13 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree13( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree14(this);
        // eat with true and a null third argument is the same call WelcomeEq uses for preset
        // balloon text. In both places setTextBlock(false) follows the eat.
        forwardState.getOurShape().getTop().eat(
            true,
            "2 atan(x)",
            null );
        forwardState.getOurShape().getTop().setTextBlock(false);
        // The line link is focused here; EgEqFree14 then clears focus before adding the links.
        forwardState
            .setFocussedObject(
                forwardState
                    .getOurShape()
                    .getTop()
                    .getLineLink() );
        panel.setInputType( 0 );
        forwardState.goLive( this );
    }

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
