/**
 * An InsideNewSingle step. Going forward creates Eg1OverInDirOr4, writes 1 / sec(t)^2 into the
 * bottom of its our shape, focusses that shape's top, resets the input type and calls goLive. Only
 * mouse input is handled.
 */
public class Eg1OverInNewSing3 extends InsideNewSingle {
    
	Eg1OverInNewSing3(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInNewSing3 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInNewSing3(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    public void goForward() {
        forwardState = new Eg1OverInDirOr4(this);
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
