/*
 * A state that joins the Eg1OverInDirOr chain at Eg1OverInDirOr2. Going live enables the forward
 * button. goForward fills the next state's bottom balloon, clears its text-block flag, focuses the
 * top balloon, sets input type 0 and makes that state live.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInNewSing extends InsideDirectlyOr implements EgState {
    
	Eg1OverInNewSing(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInNewSing " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInNewSing(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
            
    /**
     * Leads to the same state and text as Eg1OverInDirOr1 does: sec(t)^2 / sec(t)^(4), from 1 +
     * tan(t)^2 = sec(t)^2.
     */
    public void goForward() {
        forwardState = new Eg1OverInDirOr2(this);
        forwardState.getOurShape()
            .getBottom().eat(true,"sec(t)^2 / sec(t)^(4)",null);
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    /**
     * Only code 0, from the mouse, is acted on, and other codes fall through with no effect.
     */
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
