/*
 * First step of the worked equation example. Going forward builds an EgEqFree1 successor. It
 * pushes a text shape with the starting equation onto the successor's shape stack, places it at
 * (444.4, 60) and makes the successor live. Each later EgEqFree step follows the same pattern:
 * build the next state, edit its shapes, then call goLive.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.TextShape;
import bal.TextState;

public class EgEqFree
    extends TextState
    implements EgState {

    EgEqFree(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree( this );
    }

    /**
     * Each step enables the forward button after the inherited setup, so goForward can be reached.
     */
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    /**
     * The text shape is pushed onto forwardState's stack before goLive, so the shape is already
     * present when that state becomes current.
     */
    public void goForward() {
        forwardState = new EgEqFree1( this );
        forwardState.getOurShape();
        TextShape textShape = new TextShape(
                              panel,
                              "y(1 + x^2) dy/dx = 2(1 + y^2)",
                              Ball.getFa() );
        forwardState.getShapeStack().push( textShape );
        textShape.setLeftBound(444.4f);
        textShape.setTopBound(60.0f);
        // Input type 0 is set just before every forward state in this chain goes live.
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
