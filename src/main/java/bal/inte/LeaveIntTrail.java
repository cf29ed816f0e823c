/*
 * Integration-trail state that warns the user about going free-form. On any non-mouse input it
 * builds a free-form state matching the focused object's shape, carries the focus to that object's
 * successor, and makes the new state live.
 */
package bal.inte;

import bal.ChainShape;
import bal.ChainState;
import bal.MapShape;
import bal.MapState;
import bal.PlainShape;
import bal.PlainState;
import bal.ProdShape;
import bal.ProdState;
import bal.TextShape;
import bal.TextState;
import bal.FreeState;
import bal.ShapeChild;
import bal.SuperShape;

public class LeaveIntTrail extends IntState {

	public LeaveIntTrail(FreeState FS) {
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
                "(the 'Balloontegration Wizard'), just step back into it, using the 'back' button, and try to follow "+
                "the directions given. (Sorry if these directions are relatively primitive at the moment!)");
        diffGoLive();
    }
    
	public FreeState newInstance(){
	  return new LeaveIntTrail(this);
    }

    public void receive(int input){
        ShapeChild focussedObject = null;
        SuperShape object = null;
        if (input==0){
            diffReceiveMouse();
        } else {
            System.out.println("12");
            System.out.println("LeaveIntTrail.receive(int) new FreeState");
            // Only a ShapeChild focus yields a shape; otherwise object stays null and the
            // FreeState fallback is used.
            if (getFocussedObject() instanceof ShapeChild) {
                focussedObject = (ShapeChild) getFocussedObject();
                object = focussedObject.getShape();
            }
            // The first matching shape class wins; the casts to Object let the TextShape and
            // MapShape tests compile whatever their relation to SuperShape.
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
            // Unlike LeaveDiffTrail, this uses goLive and does not replay the input, so the key
            // that left the trail only switches state.
            forwardState.goLive(this);
        }
    }
}
