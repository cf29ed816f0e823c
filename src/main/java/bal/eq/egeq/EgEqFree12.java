/*
 * Example step that goes forward to EgEqFree13. It makes the shape after the open shape the new
 * our shape and focuses that shape's top balloon. No text is entered at this step.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainState;
import bal.EgState;
import bal.FreeState;

public class EgEqFree12
    extends ChainState
    implements EgState {

    EgEqFree12(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree12 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree12( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree13( this );
        // Our shape has to be reassigned before the focus line calls getOurShape. Otherwise focus
        // would land on the old shape's top.
        forwardState.setOurShape(
            forwardState
                .getOpenShape()
                .getNextShape() );
        forwardState
            .setFocussedObject(
                forwardState
                    .getOurShape()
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
