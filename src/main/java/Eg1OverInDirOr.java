/**
 * An InsideDirectlyOr step whose forward button moves on to Eg1OverInNewSing1, calling
 * prepareReWrite on the new state before its goLive; every code but the mouse (0) is ignored.
 */
public class Eg1OverInDirOr extends InsideDirectlyOr {
    
	Eg1OverInDirOr(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
            
    public void goForward() {
        forwardState = new Eg1OverInNewSing1(this);
        prepareReWrite(forwardState);
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
