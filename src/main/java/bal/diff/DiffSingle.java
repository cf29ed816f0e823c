/*
 * Makes the first differentiation step: when text is submitted with focus on the open shape's top
 * balloon, it inspects Ball.getInputNode() and builds diff shapes for it. A childless node becomes
 * a constant or variable state, with "0" or "1" placed in the bottom balloon. A sum or difference
 * is split by splitSums into nodeWrapVector, giving one diff shape per term. The first shape is
 * linked to the open shape with setDiffLinks, and each later shape to the one before it. Any other
 * expression gets a single shape whose type picks the state. Other commands handle tab and mouse,
 * or leave the trail unless boxNeedsShifting().
 */
package bal.diff;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.NodeWrap;
import bal.PlainShape;
import bal.ProdShape;
import bal.ShapeChild;
import bal.SuperShape;

import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.Node;

/**
 * A {@link FreeState} which so far has only the top diff shape. It makes a <code>DiffShape</code> for the top layer of the expression
 * in {@link Ball#getInputNode()}.
 *
 */
public class DiffSingle extends TopDiffPlainSuper {
	/**
	 * Passed to splitSums as its second argument. PLUS is not used in this class.
	 */
	private static final int MINUS = 0;
	private static final int PLUS = 1;
	/**
	 * Holds one NodeWrap per term, in order. Index i matches index i of the shape stack built from
	 * it.
	 */
	protected transient Vector nodeWrapVector;
	public DiffSingle(Diagram d)  {  super(d);  }
	public DiffSingle(FreeState fs)  {  super(fs);  }
	public String toString()   {  return "DiffSingle";  } 

