/*
 * A step state whose goForward builds Eg1OverInDirOr8, seeds its bottom balloon with the
 * double-angle form and puts it live. stateGoLive enables the forward button after the inherited
 * setup. Mouse events (code 0) are sent to diffReceiveMouse, and any other code is dropped.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr7 extends InsideDirectlyOr implements EgState {
    
	Eg1OverInDirOr7(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr7 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr7(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    /**
     * Double-angle step: 1 + cos(2t) equals 2 cos(t)^2. It goes into the bottom balloon, and focus
     * moves to the top balloon.
     */
    public void goForward() {
        forwardState = new Eg1OverInDirOr8(this);
        forwardState.getOurShape().getBottom()
            .eat(true,"1 + cos(2t)",null);
        // setTextBlock(false) clears the bottom balloon's text-block flag after eat has put the
        // new text in.
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
