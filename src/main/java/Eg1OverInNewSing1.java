/**
 * An InsideNewSingle step. The forward button builds Eg1OverInDirOr2, writes sec(t)^2 / sec(t)^(4)
 * into the bottom of its our shape, focusses that shape's top and calls goLive. receive handles
 * mouse input only.
 */
public class Eg1OverInNewSing1 extends InsideNewSingle {
    
	Eg1OverInNewSing1(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInNewSing1 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInNewSing1(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    public void goForward() {
        forwardState = new Eg1OverInDirOr2(this);
        forwardState.getOurShape()
            .getBottom().eat(true,"sec(t)^2 / sec(t)^(4)",null);
        forwardState.getOurShape().getBottom().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop());
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
