/*
 * Integration-trail state for a single plain integral. It makes sure the state has a horizontal
 * main line and an open PlainShape, and turns text entry on when going live. Enter on the open
 * shape's top balloon stores the typed integral, then moves to NowTryIntPlain when the shape
 * validates and to a fresh instance otherwise.
 */
package bal.inte;

import bal.Ball;
import bal.LineShape;
import bal.PlainShape;
import bal.Diagram;
import bal.FreeState;
import bal.PlainState;

import java.awt.geom.Point2D;
import java.util.Vector;

public class IntSingle extends PlainState {
    private static final int MINUS = 0;
    private static final int PLUS = 1;

    /**
     * Transient, so it is left out of Java serialization.
     */
    protected transient Vector nodeWrapVector;

	IntSingle(Diagram FW){
		super(FW);
	}

	IntSingle(FreeState FS) {
        super(FS);
        // Shapes carried over from the earlier state are kept, and only missing ones are created.
        // These are a line from (15,193) to (595,193) and an open shape with left bound 45, each
        // added to the shape stack.
        if (getMainLineShape()==null){
            setMainLineShape(new LineShape(panel));
            getShapeStack().add(getMainLineShape());
            getMainLineShape().addLine(new Point2D.Float(15,193),new Point2D.Float(595,193));
    	}
        if (getOpenShape()==null){
    	    setOpenShape(new PlainShape(panel));
            getShapeStack().add(getOpenShape());
            getOpenShape().setLeftBound(45);
    	}
    }

	public String toString(){
    	return "IntSingle";
    }

	public void stateGoLive(){
        super.stateGoLive();
        Ball.setTextEnabled(true);
    }

    /**
     * Enter acts only on the open shape's top balloon: the typed integral goes in it, and a valid
     * line completes the problem. Other keys leave the trail unless
     * boxNeedsShifting() is true, in which case they are ignored.
     */
    public void receive(int input){
    	if (input==12){//enter
    		if (getFocussedObject()==getOpenShape().getTop()){
                 inputText(Ball.getFieldText(), getOpenShape().getTop());
                 if (getOpenShape().revalidate()) forwardState = new NowTryIntPlain(this);
                 else forwardState = newInstance();
                 // Both outcomes focus the successor of the top balloon's line link.
                 forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
                 panel.setRequested(0);
                 forwardState.goLive(this);
    		}else{
    			leaveIntTrail();
    		}
        } else if (input==0){
        	System.out.println("IntSingle.diffReceiveMouse");
        	diffReceiveMouse();
        } else if (! boxNeedsShifting()){
            System.out.println("IntSingle.receive(int) deferring up");
            leaveIntTrail();
        }
    }
}
