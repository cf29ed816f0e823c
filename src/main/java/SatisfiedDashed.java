/**
 * User has just re-written so as to make dashed-balloon expression the "variable", but is still minded to check
 * that whole is derivative of top w.r.t. that new variable.
 */
public class SatisfiedDashed extends IntChainState {


    SatisfiedDashed(Diagram diagram) { super(diagram); }
    SatisfiedDashed(FreeState source) { super(source); }


    public String toString() { return "SatisfiedDashed "+getSerialNumber(); }


    public FreeState newInstance() { return new SatisfiedDashed(this); }


    public void stateGoLive() { 

        super.stateGoLive();

        // The prompt reads the variable from the open shape's bottom balloon, so the open shape
        // must exist when this goes live.
        panel.setBoxText("Are you satisfied that the left fork of the chain-rule shape is the derivative, "+
            "with respect to the dashed-balloon expression, of the top? If not, imagine differentiating "+
            "the top expression - perhaps clicking the 'switch' button to make the inner function look "+
            "more like 'a variable'. Then see the dotted line as meaning 'with respect to' that variable. " +
            "You may like to complete the whole picture by re-writing in terms of "+getOpenShape().getBottom().getVar() +", "+
            "directly above the balloon we started at.");

        diffGoLive();
    }


    public void receive(int key) {

        if (key == 12) { // input
          
            // Only input into the open shape's top balloon is judged here. Input elsewhere leaves
            // the trail.
            if ( getFocussedObject() == getOpenShape().getTop()) {

                Balloon topBall = (Balloon)getFocussedObject();
                // This is a trial input. The old top text is kept in stor and put back after the
                // forward state has been chosen and focused.
                String stor = topBall.suppose(Ball.getFieldText());
    	    
                // This relies on the return state being set on entry, because it picks the resume
                // state.
                if (getOpenShape().revalidate() == true)  // great, can now get out of intermediate state
                    forwardState = getReturnState().getResumeState(this);
                else forwardState = new NearlyInsideNowTry(this);

                forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor()); // Focussed object as in state that we're going to enter
                topBall.restore(stor);
                panel.setRequested(0);
                forwardState.goLive(this);    

            }
            else leaveIntTrail();
        }
        else if (key == 0) // mouse
            diffReceiveMouse();
        else  { 
            if ( !boxNeedsShifting() )
                leaveIntTrail();
        }
    }   

}
