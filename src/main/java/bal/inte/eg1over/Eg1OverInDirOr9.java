/*
 * An InsideDirectlyOr step of the example, marked as an EgState. goForward creates no new state:
 * it writes cos(t)^2 into the bottom of the our shape of whatever state forwardState already
 * holds, focusses that bottom and calls goLive on it. receive handles only mouse input.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr9 extends InsideDirectlyOr implements EgState {
    
	Eg1OverInDirOr9(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr9 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr9(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
            
    public void goForward() {
        forwardState.getOurShape().getBottom().eat(true,"cos(t)^2",null);
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getBottom());
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
