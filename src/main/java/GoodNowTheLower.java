/**
 * Wizard step shown when the lower level of the chain-rule shape equals the integrand; it asks the
 * user to integrate back up to the upper balloon. Text entered into balloon 3 is tested in place
 * and leads either to the return state's resume state or to ReIntegrateChainOut. Input codes 3 and
 * 14 instead open a product-rule or plain shape below the successor of the current shape. The new
 * shape is seeded with the left-bottom balloon's sub-value string and joined back with
 * createMapLinks. When a branch returns here, getResumeState supplies GoodNowTheLowerResumed.
 */
public class GoodNowTheLower extends IntChainState {

    GoodNowTheLower(Diagram ourDiagram) {
        super(ourDiagram);
    }

    GoodNowTheLower (FreeState otherState) {
        super(otherState);
    }

    public String toString() { return "GoodNowTheLower " + this.getSerialNumber(); }

    public FreeState newInstance() {
        return new GoodNowTheLower(this);
    }

    public void stateGoLive() {
        super.stateGoLive();
        panel.setBoxText("Good - now the lower level of the chain-rule shape is"
      + " equal to what you want to integrate. Now, on the way down (i.e. in"
      + " differentiation), the chain-rule tells us to create the larger, lower"
      + " balloon via the dashed line - i.e. by differentiating with respect to "
      + getOurShape().getBalloon(4).getText() + " instead of "
      + getOurShape().getOutVari() + ". So, can you reverse this process to"
      + " create the upper balloon? Click on the dashed balloon at any time if you"
      + " want its contents to be invisible. Click again to reduce its size. You"
      + " may also decide to click for a new plain or product rule shape to tackle"
      + " this integration.");
        diffGoLive();
    }

    /**
     * Returns the resumed variant, which keeps this state's text handling but shows a substitution
     * prompt.
     */
    public State getResumeState(FreeState otherState) {
        return new GoodNowTheLowerResumed(otherState);
    }

    public void receive(final int INPUT) {
        if (INPUT == 12) { // text entered
            // Only balloon 3, the upper balloon to be filled, is checked; entries elsewhere leave
            // the trail.
            if (getFocussedObject() == getOurShape().getBalloon(3)) {
                ChainBalloon ourBall = (ChainBalloon) getFocussedObject();
                // The entry goes into the balloon only for the check; the prior content is
                // restored once the next state is chosen.
                String savedContent = ourBall.suppose(Ball.getFieldText());
                zoomInPlease(ourBall);
                getOurShape().revalidate();
                LineLink ourLink = getOurShape().getBalloon(3).getLineLink();
                // Only a link result of exactly 1 counts as success; 0 and any other value both
                // lead to ReIntegrateChainOut, focused on the balloon's successor.
                if (ourLink.isValid() == 1) {
                    forwardState = getReturnState().getResumeState(this);
                    forwardState.setFocussedObject(ourLink.getSuccessor());
                }
                else {
                    forwardState = new ReIntegrateChainOut(this);
                    forwardState.setFocussedObject(ourBall.getSuccessor());
                }
                ourBall.restore(savedContent);
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
            }
            else {leaveIntTrail();}
        }
        else if (INPUT == 3) { // new product-rule shape
            // Whether the parsed input is a product decides between the product-rule state and its
            // variant for non-products.
            if (Ball.isProduct(Ball.getInputNode())) {
                forwardState = new IntProd(this);
            }
            else {
                forwardState = new IntProdNotProd(this);
            }
            // Setting the return state lets the new product-rule branch come back to this state.
            forwardState.setReturnState(this);
            ProdShape ourProd = new ProdShape(panel);
            forwardState.setOurShape(ourProd);
            // The successor of this chain shape becomes the open shape that the new product shape
            // hangs from.
            forwardState.setOpenShape((BalloonShape)getOurShape()
                    .getSuccessor());
            forwardState.getShapeStack().push(ourProd);
            ourProd.setPreShape(getOurShape().getSuccessor());
            // The new left bottom starts as the chain shape's left-bottom sub-value string; it is
            // then processed as a product and split into its parts.
            ourProd.getLeftBottom().eat(true, ((ChainBalloon)
                    getOurShape().getLeftBottom()).getSubValueString(), null);
            ourProd.getLeftBottom().setTextBlock(false);
            ((ProdBalloon) ourProd.getLeftBottom()).processProduct();
            ((ProdBalloon) ourProd.getLeftBottom()).setCycle(2);
            ((ProdBalloon) ourProd.getLeftBottom()).eatParts(2);
            // createMapLinks joins the open chain shape to the new product shape for the forward
            // state, after the new shape's left bottom has been filled.
            createMapLinks((ChainShape) forwardState.getOpenShape(), ourProd,
                    forwardState);
            forwardState.setFocussedObject(forwardState.getOurShape().getTop());
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        }
        else if (INPUT == 14) { // new plain shape
            // The plain-shape branch mirrors the product branch without product splitting, and
            // uses the open shape as the pre-shape.
            forwardState = new NewSingle(this);
            forwardState.setReturnState(this);
            SuperShape ourPlain = new PlainShape(panel);
            forwardState.setOurShape(ourPlain);
            forwardState.setOpenShape((BalloonShape) getOurShape()
                    .getSuccessor());
            ourPlain.setPreShape(forwardState.getOpenShape());
            forwardState.getShapeStack().push(ourPlain);
            ourPlain.getLeftBottom().eat(true, ((ChainBalloon) getOurShape().
                    getLeftBottom()).getSubValueString(), null);
            ourPlain.getLeftBottom().setTextBlock(false);
            createMapLinks((ChainShape) forwardState.getOpenShape(),
                    (BalloonShape) ourPlain, forwardState);
            forwardState.setFocussedObject(forwardState.getOurShape().getTop());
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

} // end OUR GoodNowTheLower class
