/*
 * Shared behaviour for states where the integrand is known and the user chooses how to go on.
 * receive routes text entry, the product-shape and chain-shape codes, a plain-shape rewrite, and
 * the mouse and tab codes. prodPlease and chainPlease stack a new product or chain shape for the
 * forward state and record this state as its return state. getResumeState maps a finished
 * sub-state to the state that carries the problem on.
 */
package bal.inte;

import bal.Ball;
import bal.Balloon;
import bal.BalloonShape;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.NodeWrap;
import bal.PlainShape;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.State;
import bal.SuperShape;
import bal.inte.chain.GoodNowReWrite;
import bal.inte.chain.GoodNowTheLower;
import bal.inte.chain.InsideNowTry;
import bal.inte.chain.IntChain;
import bal.inte.chain.NowCompleteIntChainOut;
import bal.inte.chain.PartsCompleteIntChainOut;
import bal.inte.chain.SatisfiedDashed;
import bal.inte.parts.IntProd;
import bal.inte.parts.IntProdNotProd;
import bal.inte.parts.IntProdState;
import bal.inte.parts.NowCompleteIntProd;

    // Shape set up option with known integrand

public class SingleOkSuper extends IntState{

    public SingleOkSuper(Diagram diagram){
        super(diagram);
    }
    
    public SingleOkSuper(FreeState existingState){
        super(existingState);
    }
    
    public String toString(){return "SingleOkSuper " + getSerialNumber();}
                    
    /**
     * The tests run in order and the first match wins. IntProdState gives NowCompleteIntProd.
     * PartsCompleteIntChainOut gives NowCompleteIntProd re-pointed at a lower shape.
     * GoodNowReWrite gives SatisfiedDashed, SatisfiedDashed gives InsideNowTry, GoodNowTheLower
     * gives NowCompleteIntChainOut, and NowCompleteIntChainOut gives NowTryIntProdOrChain. Any
     * other type returns null.
     */
    public State getResumeState(FreeState tempState){
        if(tempState instanceof IntProdState)
            return new NowCompleteIntProd(tempState);
        else if(tempState instanceof PartsCompleteIntChainOut){
            // parts finished through a chain shape hung on the cancelling balloon: the full
            // integral goes above the shape the product-rule shapes hang from
            State resumed = new NowCompleteIntProd(tempState);
            // The walk follows pre-shapes past every ProdShape. For example, if the open shape's
            // pre-shape is a ProdShape whose pre-shape is a PlainShape, the PlainShape becomes the
            // open shape. The cast needs the first non-product shape to be a BalloonShape.
            SuperShape open = resumed.getOpenShape().getPreShape();
            while(open instanceof ProdShape) open = open.getPreShape();
            resumed.setOpenShape((BalloonShape)open);
            return resumed;
        }
        else if(tempState instanceof GoodNowReWrite)
            return new SatisfiedDashed(tempState);
        else if(tempState instanceof SatisfiedDashed)
            return new InsideNowTry(tempState);
        else if(tempState instanceof GoodNowTheLower)
            return new NowCompleteIntChainOut(tempState);
        else if(tempState instanceof NowCompleteIntChainOut)
            return new NowTryIntProdOrChain(tempState);
        return null;    
    }

    /**
     * Gives dummyState a new ProdShape as its our-shape, and the shape after this state's
     * our-shape as its open shape. The product's left-bottom balloon takes the text of this
     * state's open right-bottom. It is then processed as a product with cycle and parts set to 2,
     * and the method finishes by making dummyState live.
     */
    public void prodPlease(State dummyState){
	dummyState.setReturnState(this);
        dummyState.setOurShape(new ProdShape(panel));
        dummyState.setOpenShape((BalloonShape)getOurShape().getSuccessor());
        ProdShape ourShape = (ProdShape)dummyState.getOurShape();
        dummyState.getShapeStack().push(ourShape);
        ourShape.getLeftBottom().eat(   
            true,
            getOpenShape().getRightBottom().getText(),  
            null);
        ourShape.getLeftBottom().setTextBlock(false);
        ourShape.setDiffLinks(
            new NodeWrap(null, 1),
            dummyState.getOpenShape());
        ((ProdBalloon)ourShape.getLeftBottom()).processProduct(); 
        ((ProdBalloon)ourShape.getLeftBottom()).setCycle(2); 
        ((ProdBalloon)ourShape.getLeftBottom()).eatParts(2);
        // Focus is set through forwardState, which is the same object as dummyState because
        // receive always passes forwardState in.
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        panel.setInputType(0);
        panel.setRequested(0);
        dummyState.goLive(this);
    }
    
