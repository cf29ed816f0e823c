/**
 * Handles the plain differentiation step. On going live it sets the help text and then calls
 * diffGoLive. On key 12 it acts only when the focus is the bottom balloon of the open shape: it
 * enters the field text there and moves to NowTryDiffPlain if the open shape revalidates, or to
 * NearlyDiffPlain if not. Key 0 goes to mouse handling, and any other key or focus calls
 * leaveDiffTrail.
 */
public class OneDiffPlain extends DiffSingle{
	OneDiffPlain(Diagram p) {
		super(p);
	}
	OneDiffPlain(FreeState s) {
		super(s);
	}
	public String toString() {return "OneDiffPlain";}
	public FreeState newInstance() {return new OneDiffPlain(this);}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("You can complete this diagram by entering the derivative of your expression, to go in the lower balloon."
			+ " The table of Standard Integrals (click the 'i' icon) should help with this."
			+ " However, try also inputting a product, such as x sin(x), or a composite function,"
			+ " like sin(x^2), to see how we extend the diagram for these kinds of problem.");
		diffGoLive();}
	public void receive(int key) {
		if (key==12) {
			if (getFocussedObject() instanceof Balloon) {
				Balloon focBal=(Balloon) getFocussedObject();
				if (focBal.getShape() == getOpenShape()) {
					if (focBal==getOpenShape().getBottom()) {
						inputText(Ball.getFieldText(),focBal);
						// revalidate is called after inputText, so the choice of next state
						// depends on the text just entered.
						if (getOpenShape().revalidate()) {
							forwardState=new NowTryDiffPlain(this);
						} else {
							forwardState = new NearlyDiffPlain(this);
						}
						// Really we put the input into the
						// top of the new form of shape.
						inputText(Ball.getFieldText(),focBal.getSuccessor());
						// The next state's focus is the successor of the top balloon's line link,
						// not the balloon that was just edited.
						forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
						focBal.setTextBlock(true);
						panel.setRequested(0);
						// goLive comes last, after the next state's focus and the panel request
						// have been set.
						forwardState.goLive(this);
					} else leaveDiffTrail(); 
				}else leaveDiffTrail(); 
			} else leaveDiffTrail();
		} else if (key==0) {diffReceiveMouse();
		}else {leaveDiffTrail();
		}
	}
}
