/**
 * Superstate for differential states. Deals with all receive calls by leaving
 * the differential trail.
 */
public class DiffState extends FreeState {

    DiffState(Diagram p) {
        super(p);
    }
    DiffState() {}
    DiffState(FreeState old) {
        super(old);}
    /**
     * Keeps the text box shown and the sorry box hidden in every differential state.
     */
    public void stateGoLive() {
        super.stateGoLive();
        panel.getTextBox().setVisible(true);
        panel.getSorryBox().setVisible(false);
    }
    /**
     * Every code, mouse included, leaves the trail here, and the focussed object must be a
     * ShapeChild.
     */
    public void receive(int code) {
        forwardState = new LeaveDiffTrail(this);
        forwardState.setFocussedObject(((ShapeChild)
               getFocussedObject()).getSuccessor()); // move on to the successor of the focussed object
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    
}
