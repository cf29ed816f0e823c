/*
 * Turns an expression typed into the top balloon into the first step of a differentiation diagram,
 * and passes other input on. On entered text with the focus on the open shape's top, receive
 * inspects Ball's parsed input node. A lone constant or variable goes to DiffConstant or DiffVar
 * with 0 or 1 written below it. A sum or difference is split into terms that each get a
 * differential shape, and any other compound gets one shape. Each branch builds forwardState,
 * writes the typed text into its top, sets the focus and calls goLive; mouse input goes to
 * diffReceiveMouse.
 */
import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.ASTConstant;
import org.nfunk.jep.ASTVarNode;
import org.nfunk.jep.Node;

// accepts keyboard and mouse input and treats it appropriately.

public class DiffSingle extends TopDiffPlainSuper {
    
    /**
     * Both constructors only pass on to TopDiffPlainSuper, one starting from a diagram and the
     * other from the state being left.
     */
    DiffSingle(Diagram p) { super (p); }
    DiffSingle(FreeState old) { super (old); }
    
    /**
     * Filled only for a sum entry. It starts with the whole input wrapped once, and after
     * splitSums it holds the wraps of the terms in order. The shape at each stack index is built
     * from the wrap at the same index, and setDiffLinks relies on that pairing.
     */
    protected Vector nodeWrapVector; // wrapped nodes of the input, split at sums
    /**
     * toString method.
     * @return the string to print.
     */
    public String toString() {
        return "DiffSingle";
    }
    
// RECEIVE
    
