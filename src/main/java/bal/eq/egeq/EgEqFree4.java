/*
 * Example step that goes forward to EgEqFree5. It enters y^2 into balloon 1 of our shape, which is
 * the chain shape EgEqFree3 set as our shape, then moves focus to that shape's right-bottom
 * balloon.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainState;
import bal.EgState;
import bal.FreeState;
import bal.YolkBalloon;

public class EgEqFree4
    extends ChainState
    implements EgState {

    EgEqFree4(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree4 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree4( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree5( this );
        // The text goes into the balloon EgEqFree3 focused. It is cast to YolkBalloon, as
        // EgEqFree2 does with balloon 1 of the open shape.
        inputText(
            "y^2",
            (YolkBalloon)
                forwardState
                    .getOurShape()
                    .getBalloon(1) );
        // Focus moves to the right-bottom balloon, where EgEqFree5 then eats 2y.
        forwardState
            .setFocussedObject(
                forwardState
                    .getOurShape()
                    .getRightBottom() );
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
