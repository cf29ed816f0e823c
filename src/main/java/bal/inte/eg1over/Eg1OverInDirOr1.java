/*
 * One step of a worked integration example, held as a state object: going live enables the forward
 * button, and goForward builds the next step state, writes the rewritten integrand into its bottom
 * balloon and passes control to it. Code 0 (mouse) goes to diffReceiveMouse, and other codes do
 * nothing.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr1 extends InsideDirectlyOr implements EgState {
    
	Eg1OverInDirOr1(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr1 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr1(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    /**
     * Since 1 + tan(t)^2 = sec(t)^2, the integrand becomes sec(t)^2 / sec(t)^4. Focus returns to
     * the top balloon.
     */
    public void goForward() {
        forwardState = new Eg1OverInDirOr2(this);
        forwardState.getOurShape()
            .getBottom().eat(true,"sec(t)^2 / sec(t)^(4)",null);
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        panel.setInputType(0);
        // goLive comes last, once the new state's bottom text, text-block flag and focus are all
        // set.
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
