/*
 * Example step that fills in the chain shape. Going forward builds EgEqFree11 and writes 1/2 ln(1
 * + u) into the top balloon of its our shape. It then runs clickDashed(2) and focuses the open
 * shape's top before making EgEqFree11 live.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.ChainState;
import bal.EgState;
import bal.FreeState;

public class EgEqFree10
    extends ChainState
    implements EgState {

    EgEqFree10(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree10 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree10( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree11( this );
        ChainShape chainShape =
            (ChainShape)forwardState
                .getOurShape();
        forwardState.setOurShape( chainShape );
        // inputText is called on this state but targets a balloon of the successor's shape.
        inputText(
            "1/2 ln(1 + u)",
            (ChainBalloon) chainShape.getTop() );
        // clickDashed(2) runs only after the text is in the top balloon, so it acts on the filled
        // balloon.
        chainShape.clickDashed(2);
        forwardState
            .setFocussedObject(
                forwardState
                    .getOpenShape()
                    .getTop() );
        panel.setInputType( 0 );
        forwardState.goLive( this );
    }

    /**
     * Keys other than 0, 23 and 24 are ignored.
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
