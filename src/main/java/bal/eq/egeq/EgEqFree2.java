/*
 * Example step that goes forward to EgEqFree3 and fills the open chain shape. Balloons 0 and 3
 * become text-blocked, and t^2 and y / (1 + y^2) go into balloons 1 and 0. The sub-variable is set
 * to y and clickDashed(3) runs. The plain shape after the chain then gets 2 / (1 + x^2) in its
 * bottom balloon, and its top balloon is blocked.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.ChainState;
import bal.EgState;
import bal.FreeState;
import bal.PlainShape;
import bal.YolkBalloon;

public class EgEqFree2
    extends ChainState
    implements EgState {

    EgEqFree2(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree2 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree2( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree3( this );
        ChainShape chainShape =
            (ChainShape)forwardState
                .getOpenShape();
        chainShape.getBalloon(0)
            .setTextBlock(true);
        chainShape.getBalloon(3)
            .setTextBlock(true);
        // Balloon 1 is passed as a YolkBalloon and balloon 0 as a ChainBalloon to inputText.
        inputText( "t^2", (YolkBalloon)
                chainShape.getBalloon(1) );
        inputText( "y / (1 + y^2)",
            (ChainBalloon)
                chainShape.getBalloon(0) );
        // setSubVari and clickDashed(3) run after both inputs, so they see the new balloon text.
        chainShape.setSubVari("y");
        chainShape.clickDashed(3);
        // The right-hand side goes into the plain shape's bottom balloon and is unblocked. Its top
        // balloon is blocked instead.
        PlainShape pShape =
                (PlainShape)chainShape.getNextShape();
        pShape.getBottom().eat(
                true,
                "2 / (1 + x^2)",
                null );
        pShape.getBottom().setTextBlock(false);
        pShape.getTop().setTextBlock(true);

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
