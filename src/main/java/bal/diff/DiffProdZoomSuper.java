/*
 * Shared handling for a zoomed-in product-rule state in differentiation, following the same
 * message branches as DiffProdZoom. Only messages 0, 7, 8 and 12 change anything here, and each of
 * 7, 8 and 12 builds a new forward state, resets the panel input type and request to 0, and calls
 * goLive(this). Text for the focussed ZoomBalloon is stored, and the zoomed shape is revalidated
 * to choose between staying zoomed and one of two zoom-out states.
 */
package bal.diff;

import bal.Ball;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ShapeChild;
import bal.ZoomBalloon;
import bal.FreeState;
import bal.ProdState;

public class DiffProdZoomSuper extends ProdState
{

    DiffProdZoomSuper(FreeState s)
    {
        super(s);
    }

    @Override
    public void stateGoLive()
    {
        super.stateGoLive();
    }

    @Override
    public void receive(int msg)
    {
        if (msg == 0)
        {
            System.out.println("DiffProdZoom.receive(0)");
            diffReceiveMouse();
        } else if (msg == 7)
        {
            // The focus must be a ZoomBalloon. The ProdBalloon behind it is reached through its
            // ballo's successor, and eatParts receives the cycle value left by cycle().
            forwardState = new DiffProdZoom(this);
            forwardState.setFocussedObject(((ZoomBalloon) getFocussedObject()).getSuccessor());
            ProdBalloon b = (ProdBalloon) ((ZoomBalloon) getFocussedObject()).getBallo().getSuccessor();
            System.out.println("cycle:" + b.getCycle());
            b.cycle();
            System.out.println("cycle:" + b.getCycle());
            System.out.println("b.partStrings size = " + b.getPartStrings().size());
            b.eatParts(b.getCycle());
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        } else if (msg == 9)
        {
        } else if (msg == 12)
        {
            // The shape is only checked when the focus is a ZoomBalloon. Text for any
            // other balloon leaves the trail.
            if (!(getFocussedObject() instanceof ZoomBalloon && ((ShapeChild) getFocussedObject()).getShape() == getOurShape()))
            {
                forwardState = new LeaveDiffTrail(this);
                carryFocus();
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
                return;
            }
            ZoomBalloon b = (ZoomBalloon) getFocussedObject();
            b.eat(true, Ball.getFieldText(), null);
            b.setTextBlock(false);
            // A valid zoomed shape zooms out, to the complete state when no diff shape follows and
            // to the continue state otherwise; an invalid one stays in DiffProdZoom.
            if (((ProdShape) b.getShape()).revalidate())
            {

                if (getNextDiffShape() == null) // this is the last of the prod-rule shapes 
                {
                    forwardState = new NowZoomOutDiffProdComplete(this);
                    System.out.println("forwardState = " + forwardState.toString());
                } else
                {
                    forwardState = new NowZoomOutDiffProdContinue(this);
                }
            } else
            {
                forwardState = new DiffProdZoom(this);
            }
            carryFocus();
            b.setTextBlock(true);
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        } else if (msg == 8)
        {
            // A null focus is carried over as null, and switchLines is called on the successor of
            // our shape.
            forwardState = new DiffProdZoom(this);
            ShapeChild s = (ShapeChild) getFocussedObject();
            if (s == null)
                forwardState.setFocussedObject(null);
            else
                forwardState.setFocussedObject(s.getSuccessor());
            ((ProdShape) getOurShape().getSuccessor()).switchLines();
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        }
    }
}