    /**
     * Gives dummyState a new ChainShape hung below its open shape, which is the shape after this
     * state's our-shape. The chain's out-variable is taken from the node of that open shape's
     * bottom balloon. Unlike prodPlease, this does not call goLive, so the caller must.
     */
    public void chainPlease(State dummyState){
	dummyState.setReturnState(this);
        SuperShape shape = new ChainShape(panel);
        dummyState.setOurShape(shape);
        dummyState.setOpenShape((BalloonShape)getOurShape().getSuccessor());
        dummyState.getShapeStack().push(shape);
        shape.setOutVari(Ball.getVar(dummyState.getOpenShape().getBottom().getNodeSim())); 
        shape.setPreShape(dummyState.getOpenShape());
        panel.setInputType(0);
        panel.setRequested(0);
    }    
    
    public void receive(int buttonPressed){
    
        // Code 12 branches on focus. With no focus the state leaves the trail, and with the open
        // bottom focused the input starts over. With the open top focused, the field text is tried
        // as the integral. Any other focus does nothing.
        if(buttonPressed == 12){
                if(getFocussedObject()==null)
                    leaveIntTrail();
                else if(getFocussedObject() == getOpenShape().getBottom()){
                    System.out.println("re-inputting?");
                    intFirstInput();
                }else if(getFocussedObject() == getOpenShape().getTop()){
                    Balloon top = getOpenShape().getTop();
                    // suppose puts the field text into the top balloon and returns the old text.
                    // restore puts that text back after either branch, which on success is after
                    // the next state has already gone live.
                    String oldText = top.suppose(Ball.getFieldText());
                    if(getOpenShape().revalidate()){
                        // A valid shape picks the next state from the input node. A product gives
                        // IntDirectProd, a chain in the input's own variable gives IntDirectChain,
                        // and anything else gives NowTryIntPlain.
                        if(Ball.isProduct(Ball.getInputNode()))
                            forwardState = new IntDirectProd(this);
                        else if(Ball.isChain(Ball.getInputNode(), Ball.getVar(Ball.getInputNode())))
                            forwardState = new IntDirectChain(this);
                        else 
                            forwardState = new NowTryIntPlain(this);
                        forwardState.setFocussedObject(forwardState.getOpenShape().getTop().getLineLink());
                        panel.setInputType(0);
                        panel.setRequested(0);
                        forwardState.goLive(this);
                    }else{
                        leaveIntTrail();
                    }
                    top.restore(oldText);
                }
        }else if(buttonPressed == 3){
            // The input node is compared with Ball.mulNode by string form. A match gives IntProd
            // and anything else gives IntProdNotProd. Either one goes through prodPlease, which
            // makes it live.
            if(Ball.getInputNode().toString().equals(Ball.mulNode.toString()))
                forwardState = new IntProd(this);
            else
                forwardState = new IntProdNotProd(this);
            prodPlease(forwardState);
        }else if(buttonPressed == 4){
            forwardState = new IntChain(this);
            chainPlease(forwardState);
            forwardState.goLive(this);
        }else if(buttonPressed == 14){
            // A text-blocked (blank) bottom balloon is reused for entry. Otherwise a new plain shape
            // is stacked, equal to the current one.
            if(getOurShape().getBottom().isTextBlocked()){
                forwardState = new SinglePleaseEnter(this);
                forwardState.setFocussedObject(forwardState.getOurShape().getBottom());
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
            }else{
                forwardState = new SinglePleaseEnter(this);
                PlainShape plainShape = new PlainShape(panel);
                forwardState.getShapeStack().push(plainShape);
                // The new plain shape is marked equal to the current open shape, then replaces it
                // as both open shape and our-shape, with focus on its bottom balloon.
                plainShape.setEqualToShape(forwardState.getOpenShape());
                forwardState.setOpenShape(plainShape);
                forwardState.setOurShape(plainShape);
                forwardState.setFocussedObject(plainShape.getBottom());
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
            }
        }else{
            if(buttonPressed == 0){
                diffReceiveMouse();
            }else if (buttonPressed == 23){
		doTabForWizard();
            }else if (buttonPressed == 24){
		doBackTabForWizard();				
            }else{
                // Any remaining code first tries boxNeedsShifting, and the state leaves the trail
                // only if no shift happened.
                boolean didShift = boxNeedsShifting();
                if(!didShift)
                    leaveIntTrail();
            }
        }
    }


}
