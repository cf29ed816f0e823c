/**
 * An InsideDirectlyOr step: its forward button creates Eg1OverInNewSing5, runs prepareReWrite on
 * it, resets the panel input type and hands over with goLive. receive reacts only to code 0.
 */
public class Eg1OverInDirOr4 extends InsideDirectlyOr {
        
    Eg1OverInDirOr4(FreeState old) {
        super(old);
    }
                
    public String toString() {
        return "Eg1OverInDirOr4 " + getSerialNumber();

    }
    public FreeState newInstance() {
        return new Eg1OverInDirOr4(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
        
                
    public void goForward() {
        forwardState = new Eg1OverInNewSing5(this);
        prepareReWrite(forwardState);
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }
}
