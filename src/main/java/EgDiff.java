import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.Node;

 public class EgDiff extends WelcomeDiff {
    /**
     * Scratch list of shapes built in goForward, kept in nodeWrapVector order. It is cleared on
     * each call.
     */
    Stack stack = new Stack();

    EgDiff(Diagram diagram)
	  {super(diagram);}

    EgDiff(FreeState state)
	  {super(state);}

	public String toString() {return "EgDiff "+getSerialNumber();}
	public FreeState newInstance()
 	 {return new EgDiff(this);}

  public void stateGoLive()
	{
	 super.stateGoLive();
 	 Ball.setForwardButtEnabled(true);
	}

 	public void goForward()
	{
	 //make the differential text box
   getOpenShape().getTop().eat(true, "x sin(x) + 3 sin(x) + sin(x^2)", null);
   getOpenShape().getTop().setTextBlock(false);

	 //work out how many sum signs to produce
	 NodeWrap nodeWrap = new NodeWrap(getOpenShape().getTop().getNodeSim(), 1);
	 nodeWrapVector = new Vector();

	 nodeWrapVector.add(nodeWrap);
   // splitSums fills nodeWrapVector starting from index 0, and one diff shape is made for each
   // resulting entry.
   splitSums(nodeWrapVector, 0);

   //for each node make the correct shape
   stack.clear();
   for(int i=0; i < nodeWrapVector.size(); i++)
	  {
	   Node node = ((NodeWrap)nodeWrapVector.get(i)).getNode();
	   SuperShape shape = makeDiffShape(Ball.getJ(), node);
	   stack.add(shape);
	  }//for each node

    //put new shapes onto Stack
	 forwardState = new EgFirstDiffProd(this);
   forwardState.getShapeStack().addAll(stack); //push ordered vector
   // stack.get(0) needs at least one node; an empty result throws here.
   forwardState.setOurShape((SuperShape)stack.get(0));
   forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom());

   //create links between shapes
   ((SuperShape)stack.get(0)).setDiffLinks((NodeWrap)nodeWrapVector.get(0),
                    forwardState.getOpenShape());

   // Shape 0 links to the open shape, and each later shape links to the one before it, so both
   // lists must stay in the same order.
   for(int i = 1; i < stack.size(); i++)
    ((SuperShape)stack.get(i)).setDiffLinks((NodeWrap)nodeWrapVector.get(i),
                 (SuperShape)stack.get(i-1));

	 panel.setInputType(0);
	 forwardState.goLive(this);
 	} //end of goForward

	public void receive(int msg)
	{if(msg == 0) diffReceiveMouse();}
}//end of EgDiff
