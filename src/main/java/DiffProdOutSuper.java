/**
 * Drives a product-rule shape during differentiation. Message 9 zooms in, message 12 stores typed
 * text in the focussed ProdBalloon and advances, message 0 goes to the mouse handler, and any
 * other message leaves the trail. After text is stored, revalidate() decides between moving on and
 * staying in DiffProdInProgress. In both cases the successor of the filled balloon is the
 * ProdBalloon for the third part, which is processed and started at cycle 1.
 */
public class DiffProdOutSuper extends ProdState
{

    DiffProdOutSuper()
    {
    }

    DiffProdOutSuper(FreeState s)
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
        panel.getPressedPoint();
        // Zooming resets our shape's cycle to 1, builds a DiffProdZoom and calls zoom() on that
        // state's shape. Focus becomes the successor when it is a LineLink, or its sub-balloon 0
        // when it is a ProdBalloon; for any other type it is left unset.
        if (msg == 9)
        {
            ((ProdShape) getOurShape()).setCycle(1);
            forwardState = new DiffProdZoom(this);
            ((ProdShape) forwardState.getOurShape()).zoom();
            Object s = ((MapFace) getFocussedObject()).getSuccessor();
            if (s instanceof LineLink)
                forwardState.setFocussedObject(s);
            else if (s instanceof ProdBalloon)
                forwardState.setFocussedObject(((ProdBalloon) s).getSubBalloon(0));
            forwardState.goLive(this);
        } // this should only happen if display.inputText() received a balloon not in our set (wrong balloon for type of expression) 
        else if (msg == 12)
        {
            // Text for a balloon of another shape ends the product stage and moves to
            // LeaveDiffTrail.
            if (((ShapeChild) getFocussedObject()).getShape() != getOurShape())
            {
                forwardState = new LeaveDiffTrail(this);
                forwardState.setFocussedObject(((ShapeChild) getFocussedObject()).getSuccessor());
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
                return;
            }
            ProdBalloon b = (ProdBalloon) getFocussedObject();
            b.eat(true, Ball.getFieldText(), null);
            // b stays unblocked while revalidate() runs and is blocked again only at the end of
            // this branch.
            b.setTextBlock(false);
            if (getOurShape().revalidate())
            {
                if (getNextDiffShape() == null)
                {
                    forwardState = new NowCompleteDiff(this);
                    System.out.println("forwardState = " + forwardState.toString());
                } else
                {
                    forwardState = getNextDiffShape().getNewDiffState(this);
                    forwardState.setOurShape(getNextDiffShape().getSuccessor());
                }
                System.out.println("forwardState = " + forwardState.toString());
                // When the shape is valid, focus moves to the successor of the right-bottom
                // balloon's line link, whichever next state was chosen.
                forwardState.setFocussedObject(getOurShape().getRightBottom().getLineLink().getSuccessor());
                // move focus to second fac which is child of the ballon to the right of this balloon (if the second fac is a ball)
                // and set off second round in cycle 
                ProdBalloon thirdPart = (ProdBalloon) b.getSuccessor();
                thirdPart.processProduct();
                thirdPart.setCycle(1);
                thirdPart.eatParts(1);
            } else // cycle mode
            {
                forwardState = new DiffProdInProgress(this);
                // step forward to third one - if any third one is direct child of this balloon... else leave  
                ProdBalloon thirdPart = (ProdBalloon) b.getSuccessor();
                thirdPart.processProduct();
                thirdPart.setCycle(1);
                thirdPart.eatParts(1);
                // The non-short-circuit | tests all three balloons. b is unblocked at this point,
                // so if b is one of balloons 0 to 2, only the other balloons' blocks count; any
                // block sends focus to the third part.
                if (getOurShape().getBalloon(0).isTextBlocked() | getOurShape().getBalloon(1).isTextBlocked() | getOurShape().getBalloon(2).isTextBlocked())
                {
                    forwardState.setFocussedObject(thirdPart);
                } else
                {
                    forwardState.setFocussedObject(getOurShape().getRightBottom().getLineLink().getSuccessor());
                }
            }
            b.setTextBlock(true);
            panel.setRequested(0);
            forwardState.goLive(this);
        } else
        {
            // Message 0 and the fallback to LeaveDiffTrail work as in DiffChainSuper.
            if (msg == 0)
            {
                System.out.println("1");
                diffReceiveMouse();
            } else
            {
                System.out.println("DiffProdOutSuper.receive(int) deferring up");
                forwardState = new LeaveDiffTrail(this);
                forwardState.setFocussedObject(((ShapeChild) getFocussedObject()).getSuccessor());
                panel.setInputType(0);
                forwardState.goLive(this);
            }
        }
    }
}
