/**
 * An InsideDirectlyOr step: going forward builds Eg1OverInNewSing3, lets prepareReWrite set it up,
 * resets the input type to 0 and calls goLive. Only mouse input is handled.
 */
public class Eg1OverInDirOr2 extends InsideDirectlyOr {
    
	Eg1OverInDirOr2(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1OverInDirOr2 " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1OverInDirOr2(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
            
    public void goForward() {
        forwardState = new Eg1OverInNewSing3(this);
        prepareReWrite(forwardState);
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }        
}
