/*
 * Example step that goes forward to EgEqFree6. It eats 2y into our shape's right-bottom balloon,
 * unblocks that balloon, and moves focus to the left-bottom balloon.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainState;
import bal.EgState;
import bal.FreeState;

public class EgEqFree5
    extends ChainState
    implements EgState {

    EgEqFree5(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree5 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree5( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree6( this );
        // eat comes before setTextBlock(false), the same order used for every preset balloon in
        // these steps.
        forwardState
            .getOurShape()
            .getRightBottom()
                .eat(
                    true, "2y", null );
        forwardState
            .getOurShape()
            .getRightBottom()
                .setTextBlock(false);
        // Focus then goes to the left-bottom balloon, the remaining open balloon of our shape.
        forwardState
            .setFocussedObject(
                forwardState
                    .getOurShape()
                    .getLeftBottom());
        panel.setInputType( 0 );
        forwardState.goLive( this );
    }

    /**
     * Keys other than 0, 23 and 24 are ignored, as in every other EgEqFree step.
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
