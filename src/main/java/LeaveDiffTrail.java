/**
 * Differentiation-trail state that warns the user about going free-form. On any non-mouse input it
 * picks a free-form state matching the shape of the focused object, moves the focus to that
 * object's successor, and hands the same input on to the new state.
 */
public class LeaveDiffTrail extends DiffState {

	LeaveDiffTrail(FreeState FS) {
        super(FS);
	}

    public String toString(){
    	return "LeaveTrail "+serialNumber;
    }

    public void stateGoLive(){
        super.stateGoLive();
        panel.setBoxText(
                "You are about to go 'free-form' - losing the running commentary "+
                "in this text box. If you decide you want to stay within this trail "+
                "(the 'Differentiation Wizard'), just step back into it, using the 'back' button, and try to follow "+
                "the directions given. (Sorry if these directions are relatively primitive at the moment!)");
        diffGoLive();
    }

	public FreeState newInstance(){
	  return new LeaveDiffTrail(this);
    }

    public void receive(int input){
        ShapeChild focussedObject = null;
        SuperShape object = null;
        if (input==0){
            diffReceiveMouse();
        } else {
            System.out.println("12");
            System.out.println("LeaveDiffTrail.receive(int) new FreeState");
            if (getFocussedObject() instanceof ShapeChild) {
                focussedObject = (ShapeChild) getFocussedObject();
                object = focussedObject.getShape();
            }
            // Shape classes are tested in this order and the first match wins. No ShapeChild
            // focus, or a shape of none of these kinds, gives a plain FreeState. The casts to
            // Object let the TextShape and MapShape tests compile whatever their relation to
            // SuperShape.
            if (object instanceof ProdShape) {
                forwardState = new ProdState(this);
            } else if (object instanceof ChainShape) {
                forwardState = new ChainState(this);
            } else if (object instanceof PlainShape) {
            	forwardState = new PlainState(this);
            }  else if ((Object) object instanceof TextShape) {
            	forwardState = new TextState(this);
            }  else if ((Object) object instanceof MapShape) {
            	forwardState = new MapState(this);
            } else {
                forwardState = new FreeState(this);
            }
            if (focussedObject != null) {
                forwardState.setFocussedObject(focussedObject.getSuccessor());
            }
            System.out.println("i = "+input);
            // goLiveLite is used and the input is then replayed, so the key that left the trail is
            // also handled by the new state.
            forwardState.goLiveLite(this);
            forwardState.receive(input);
        }
    }
}
