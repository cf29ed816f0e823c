/**
 * An InsideDirectlyOr step whose forward button goes to Eg1OverReWrite without prepareReWrite. It
 * puts t/2 + 1/4sin(2t) into the top of that state's our shape and focusses the line link of that
 * top balloon. Only mouse input (code 0) is acted on.
 */
public class Eg1OverInDirOr8 extends InsideDirectlyOr {
    
	Eg1OverInDirOr8(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr8 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr8(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
            
    public void goForward() {
        forwardState = new Eg1OverReWrite(this);
        forwardState.getOurShape().getTop()
            .eat(true,"t/2 + 1/4sin(2t)",null);
        forwardState.getOurShape().getTop().setTextBlock(false);
        forwardState.setFocussedObject(forwardState.getOurShape().getTop().getLineLink());
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
