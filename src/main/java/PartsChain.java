/**
 * Handles the chain-rule step of an integration by parts, where the user fills one small balloon
 * of a chain shape. On going live it hides the yes/no buttons, enables the text field and builds
 * help text from the shape's variables. On key 12 it goes to one of two next states, depending on
 * whether the input's variable matches the right-bottom balloon of the open shape. Key 0 goes to
 * mouse handling. Other keys either shift the box or call leaveIntTrail.
 */
public class PartsChain extends IntChainState {
	PartsChain(Diagram p) {super(p);}
	PartsChain(FreeState s) {super(s);}
	public String toString() {return "PartsChain";}
	public FreeState newInstance() {return new PartsChain(this);}
	public void stateGoLive() {
		super.stateGoLive();
		// The yes/no buttons get labels and commands but stay disabled and hidden, and only the
		// text field is enabled.
		Ball.setYesLabel("yes");
		Ball.setNoLabel("no");
		Ball.setYesCommand("yesAction");
		Ball.setNoCommand("noAction");
		Ball.setYesEnabled(false);
		Ball.setNoEnabled(false);
		Ball.setYesVisible(false);
		Ball.setNoVisible(false);
		Ball.setTextEnabled(true);
		Object placeHolder = null;
		String endString = "";
		// An output variable of "x" gives the article "an", as in an "x" expression; any other
		// variable gives "a".
		endString = getOurShape().getOutVari().equals("x") ?  "n" : "" ;
		String useByDefault = ""; // 'u' or 't'
		// With no substitution variable, the default is "t" when the output variable is "u" and
		// "u" otherwise. A single space also gives "u", and any other value is used as it is.
		if (getOurShape().getSubVari()==null) {
			useByDefault = getOurShape().getOutVari().equals("u") ?  "t" : "u" ;
		} else if (getOurShape().getSubVari().equals(" ")) { 
			useByDefault = "u" ;
		} else { useByDefault = getOurShape().getSubVari(); }
		panel.setBoxText(
			"The next step is to fill in one of the small balloons of the chain-rule shape."
			+ " The expression you enter might be a function of "+getOurShape().getOutVari()
			+" (a"+endString+" \""+getOurShape().getOutVari()+"\" expression), more or less similar"
			+ " (or not at all similar) to some part of your original expression."
			+ " If not, it needs to be a function of, say, "+useByDefault+", that will replace each occurrence of "
			+getOurShape().getOutVari()+"."
			+ " If you have an idea for either kind of expression, enter it now.");
		diffGoLive();
	}
	public void receive(int key) {
		if (key==9) {
			// key 9 is ignored here
		} else if (key==12) {
				// Input in the same variable as the right-bottom balloon leads to ReadyOrAlready
				// and a new floating TextShape. Any other input leads to InsideNowDiff and adds no
				// shape.
				if (Ball.getVar().equals(
					getOpenShape().getRightBottom().getVar())) {
					
					System.out.println("ourShape = "+getOurShape());
					forwardState = new ReadyOrAlready(this);
					SuperShape myS=forwardState.getOurShape();
				
						    TextShape expandingShape = new TextShape(panel,Ball.getFieldText(),Ball.getFa());
							    forwardState.getShapeStack().push(expandingShape);
							    ((ReadyOrAlready) forwardState).setTS(expandingShape);
							    // The TextShape is placed relative to the left-bottom balloon. For
							    // example, a right bound of 30 and a shape left bound of 100 give
							    // a left bound of 180, and the top bound is the balloon's y plus
							    // the shape's top bound plus 70.
							    expandingShape.setLeftBound(getOurShape().getLeftBottom().getRightBound()+
	                                                        getOurShape().getLeftBound() + 50.0f);
				expandingShape.setTopBound(getOurShape().getLeftBottom().getY()+
				                               getOurShape().getTopBound() + 70.0f);
				createMapEquals(forwardState.getOpenShape(),(ChainShape) myS,forwardState);
				forwardState.setFocussedObject(null);			
				forwardState.goLive(this);
			}else{
				forwardState = new InsideNowDiff(this);
				// complete this operation here
				// without adding any shape
				Balloon up = forwardState.getOurShape().getLeftBottom();
				// The new state's left-bottom balloon takes the text of the open shape's bottom
				// balloon and stays editable.
				up.eat(true,getOpenShape().getBottom().getText(), null);
				up.setTextBlock(false);
				// name the floating integral-shape box
				((ChainShape) forwardState.getOurShape()).setDashedNode(Ball.getInputNode());
				
				createMapEquals(forwardState.getOpenShape(),(ChainShape) forwardState.getOurShape(),forwardState);
				// Focus moves to the right-bottom balloon, the one left to fill.
				forwardState.setFocussedObject(forwardState.getOurShape().getRightBottom());
				forwardState.goLive(this);
			}
		} else if    (key==0) {
			diffReceiveMouse();
		} else {
			if (boxNeedsShifting()) {
				// the box is shifted instead of leaving the trail
			} else{
				leaveIntTrail();
			}
		}
	}
}
