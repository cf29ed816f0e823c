/*
 * Second step of the example. Going forward to EgEqFree2 adds the rearranged equation as a text
 * shape at (429, 90), just below and left of the first one at (444.4, 60). It also lowers the main
 * line by 30 and the open shape by 35, then makes EgEqFree2 live.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.LineThing;
import bal.TextShape;
import bal.TextState;

import java.awt.geom.Point2D;

public class EgEqFree1
    extends TextState
    implements EgState {

    EgEqFree1(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree1 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree1( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree2(this);
        TextShape textShape =
            new TextShape(
                panel,
                "y / (1 + y^2) dy/dx = 2 / (1 + x^2)",
                Ball.getFa() );
        forwardState.getShapeStack().push( textShape );
        textShape.setLeftBound(429.0f);
        textShape.setTopBound(90.0f);
        // Both ends of the first LineThing are moved down by the same 30, so the line stays level.
        // For example, a line at y = 200 moves to y = 230.
        LineThing lt = (LineThing)
                forwardState.getMainLineShape()
                    .getLineStack()
                    .get(0);
        Point2D lp = lt.getLeftPoint();
        Point2D rp = lt.getRightPoint();
        lp.setLocation(
            lp.getX(),
            lp.getY() + 30.0);
        rp.setLocation(
            rp.getX(),
            rp.getY() + 30.0);
        // The open shape drops by 35, five more than the line, so it moves down together with the
        // line and the new text.
        forwardState.getOpenShape().setTopBound(
            forwardState.getOpenShape().getTopBound()+35.0f);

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
