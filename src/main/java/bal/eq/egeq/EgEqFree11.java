/*
 * Example step that goes forward to EgEqFree12. It enters 1/2 ln(1 + y^2) into the open shape's
 * top balloon, runs clickDashed(3), and focuses the line link of our shape's top balloon.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.ChainState;
import bal.EgState;
import bal.FreeState;

public class EgEqFree11
    extends ChainState
    implements EgState {

    EgEqFree11(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree11 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree11( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree12( this );
        ChainShape chainShape =
            (ChainShape)forwardState
                .getOpenShape();
        // Unlike EgEqFree10, this step writes into the open shape rather than our shape, and the
        // click uses index 3 rather than 2.
        inputText(
            "1/2 ln(1 + y^2)",
            (ChainBalloon) chainShape.getTop() );
        chainShape.clickDashed(3);
        // Focus lands on the line link, not on the balloon itself; EgEqFree13 does the same.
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