	public void receive(int i) 
		{
		if (i == 12) {
			// Only text submitted while the open shape's top balloon has focus builds shapes. Any
			// other focus leaves the trail, or does nothing if the box needs shifting.
			if (getFocussedObject() == getOpenShape().getTop())  {
				System.out.println("B");
				Stack shapeStack = new Stack();
				// A node with no children (such as 'x' or '0') has no sub-terms to split, so no
				// diff shape is made.
				if (Ball.getInputNode().jjtGetNumChildren() == 0)  {
					System.out.println("C");
					
					
					// for the top shape in an expression such as 'x' or '0', we must (temporarily(?)) regard it as an atom, a constant or a variable...
					if (Ball.isConstant(Ball.getInputNode())) {
						System.out.println("D");
						forwardState = new DiffConstant(this);
						forwardState.getOpenShape().getBottom().eat(true, "0", outVari);
						forwardState.getOpenShape().getBottom().setTextBlock(false);
						}
					else if (Ball.isVariable(Ball.getInputNode()))  {
						forwardState = new DiffVar(this);
						forwardState.getOpenShape().getBottom().eat(true, "1", outVari);
						forwardState.getOpenShape().getBottom().setTextBlock(false);
						}
					else System.out.println("? DiffSingle.receive... Ball.getInputNode childless?");
					// For both atom cases, the top balloon takes the typed text and focus moves to
					// the bottom balloon.
					forwardState.getOpenShape().getTop().eat(true, Ball.getFieldText(), null);
					forwardState.getOpenShape().getTop().setTextBlock(false);		
					forwardState.setFocussedObject(forwardState.getOpenShape().getBottom());
					}  // end if childless

				else if (Ball.getInputNode().toString().equals(Ball.addNode.toString()) | Ball.getInputNode().toString().equals(Ball.subNode.toString()))   {
					System.out.println("E");
					NodeWrap nodWrap = new NodeWrap(Ball.getInputNode(), 1);
					nodeWrapVector = new Vector();
					nodeWrapVector.add(nodWrap);
					// Replaces the single wrapped node with the wrapped terms of the sum, in
					// order.
					splitSums(nodeWrapVector, MINUS);
					/*
					 * We make one shape object for each NodeWrap in the Vector, and insert these, at the next level, as detached
					 * instances in the shapeStack.
					 */
					
					
					for (int index = 0; index < nodeWrapVector.size(); index++)  {
						Node node = ((NodeWrap) nodeWrapVector.get(index)).getNode();
						shapeStack.add(makeDiffShape(Ball.getJ(), node));
						}

					System.out.println("F");
					
					// The successor state depends on the first term's shape type.
					if (shapeStack.get(0) instanceof PlainShape ) {
						System.out.println("FF");
						// The count starts at 1 for the first term and adds every later
						// PlainShape. For example, terms plain, product, plain give 2, which is
						// less than 3, so FirstDiffPlain is chosen. If all three are plain, the
						// count is 3 and AllDiffPlain is chosen.
						int uniqueFuncCount = 1;
						int uniqueDerivCount = 0;
						for (int index = 1; index < shapeStack.size(); index++)   {
							if (shapeStack.get(index) instanceof PlainShape)  {
								uniqueFuncCount++;
							}
						}
						// An inverse trig first term, found after peeling off any constant
						// multiple, takes precedence over the plain-term count.
						if ((Ball.isInverseTrig(Ball.peelIfConstantMultiple(((PlainShape) shapeStack.get(0)).getTop().getNodeSim()))))   {
							forwardState = new FirstDiffInverseTrig(this);
							}
						else if (uniqueFuncCount < shapeStack.size()) {
							forwardState = new FirstDiffPlain(this);
							} 
						else {
							forwardState = new AllDiffPlain(this);// all the terms are plain shapes
							}
						}
					
					else if (shapeStack.get(0) instanceof ProdShape )  {
						System.out.println("FFF");
						forwardState = new FirstDiffProd(this); 
						}
					else if (shapeStack.get(0) instanceof ChainShape )  {
						forwardState = new FirstDiffChain(this); 
						}
					
					// The new state takes the whole stack and treats the first term's shape as its
					// own. Focus goes to that shape's left bottom balloon.
					forwardState.getShapeStack().addAll(shapeStack);
					forwardState.setOurShape((SuperShape) shapeStack.get(0));  	
					forwardState.getOpenShape().getTop().eat(true, Ball.getFieldText(), null);
					forwardState.getOpenShape().getTop().setTextBlock(false);
					forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());
					((SuperShape) shapeStack.get(0)).setDiffLinks((NodeWrap) nodeWrapVector.get(0), forwardState.getOpenShape());
					// Each later term links to the shape before it, so the shapes form a chain
					// starting at the open shape.
					for (int index = 1; index < shapeStack.size(); index++)  {
						 ((SuperShape) shapeStack.get(index)).setDiffLinks((NodeWrap) nodeWrapVector.get(index), (SuperShape) shapeStack.get(index-1));
					}				
					
					
					}
				else {
					System.out.println("G");
					NodeWrap nodWrap = new NodeWrap(Ball.getInputNode(), 1);
					nodeWrapVector = new Vector();
					nodeWrapVector.add(nodWrap);
					// A single expression that is not a sum gets one shape, tracked by a
					// one-element nodeWrapVector.
					SuperShape superShape = makeDiffShape(Ball.getJ(), Ball.getInputNode()); 
					
					System.out.println("H");
					
					// A plain shape is not pushed onto the stack, and focus goes to the open
					// shape's bottom balloon.
					if (superShape instanceof PlainShape ) {
						System.out.println("I");
						if ((Ball.isInverseTrig(Ball.peelIfConstantMultiple(superShape.getTop().getNodeSim()))))   {
							forwardState = new OneDiffInverseTrig(this);
							}
						else forwardState = new OneDiffPlain(this);
						forwardState.getOpenShape().getTop().eat(true, Ball.getFieldText(), null);
						forwardState.getOpenShape().getTop().setTextBlock(false);		
						forwardState.setFocussedObject(forwardState.getOpenShape().getBottom());
						}
					else if (superShape instanceof ProdShape )  {
						System.out.println("J");
						forwardState = new OneDiffProd(this);
						
						forwardState.getShapeStack().push(superShape);  
						forwardState.setOurShape(superShape);
						System.out.println("forwardState.getOpenShape() = " + forwardState.getOpenShape());
						
						superShape.setDiffLinks(nodWrap, forwardState.getOpenShape());
						forwardState.getOpenShape().getTop().setTextBlock(false);
						forwardState.getOpenShape().getTop().eat(true, Ball.getFieldText(), null);
						forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());
						}
					else if (superShape instanceof ChainShape )  {
						forwardState = new OneDiffChain(this);
						forwardState.getShapeStack().push(superShape);  
						forwardState.setOurShape(superShape);
						superShape.setDiffLinks(nodWrap, forwardState.getOpenShape());
						forwardState.getOpenShape().getTop().setTextBlock(false);
						forwardState.getOpenShape().getTop().eat(true, Ball.getFieldText(), null);
						ChainBalloon cb = (ChainBalloon) forwardState.getOurShape().getTop();
						forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom());
						}
					
					}
				System.out.println("forwardState.ourShape = " + forwardState.getOurShape().getRightBottom());

				
				// All shape-building branches share these final steps before going live.
				panel.setInputType(0);
				panel.setRequested(0);
				forwardState.goLive(this);
				return ;
				}
			else if (!boxNeedsShifting())  {
				System.out.println("DiffSingle.receive(int) deferring up");
				forwardState = new LeaveDiffTrail(this);
				forwardState.setFocussedObject(((ShapeChild) getFocussedObject()).getSuccessor());
				panel.setInputType(0);// ready to type text
				forwardState.goLive(this);
				return;
				}
			}
				
		else if (i == 23) 
			doTabForWizard();
		// tab pressed - focus to bottom Balloon
		else if (i == 24)   
			doBackTabForWizard(); 
			
		else if (i == 0)   {
			System.out.println("DiffSingle.diffReceiveMouse");
			diffReceiveMouse();   }
		
		else  {
			// Unhandled commands are ignored while the box needs shifting. Otherwise they leave
			// the trail.
			if (boxNeedsShifting())  {
				// do nothing
				}
			else {
				System.out.println("DiffSingle.receive(int) deferring up");
				 forwardState = new LeaveDiffTrail(this);
				 forwardState.setFocussedObject(((ShapeChild) getFocussedObject()).getSuccessor());
				 panel.setInputType(0);// ready to type text
				 forwardState.goLive(this);
				 return;
				 }
			}
			
		
		} // end receive
		

	}
