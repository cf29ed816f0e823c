/*
 * A step in the same worked example: stateGoLive runs the inherited setup and then enables the
 * forward button, while goForward creates Eg1OverInDirOr4 and fills its bottom balloon before
 * making it live. newInstance yields a fresh state built from this one through the constructor.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr3 extends InsideDirectlyOr implements EgState {
    
	Eg1OverInDirOr3(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr3 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr3(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    /**
     * sec(t)^2 / sec(t)^4 cancels to 1 / sec(t)^2, which goes into the bottom balloon. Focus moves
     * to the top balloon.
     */
    public void goForward() {
        forwardState = new Eg1OverInDirOr4(this);
        // forwardState has to be assigned before its shape is reached, since the shape and focus
        // calls that follow all go through it.
        forwardState.getOurShape().getBottom()
            .eat(true,"1 / sec(t)^2",null);
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
