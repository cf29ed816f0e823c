/**
 * A BothProngs step of the example. The forward button creates Eg1OverInDirOr, writes (1 +
 * tan(t)^2)^(-2) * sec(t)^2 into the bottom of that state's our shape, focusses its top and
 * launches it. receive reacts only to mouse input.
 */
public class Eg1OverBoth extends BothProngs {
    
	Eg1OverBoth(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverBoth " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverBoth(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    public void goForward() {
        forwardState = new Eg1OverInDirOr(this);
        forwardState.getOurShape().getBottom()
            .eat(true,"(1 + tan(t)^2)^(-2) * sec(t)^2",null);
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }            
}
