/*
 * Example step that goes forward to EgEqFree4 and adds a second chain shape. It lowers the main
 * line by 50. It places a new ChainShape 85 below its starting top bound, at left bound 45, the
 * same left bound WelcomeEq gives the first chain shape, and makes it our shape. The new shape
 * becomes the open shape's pre-shape, and map links are created between the two shapes using the
 * open shape's sub-variable. Focus goes to balloon 1 of the new shape.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.ChainState;
import bal.EgState;
import bal.FreeState;
import bal.LineThing;

import java.awt.geom.Point2D;

public class EgEqFree3
    extends ChainState
    implements EgState {

    EgEqFree3(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree3 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree3( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree4( this );
        LineThing lt = (LineThing)
                forwardState.getMainLineShape()
                    .getLineStack()
                    .get(0);
        Point2D lp = lt.getLeftPoint();
        Point2D rp = lt.getRightPoint();
        // Both ends move down by 50, so the line stays level. For example, a line at 230 after
        // EgEqFree1 moves to 280.
        lp.setLocation(
            lp.getX(),
            lp.getY() + 50.0);
        rp.setLocation(
            rp.getX(),
            rp.getY() + 50.0);
        ChainShape chainShape =
            new ChainShape( panel );
        // The new shape is pushed onto the shape stack and made our shape before its bounds are
        // set.
        forwardState.getShapeStack().push(
            chainShape );
        forwardState.setOurShape( chainShape);
        chainShape.setTopBound( chainShape.
                              getTopBound() +
                                    85.0f );
        chainShape.setLeftBound( 45.0f );
        // The pre-shape link between the two chain shapes is set before createMapLinks is called.
        forwardState.getOpenShape().setPreShape(
                     chainShape );
        ChainShape openShape =
                (ChainShape)
                    forwardState
                        .getOpenShape();
        // The name comes from the open shape's left-bottom balloon; EgEqFree2 called
        // setSubVari("y") on this shape. The same name is passed for both shapes, with true for
        // the new shape and false for the open one.
        String subVari =
                ((ChainBalloon)
                    openShape.getLeftBottom())
                        .getSubVari();
        createMapLinks(
                chainShape,
                subVari,
                true,
                openShape,
                subVari,
                false,
                forwardState );
        // Balloon 1 of the new shape takes focus; EgEqFree4 fills it with y^2.
        forwardState
            .setFocussedObject(
                forwardState
                    .getOurShape()
                    .getBalloon(1));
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
