/*
 * Worked example that drives the Differentiation Wizard on the expression x sin(x) + 3 sin(x) +
 * sin(x^2). Going live adds green commentary and enables forward. goForward fills the top balloon
 * as if the user had typed the expression, wraps and splits its parse tree, and builds one diff
 * shape per resulting node. These shapes are handed to EgFirstDiffProd, linked into a chain, and
 * that state is made live.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.Diagram;
import bal.EgState;
import bal.FreeState;
import bal.LabelShape;
import bal.NodeWrap;
import bal.SuperShape;
import bal.diff.Welcome;
import bal.diff.WelcomeDiff;

import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.Node;

public class EgDiff extends WelcomeDiff implements EgState{

	/**
	 * Holds the shapes built by goForward. It is cleared on each call, so pressing forward again
	 * does not pile up stale shapes.
	 */
	private Stack stack=new Stack();
	
	/**
	 * Green label stating the example; it is created only by the Diagram constructor, or when the
	 * source state is a Welcome.
	 */
	private LabelShape ls;

	public EgDiff(Diagram diag){
		super(diag);
		ls=new LabelShape(diag,"e.g. differentiate x sin(x) + 3 sin(x) + sin(x^2)",
				Ball.getF(),Ball.green());
		getShapeStack().push(ls);
		ls.setLeftBound(20);
		ls.setTopBound(61);
	}

	public EgDiff(FreeState s){
		super(s);
		// The green label is added only when arriving from Welcome; copies made from other states
		// skip it.
		if (s instanceof Welcome){ // reached editing from Welcome state
			ls=new LabelShape(panel,"e.g. differentiate x sin(x) + 3 sin(x) + sin(x^2)",
					Ball.getF(),Ball.green());
			getShapeStack().push(ls);
			ls.setLeftBound(20);
			ls.setTopBound(61);
		}


	}

	@Override
	public String toString(){
		return "EgDiff "+getSerialNumber();
	}

	@Override
	public FreeState newInstance(){
		return new EgDiff(this);
	}

	@Override
	public void stateGoLive(){
		super.stateGoLive();
		
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("\tThis worked example shows the Differentiation Wizard in action. Click the 'forward' button (or type 'Alt-A') to step through the working. The middle (white) text box says what the Wizard generally says at this stage in its journey. This additional (green) commentary box will remind you how we got to this stage in this particular example...");
		panel.setGreenString2("...and this box will say how we choose to proceed. In this case, we choose to enter the big expression x sin(x) + 3 sin(x) + sin(x^2). (Only pretending, though. so you must actually press 'Forward', instead.) ...");
	}

	@Override
	public void goForward(){    // gives user a demo of using the program
		// pretend...
		getOpenShape().getTop().eat(true,"x sin(x) + 3 sin(x) + sin(x^2)",null);
		// Clearing the text block after eat leaves the balloon looking as if the user had typed
		// the expression.
		getOpenShape().getTop().setTextBlock(false);
		// have to remember to strip the NodeSim into a Node...
		NodeWrap wr=new NodeWrap(getOpenShape().getTop().getNodeSim(),1);
		// A fresh vector holds a single wrap of the top balloon's node, and splitSums then works
		// on it starting at index 0.
		nodeWrapVector=new Vector();
		nodeWrapVector.add(wr);
		splitSums(nodeWrapVector,0);
		stack.clear();

		// One diff shape is made for each entry the vector holds after splitSums, keeping index i
		// of the stack paired with index i of nodeWrapVector.
		for (int i=0;i<nodeWrapVector.size();i++){
			Node nn=((NodeWrap)nodeWrapVector.get(i)).getNode();
			SuperShape ts=makeDiffShape(Ball.getJ(),nn);
			stack.add(ts);
		}
		forwardState=new EgFirstDiffProd(this);

		// The forward state receives every shape; its first shape becomes ourShape, and focus goes
		// to that shape's left bottom balloon.
		forwardState.getShapeStack().addAll(stack);
		forwardState.setOurShape((SuperShape)stack.get(0));
		forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());

		// set the diff or nodewrap links on the shapes
		((SuperShape)stack.get(0)).setDiffLinks((NodeWrap) nodeWrapVector.get(0),forwardState.getOpenShape());
		// The first shape links to the forward state's open shape, and each later shape links to
		// the one before it. For example, with three shapes, shape 1 links to shape 0 and shape 2
		// links to shape 1.
		for(int i=1;i<stack.size();i++){
			((SuperShape)stack.get(i)).setDiffLinks((NodeWrap) nodeWrapVector.get(i),
					(SuperShape)stack.get(i-1));
		}
		// Input type is set before goLive, so the new state opens in symbolic mode.
		panel.setInputType(0); // symbolic is default for an editing state
		forwardState.goLive(this);

	}

	/**
	 * Commands other than 0, 23 and 24 are ignored and are not passed to the superclass.
	 */
	@Override
	public void receive(int myCommand){
		if (myCommand==0) {diffReceiveMouse();
		}else if(myCommand==23){doTabForWizard();
		}else if(myCommand==24){doBackTabForWizard();
		}
	}


}
