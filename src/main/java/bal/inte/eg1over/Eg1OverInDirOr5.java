/*
 * A step state in the example chain that leads on to Eg1OverInDirOr6: going live enables the
 * forward button, and moving forward writes cos(t)^2 into the new state's bottom balloon, clears
 * its text-block flag, focuses the top balloon and makes the new state live.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr5 extends InsideDirectlyOr implements EgState {
    
	Eg1OverInDirOr5(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr5 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr5(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    /**
     * 1 / sec(t)^2 equals cos(t)^2, which becomes the new bottom balloon text. Focus returns to
     * the top balloon.
     */
    public void goForward() {
        forwardState = new Eg1OverInDirOr6(this);
        forwardState.getOurShape().getBottom()
            .eat(true,"cos(t)^2",null);
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        // Input type is reset to 0 on the shared panel before the new state goes live.
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
