/**
 * An InsideNewSingle step. The forward button creates Eg1OverInDirOr6, fills the bottom of its our
 * shape with cos(t)^2, focusses the top of that shape and launches it. receive reacts only to code
 * 0, the mouse.
 */
public class Eg1OverInNewSing5 extends InsideNewSingle {
    
	Eg1OverInNewSing5(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInNewSing5 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInNewSing5(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    public void goForward() {
        forwardState = new Eg1OverInDirOr6(this);
        forwardState.getOurShape()
            .getBottom().eat(true,"cos(t)^2",null);
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
