/*
 * State entered when the user leaves the Equation Wizard trail for free-form work. Going live puts
 * a warning in the text box. Keys 0, 23, 24 and 16 are passed to inherited handlers. Any other key
 * builds a successor state from the focussed shape, removes the wizard's title label from it and
 * makes it live.
 */
package bal.eq;

import bal.FreeState;
import bal.LabelShape;
import bal.ShapeChild;
import bal.SuperShape;

public class LeaveEqTrail extends EqState {

    /**
     * Copy constructor, called by newInstance and by whatever state moves into this one.
     */
    public LeaveEqTrail(FreeState copyMe) {
	super(copyMe);
    }

    public String toString() {
	return "LeaveTrail " + serialNumber;
    }
    public void stateGoLive() {
	super.stateGoLive();
	panel.setBoxText(
                     "You are about to go 'free-form' - losing the "
                         + "running commentary in this text box. If you decide you want "
                         + "to stay within this trail (the Equation Wizard), just step back "
                         + "into it, using the 'back' button, and try to follow the "
                         + "directions given. (Sorry if these directions are relatively "
                         + "primitive at the moment!)");
	diffGoLive();
    }

    public FreeState newInstance() {
	return new LeaveEqTrail(this);
    }

    /**
     * Keys 0, 23 and 24 stay inside this state, and 16 goes to the inherited receive. Every other
     * key moves to free-form work.
     */
    public void receive( int key ) {
	switch( key ) {
	case 0:
	    diffReceiveMouse();
	    break;
	
	case 23:
	    doTabForWizard();
	    break;
	
	case 24:
	    doBackTabForWizard();
	    break;
	
	case 16:
	    super.receive( key );
	    break;
	
	default:
        System.out.println("12");
        System.out.println( "LeaveEqTrail.receive(int) new FreeState" );
        ShapeChild old=null;
	SuperShape shape=null;
	if( getFocussedObject() instanceof ShapeChild ) {
	    old = (ShapeChild)getFocussedObject();
	    shape = old.getShape();
	}
	else {
	    System.out.println("shome mishtake LeaveIntTrail.receive");
	}
	// The new state comes from the focussed shape, or is a plain FreeState when nothing is
	// focussed. Its focus moves to the successor of the old child.
	forwardState = shape == null ? new FreeState(this) : shape.getNewState(this);
	// Focus moves only when a ShapeChild was focussed. Otherwise the successor keeps the focus it
	// was built with.
	if( old != null )
	    forwardState.setFocussedObject(old.getSuccessor());
	// The main label is taken out of the successor in three ways: its shape leaves the shape
	// stack, its first text entry leaves the node stack, and the main-label reference is set to
	// null. WelcomeEq put it in place both as the main label and on the shape stack. When there is
	// no main label, the successor goes live unchanged.
	LabelShape labShape = (LabelShape)
					forwardState
						.getMainLabelShape();
	if( labShape != null ) {
	    forwardState.getShapeStack().remove(
			labShape );
	    forwardState.getNodStack().remove(
			labShape.getTextStack().get(0) );
	    forwardState.setMainLabelShape(null);
	}
	System.out.println("i = " + key );
	forwardState.goLive(this);
	}
    }

}
