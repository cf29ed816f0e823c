/**
 * An InsideDirectlyOr step: going forward builds Eg1OverInNewSing7, prepares it with
 * prepareReWrite, resets the input type to 0 and launches it. Only mouse input is acted on.
 */
public class Eg1OverInDirOr6 extends InsideDirectlyOr {
    
	Eg1OverInDirOr6(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr6 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr6(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
            
    public void goForward() {
        forwardState = new Eg1OverInNewSing7(this);
        prepareReWrite(forwardState);
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
