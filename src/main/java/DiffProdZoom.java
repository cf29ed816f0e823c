/**
 * State for a zoomed-in product-rule shape during differentiation. Message 7 advances the cycle of
 * the ProdBalloon behind the focussed ZoomBalloon and refills its parts. Message 8 switches the
 * lines of the successor shape, message 9 zooms back out to DiffProdInProgress, and message 12
 * stores text in the focussed ZoomBalloon. Each of these four branches builds a new forward state
 * and calls goLive(this), while message 0 goes to the mouse handler.
 */
public class DiffProdZoom extends ProdState
{

    DiffProdZoom(FreeState s)
    {
        super(s);
    }

    @Override
    public String toString()
    {
        return "diffProdZoom" + getSerialNumber();
    }

    public boolean isZoomedIn()
    {
        // Always true in this class, marking this state as zoomed in.
        return true;
    }

    public FreeState newInstance()
    {
        return new DiffProdZoom(this);
    }

    @Override
    public void stateGoLive()
    {
        super.stateGoLive();
        panel.setBoxText("Zooming into the product-rule shape can be useful when doing integration by parts. In each of the two larger, lower balloons of the shape, the smaller balloon which is a derivative of one above is joined to it by a straight line, while the other one (left unchanged on the way down) is not so joined, and just floats. Use the table of standard integrals (or, if necessary, open another Differentiation Wizard) to find suitable expressions for the lower Balloons.");
        diffGoLive();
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
            // This branch needs a ZoomBalloon focus. It reaches the ProdBalloon through the
            // successor of that balloon's ballo, advances it with cycle(), and passes the new
            // cycle value to eatParts.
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
            // Zooming out calls the same zoom() on the new DiffProdInProgress shape that zooming
            // in used. A ZoomBalloon successor is replaced by its ballo, and any other type leaves
            // the focus unset.
            forwardState = new DiffProdInProgress(this);
            ((ProdShape) forwardState.getOurShape()).zoom();
            Object s = ((MapFace) getFocussedObject()).getSuccessor();
            if (s instanceof LineLink | s instanceof ProdBalloon)
            {
                forwardState.setFocussedObject(s);
            } else if (s instanceof ZoomBalloon)
            {
                forwardState.setFocussedObject(((ZoomBalloon) s).getBallo());
            }
            forwardState.goLive(this);
        } else if (msg == 12)
        {
            // The shape is checked only when the focus is a ZoomBalloon; any other focus leaves
            // the trail.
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
            // Only the shape of the zoom balloon is revalidated. A valid shape leads to one of two
            // zoom-out states, depending on whether another diff shape follows; an invalid one
            // stays zoomed.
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
            // b is blocked only after revalidate() has run with it unblocked.
            b.setTextBlock(true);
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        } else if (msg == 8)
        {
            // A null focus is allowed here and carried over as null; switchLines acts on the
            // successor of our shape, not on our shape.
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
