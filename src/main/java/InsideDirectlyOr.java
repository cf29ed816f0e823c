/**
 * Wizard step after a new inner expression appears; it offers to integrate it directly, to use
 * another rule shape, or to simplify with a plain shape. Text in the top balloon is checked by
 * revalidating the whole shape: success leads to GoodNowReWrite with the next shape's top seeded
 * with the entry, and failure leads to NearlyReWrite. Codes 3, 4 and 14 start product-rule,
 * chain-rule or plain-shape branches that hang from the successor of the current shape.
 * prepareReWrite prepares the plain-shape branch, and resuming from here yields GoodNowReWrite.
 */
public class InsideDirectlyOr extends IntChainState {

    InsideDirectlyOr(Diagram ourDiagram) {
        super(ourDiagram);
    }

    InsideDirectlyOr(FreeState otherState) {
        super(otherState);
    }

    public String toString() { return "InsideDirectlyOr " + this.getSerialNumber(); }

    public FreeState newInstance() {
        return new InsideDirectlyOr(this);
    }

    public void stateGoLive() {
        super.stateGoLive();
        panel.setBoxText("Good. Can you integrate this latest balloon directly?"
            + " If so, enter an expression to go in the empty balloon above. "
            + "Otherwise, you could choose one of the two 'rule' shapes, again. "
            + "Or, if you want to simplify the expression, select another plain-shape.");
        diffGoLive();
    }

    public State getResumeState(FreeState otherState) {
        return new GoodNowReWrite(otherState);
    }

    /**
     * Builds a plain shape for newState below the successor of the current shape, with equals
     * links on its top and left bottom. The top's link points back to the top of the shape after
     * newState's open shape, and the left bottom's link points to the successor's right bottom.
     * newState inherits this state's return state and is focused on the plain shape's bottom.
     */
    public void prepareReWrite(State newState) {
        newState.setReturnState(getReturnState());
        PlainShape ourPlain = new PlainShape(panel);
        newState.setOurShape(ourPlain);
        newState.getShapeStack().push(ourPlain);
        PlainShape ourGrandOpen = (PlainShape) getOurShape().getSuccessor();
        ourPlain.setPreShape(ourGrandOpen);
        // Each LinkTextEquals lives on a balloon's back text and becomes that balloon's pre-node;
        // its own pre-node is the balloon it is compared with.
        LinkTextEquals ourTopEquals = new LinkTextEquals(ourPlain.getTop().
                getBackText());
        LinkTextEquals ourLBEquals = new LinkTextEquals(ourPlain.getLeftBottom().
                getBackText());
        ourPlain.getTop().getBackText().addText(ourTopEquals);
        ourPlain.getLeftBottom().getBackText().addText(ourLBEquals);
        ourPlain.getTop().setPreNod(ourTopEquals);
        ((LinkText) ourTopEquals).setPreNod
                (newState.getOpenShape().getNextShape().getTop());
        ourPlain.getLeftBottom().setPreNod(ourLBEquals);
        ((LinkText) ourLBEquals).setPreNod(ourGrandOpen.getRightBottom());
        newState.setFocussedObject(ourPlain.getBottom());
    }

    public void receive(final int INPUT) {
        if (INPUT == 12) { // text entered
            if (getFocussedObject() == getOurShape().getTop()) {
                Balloon ourBalloon = getOurShape().getTop();
                String savedContent = ourBalloon.suppose(Ball.getFieldText());
                // Here a boolean verdict for the whole shape decides the branch, not a line-link
                // result.
                boolean ourTopIsValid = getOurShape().revalidate();
                if (ourTopIsValid) {
                    forwardState = new GoodNowReWrite(this);
                    // The forward state works on the shape after the open shape; the top of that
                    // shape's next shape receives the entered text and has its text block cleared.
                    forwardState.setOurShape(forwardState.getOpenShape().getNextShape());
                    BalloonShape ourBS = (BalloonShape) forwardState.getOurShape().getNextShape();
                    ourBS.getTop().eat(true, Ball.getFieldText(), null);
                    ourBS.getTop().setTextBlock(false);
                    forwardState.setFocussedObject(forwardState.getOurShape().getTop());
                }
                else {
                    forwardState = new NearlyReWrite(this);
                    // On failure, focus moves to the successor of the top balloon's line link,
                    // where the retry is checked.
                    forwardState.setFocussedObject(getOurShape().getTop().getLineLink().getSuccessor());
                }
                // The trial entry is removed before the next state goes live.
                ourBalloon.restore(savedContent);
                panel.setRequested(0);
                forwardState.goLive(this);
            }
            else {leaveIntTrail();}
        }
        else if (INPUT == 3) { // new product-rule shape
            if (Ball.isProduct(Ball.getInputNode())) {
                forwardState = new IntProd(this);
            }
            else {
                forwardState = new IntProdNotProd(this);
            }
            forwardState.setReturnState(this);
            ProdShape ourProd = new ProdShape(panel);
            forwardState.setOurShape(ourProd);
            forwardState.setOpenShape((BalloonShape)getOurShape()
                    .getSuccessor());
            forwardState.getShapeStack().push(ourProd);
            // Here the product shape is seeded with the raw entered text and tied to the successor
            // shape through setEqualToShape, not through map links.
            ourProd.getLeftBottom().eat(true, Ball.getFieldText(), null);
            ourProd.getLeftBottom().setTextBlock(false);
            ourProd.setEqualToShape((BalloonShape) getOurShape().getSuccessor());
            ((ProdBalloon) ourProd.getLeftBottom()).processProduct();
            ((ProdBalloon) ourProd.getLeftBottom()).setCycle(2);
            ((ProdBalloon) ourProd.getLeftBottom()).eatParts(2);
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        }
        else if (INPUT == 4) { // new chain-rule shape
            forwardState = new IntChain(this);
            forwardState.setReturnState(this);
            // The chain-rule branch only creates and stacks an empty chain shape; IntChain handles
            // the next entry.
            SuperShape ourChain = new ChainShape(panel);
            forwardState.setOurShape(ourChain);
            forwardState.setOpenShape((BalloonShape)getOurShape()
                    .getSuccessor());
            ourChain.setPreShape(getOurShape().getSuccessor());
            forwardState.getShapeStack().push(ourChain);
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        }
        else if (INPUT == 14) { // new plain shape
            // The plain-shape branch gets all of its setup from prepareReWrite.
            forwardState = new InsideNewSingle(this);
            prepareReWrite(forwardState);
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        }
        else if (INPUT == 0) { // mouse
            diffReceiveMouse();
        }
        else if (! boxNeedsShifting()) {
            leaveIntTrail();
        }
    } // end OUR receive(final int INPUT)

} // end OUR InsideDirectlyOr class
