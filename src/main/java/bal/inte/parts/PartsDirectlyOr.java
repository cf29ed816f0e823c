/*
 * Handles the choice after a parts step: the user either types an answer into the current plain
 * shape or asks for another product-rule or chain-rule shape. Action 12 trials the field text in a
 * non-bottom balloon of our plain shape. If the shape then revalidates, it resumes through the
 * return state; otherwise it retries as PartsDirectlyOrAgain. Action 3 builds a new ProdShape for
 * PartsTwice and action 4 a ChainShape for IntChain, while getResumeState routes sub-states that
 * come back here.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.BalloonShape;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.LinkTextOpen;
import bal.LinkTextSub;
import bal.PlainShape;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ShapeChild;
import bal.State;
import bal.SuperShape;
import bal.inte.chain.GoodNowReWrite;
import bal.inte.chain.GoodNowTheLower;
import bal.inte.chain.IntChain;
import bal.inte.chain.PartsCompleteIntChainOut;
import bal.inte.chain.PartsSatisfiedDashed;

public class PartsDirectlyOr extends IntProdState {


    public PartsDirectlyOr(Diagram here) {
        super(here);
    }

    public PartsDirectlyOr(FreeState from) {
        super(from);
    }

    public String toString() {
        return "PartsDirectlyOr " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new PartsDirectlyOr(this);
    }


    public void stateGoLive() {

        super.stateGoLive();
        panel.setBoxText("Good. Now you need to decide whether you can integrate this directly, by relating it to " +
                "one of the standard integrals (click the 'i' icon for the table), or " +
                "whether you need to click for a new product-rule or chain-rule shape.");
        diffGoLive();
    }


    /**
     * GoodNowReWrite resumes into a new PartsSatisfiedDashed, and GoodNowTheLower into a new
     * PartsCompleteIntChainOut. When those two come back in turn, the return state decides, and
     * any other caller gets null.
     */
    public State getResumeState(FreeState from) {
        State answer = null;
        if (from instanceof GoodNowReWrite) {
            answer = new PartsSatisfiedDashed(from);
        } else if (from instanceof PartsSatisfiedDashed) {
            answer = getReturnState().getResumeState(from);
        } else if (from instanceof GoodNowTheLower) {
            answer = new PartsCompleteIntChainOut(from);
        } else if (from instanceof PartsCompleteIntChainOut) {
            answer = getReturnState().getResumeState(from);
        }
        return answer;
    }


    public void receive(int action) {

        if (action == 12) {
            // Every path except a non-bottom balloon of our own plain shape ends in leaveIntTrail,
            // including a null focus, a focus that is not a ShapeChild and a focus in another
            // shape.
            if (getFocussedObject() == null) {
                leaveIntTrail();
            } else if (getFocussedObject() instanceof ShapeChild) {

                ShapeChild focus = (ShapeChild) getFocussedObject();

                if ((focus.getShape() instanceof PlainShape) & (focus.getShape() == getOurShape())) {
                    //focus is in our new plainshape
                    if (focus instanceof Balloon) {
                        if (focus == getOurShape().getBottom()) {
                            leaveIntTrail();
                        } else {
                            Balloon balFocus = (Balloon) getFocussedObject();
                            // The value returned by suppose is passed to restore only after the
                            // next state is chosen, so revalidate judges the shape with the field
                            // text in place.
                            String hidden = balFocus.suppose(Ball.getFieldText());
                            if (getOurShape().revalidate()) {
                                //the shape has one balloon with content equal to field,
                                // so we move to the after the shape was done state.
                                  forwardState = getReturnState().getResumeState(this);
                                // The return state picks the resumed state, and the top balloon of
                                // that state's open shape takes focus.
                                forwardState.setFocussedObject( forwardState.getOpenShape().getTop() );
                            } else {
                                forwardState = new PartsDirectlyOrAgain(this);
                                // A failed trial keeps the current focus in the retry state.
                                carryFocus();
                            }
                            balFocus.restore(hidden);
                            panel.setRequested(0);
                            forwardState.goLive(this);
                        }
                    } else {
                        leaveIntTrail();
                    }
                } else {
                    leaveIntTrail();
                }
            } else {
                leaveIntTrail();
            }
        }


        //Now the action keys

        else if (action == 3) {
            //product-rule shape, to solve using parts again
            forwardState = new PartsTwice(this);
            // The forward state's inherited shape is removed and replaced by a new ProdShape,
            // which is also pushed on the shape stack.
            forwardState.remove(forwardState.getOurShape());
            System.out.println("getOurShape().getRightBottom().getNextNod() = "
                    + getOurShape().getRightBottom().getNextNod());
            ProdShape more1 = new ProdShape(getPanel());
            forwardState.setOurShape(more1);
            forwardState.getShapeStack().push(more1);
            forwardState.setFocussedObject(more1.getLeftBottom());
            // The field text is fed into the left-bottom balloon before the product is processed
            // and split with cycle and parts of 2.
            more1.getLeftBottom().eat( true, Ball.getFieldText(), null );
            more1.getLeftBottom().setTextBlock( false );
            // The new shape is chained after the successor of our shape's pre-shape.
            more1.setPreShape(getOurShape().getPreShape().getSuccessor());
            ((ProdBalloon) more1.getLeftBottom()).processProduct();

            ((ProdBalloon) more1.getLeftBottom()).setCycle(2);
            ((ProdBalloon) more1.getLeftBottom()).eatParts( 2 );
            // The left-bottom and top balloons each get a LinkTextSub and then a "[" LinkTextOpen,
            // in that order. Each link is added to the balloon's back text and inserted as a
            // pre-node.
            LinkTextSub tempLink = new LinkTextSub( more1.getLeftBottom().getBackText() );
            more1.getLeftBottom().getBackText().addText( tempLink );
            more1.getLeftBottom().insertPreNod(  tempLink );

            LinkTextSub interLeft = new LinkTextSub( more1.getTop().getBackText() );
            more1.getTop().getBackText().addText( interLeft );
            more1.getTop().insertPreNod(  interLeft );

            LinkTextOpen lopen = new LinkTextOpen("[", more1.getLeftBottom().getBackText()  );
            more1.getLeftBottom().getBackText().addText( lopen );
            more1.getLeftBottom().insertPreNod(  lopen );

            LinkTextOpen linitleft = new LinkTextOpen("[", more1.getTop().getBackText()  );
            more1.getTop().getBackText().addText( linitleft );
            more1.getTop().insertPreNod(  linitleft );

            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);

        } else if (action == 4) {
            //Chain rule: new chain shape after this shape
            forwardState = new IntChain(this);
            // The chain state returns here. Its open shape is our shape's successor, which also
            // becomes the new ChainShape's pre-shape, and no object is focused.
            forwardState.setReturnState(this);
            SuperShape ourShape = new ChainShape(panel);
            forwardState.setOurShape(ourShape);
            forwardState.setOpenShape((BalloonShape) getOurShape().getSuccessor());
            ourShape.setPreShape( forwardState.getOpenShape());
            forwardState.getShapeStack().push(ourShape);
            forwardState.setFocussedObject(null);
            panel.setInputType(0);
            panel.setRequested(0);
            forwardState.goLive(this);
        } else if (action == 0) {
            diffReceiveMouse();
        } else if (action == 23) {
            doTabForWizard();
        } else if (action == 24) {
            doBackTabForWizard();
        } else if (!boxNeedsShifting()) {
            leaveIntTrail();
        }

    }

}