    public void receive(int code) {
        // Code 12 is entered text and code 0 a mouse event. Every other code, and text typed while
        // the focus is off the open top, falls to the leave-trail handling further down.
        if (code == 12) { // text entered
            // Only text typed into the open shape's top starts differentiation; every branch below
            // fills forwardState, which is launched once at the end of this block.
            if (getFocussedObject() == getOpenShape().getTop()) {
                System.out.println("B");
                Stack pileOfShapes = new Stack();
                // A node with no children is a single leaf, so its derivative is known at once and
                // no differential shapes are built.
                if (Ball.getInputNode().jjtGetNumChildren() == 0) {
                    System.out.println("C");
                    // Constants and variables are told apart by the parser's node class. The
                    // bottom balloon gets the derivative text directly with outVari, while the top
                    // gets the typed expression afterwards with a null third argument.
                    if (Ball.getInputNode()
                             instanceof ASTConstant) {
                        System.out.println("D");
                        
                        forwardState = new DiffConstant(this);
                        
                        forwardState.getOpenShape()   // eat 0 instead of inputted dx
                                                         .getBottom().eat(true,
                                                               "0", outVari);
                        forwardState.getOpenShape().getBottom()
                                                            .setTextBlock(false);
                    } else if (Ball.getInputNode()
                             instanceof ASTVarNode) {
                        
                        forwardState = new DiffVar(this);
                        forwardState.getOpenShape()   // eat 1 instead of inputted dx
                                                         .getBottom().eat(true,
                                                               "1", outVari);
                        forwardState.getOpenShape().getBottom()
                                                            .setTextBlock(false);
                    } else {
                        // Reached for a childless node of any other class; forwardState is not
                        // reassigned here, so the steps below act on whatever state it already
                        // holds.
                        System.out.println("? DiffSingle.receive... Ball.getInputNode childless?");
                    }
                    forwardState.getOpenShape()   // eat y inputted
                                                     .getTop().eat(true,
                                                           Ball.getFieldText(),
                                                                   null);
                    forwardState.getOpenShape()
                                                         .getTop().setTextBlock(false);
                    forwardState.setFocussedObject(forwardState.getOpenShape().getBottom()); // anticipate no
                                                                    // more receive before goLive
                    
                } else if ((Ball.getInputNode().toString()
                                   .equals(Ball.addNode.toString())) |
                          (Ball.getInputNode().toString()
                    .equals(Ball.subNode.toString()))) { // add or sub
                    // A sum or difference is recognised by comparing the input node's toString
                    // with those of Ball's add and sub nodes; the single | evaluates both
                    // comparisons.
                    System.out.println("E");
                    Node newNode = Ball.getInputNode();
                    NodeWrap newNodeWrap = new
                                        NodeWrap(newNode,1);
                    // The whole input is wrapped with 1 as the second NodeWrap argument and placed
                    // alone in a fresh vector; splitSums works on that vector from index 0 and
                    // leaves the terms in it.
                    nodeWrapVector = new Vector();
                    nodeWrapVector.add(newNodeWrap);
                    splitSums(nodeWrapVector,0);
                    
                    // One differential shape per term, built by makeDiffShape with Ball.getJ().
                    // pileOfShapes keeps them in the same order as the wraps, so index i in both
                    // refers to the same term.
                    for (int i = 0; i < nodeWrapVector.size(); ++i) {
                        NodeWrap nodeWrap = (NodeWrap)nodeWrapVector.get(i); // rightwards along entry nodeWraps
                        Node rawNode = nodeWrap.getNode();   // get the node
                        SuperShape ourShape = makeDiffShape(Ball.getJ(), rawNode);
                        pileOfShapes.add(ourShape);
                    }
                    System.out.println("F");
                    
                    // the first shape decides the kind of forward state
                    if (pileOfShapes.get(0) instanceof PlainShape) { 
                        System.out.println("FF");
                        // Counts plain shapes, including the first. For example, shapes Plain,
                        // Prod, Plain give 2, which is below the size 3, so FirstDiffPlain is
                        // chosen; Plain, Plain gives 2 of 2 and AllDiffPlain.
                        int plainCounter = 1;
                        for (int i = 1; i < pileOfShapes.size();
                                                                 ++i) {
                            if (pileOfShapes.get(i)
                                             instanceof PlainShape) {
                                plainCounter += 1;
                            }
                        }
                        if (plainCounter < pileOfShapes.size()) {
                            forwardState = new FirstDiffPlain(this);
                        }
                        else {
                            forwardState = new AllDiffPlain(this);
                        }
                    
                    } else if (pileOfShapes.get(0)
                             instanceof ProdShape) {
                        System.out.println("FFF");
                        forwardState = new FirstDiffProd(this);
                    
                    } else if (pileOfShapes.get(0)
                                   instanceof ChainShape) {
                        forwardState = new FirstDiffChain(this);
                                    
                    }
                    // we begin with a stack of differential shapes
                    
                    forwardState.getShapeStack().addAll(pileOfShapes);
                    // The first term's shape becomes our shape, after all the shapes have joined
                    // the new state's shape stack in term order.
                    forwardState.setOurShape((SuperShape)pileOfShapes
                                                              .get(0));
                    forwardState
                                  .getOpenShape().getTop()
                                                     .eat(true,
                                               Ball.getFieldText(),
                                                          null);
                    forwardState
                            .getOpenShape().getTop().setTextBlock(false);
                    forwardState
                    .setFocussedObject(forwardState   // anticipate no 
                .getOurShape().getLeftBottom());   // more receive before
                                                    // goLive
                                
                    ((SuperShape)(pileOfShapes.get(0)))
                                            .setDiffLinks((NodeWrap)(nodeWrapVector
                                                         .get(0)), // the first one 
                            forwardState.getOpenShape());
                    // The links form a chain. The first shape was tied to the open shape, and each
                    // later shape j is tied to wrap j and to shape j-1; three terms give open
                    // shape, then 0, 1, 2.
                    for (int j = 1; j < pileOfShapes.size();
                                                                   ++j) {
                        ((SuperShape)(pileOfShapes.get(j)))
                                     .setDiffLinks((NodeWrap)(nodeWrapVector
                                                          .get(j)), // the jth  
                                                  (SuperShape)(pileOfShapes
                                                           .get(j-1)));
                    }
                }else { // i.e. the input has some children
                    // Any other input with children, such as a product or a composite function,
                    // stays one wrap and gets exactly one differential shape, whose class picks
                    // the OneDiff state.
                    System.out.println("G");
                    Node newNode = Ball.getInputNode();
                    NodeWrap newNodeWrap = new
                                        NodeWrap(newNode,1);
                    nodeWrapVector = new Vector();
                    nodeWrapVector.add(newNodeWrap);
                    SuperShape ourShape;

                    ourShape = makeDiffShape(Ball.getJ(), Ball.getInputNode());  // returns shape being differentiated
                    System.out.println("H");
                            
                    // A plain shape needs no shape stack work: only the top is filled, and the
                    // focus goes to the open shape's bottom.
                    if (ourShape instanceof PlainShape) {
                        System.out.println("I");

                        forwardState = new OneDiffPlain(this);
                        forwardState.getOpenShape()   // eat y inputted
                                                .getTop().eat(true,
                                                      Ball.getFieldText(),
                                                              null);
                        forwardState.getOpenShape()
                                                     .getTop().setTextBlock(false);
                        forwardState.setFocussedObject(forwardState.getOpenShape().getBottom());
                    // anticipate no more receive before goLive
                        
                    } else if (ourShape instanceof ProdShape) {
                        System.out.println("J");
                        
                        // For a product, the shape goes on the new state's stack as our shape. It
                        // is linked to the open shape through the single wrap before the typed
                        // text is written into the top.
                        forwardState = new OneDiffProd(this);
                        forwardState.getShapeStack().push(ourShape);
                        forwardState.setOurShape((SuperShape)ourShape);
                        System.out.println("forwardState.getOpenShape() = " +
                                       forwardState.getOpenShape());

                        ourShape.setDiffLinks(newNodeWrap, // the single one 
                                                forwardState.getOpenShape());
                        forwardState
                                  .getOpenShape().getTop()
                                   .setTextBlock(false);
                        forwardState
                                  .getOpenShape().getTop()
                                   .eat(true,
                                         Ball.getFieldText(),
                                        null);
                        forwardState.setFocussedObject(forwardState.getOurShape()
                                                           .getLeftBottom());
                    } else if (ourShape instanceof ChainShape) { // input is single chain 
                                            // e.g. sin(x^2)
                        
                        forwardState = new OneDiffChain(this);
                        
                        // The chain case mirrors the product case, but the focus goes to our
                        // shape's right bottom balloon instead of the left.
                        forwardState.getShapeStack().push(ourShape);
                        forwardState.setOurShape((SuperShape)ourShape);
                        
                        ourShape.setDiffLinks(newNodeWrap, // the single one 
                                                forwardState.getOpenShape());
                        forwardState
                                  .getOpenShape().getTop()
                                   .setTextBlock(false);
                        forwardState
                                  .getOpenShape().getTop()
                                   .eat(true,
                                         Ball.getFieldText(),
                                        null);
                        ChainBalloon top = (ChainBalloon)forwardState.getOurShape().getTop();
                        forwardState.setFocussedObject(forwardState.getOurShape()
                                                           .getRightBottom());
                    }
                }
                System.out.println("forwardState.ourShape = " + forwardState.getOurShape().getRightBottom());
                // After any branch, the panel's input type and request are reset to 0 before the
                // new state takes over; goLive receives this state as the one being left.
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
            } else if (! boxNeedsShifting()) {   // working anywhere on a differential diagram that
                // doesn't require box-shifting
                System.out.println("DiffSingle.receive(int) deferring up");
                // The differential trail is left with the focus moved to the successor of the
                // focussed object, which must be a ShapeChild for the cast to hold. When a box
                // needs shifting, nothing happens.
                forwardState = new LeaveDiffTrail(this);
                forwardState.setFocussedObject(((ShapeChild)
                                    getFocussedObject()).getSuccessor());
                panel.setInputType(0);
                forwardState.goLive(this);
                return;
            }
        } else if (code == 0) { // mouse
            System.out.println("DiffSingle.diffReceiveMouse");
            diffReceiveMouse();
        } else if (! boxNeedsShifting()) {
            System.out.println("DiffSingle.receive(int) deferring up");
            // The same leave-trail step as for typed text, taken for every code other than 12 and
            // 0.
            forwardState = new LeaveDiffTrail(this);
            forwardState.setFocussedObject(((ShapeChild)
                                getFocussedObject()).getSuccessor());
            panel.setInputType(0);
            forwardState.goLive(this);
            return;
        }
    }
    
}
