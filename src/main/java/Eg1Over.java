/*
 * Sets up the first step of a worked example. The state's diagram holds a horizontal main line and
 * one plain shape, which is also our shape, with 1 / (1 + x^2) ^2 in its bottom balloon and the
 * focus on its top. The forward button moves on to Eg1OverIntChain after chainPlease prepares it.
 * Only mouse input is handled, and other codes are ignored.
 */
import java.awt.geom.Point2D;

/**
 * Opening state of the example with 1 / (1 + x^2) ^2 in the bottom balloon.
 */
public class Eg1Over extends SingleOk {
    
    	Eg1Over(Diagram p) {
		super(p);
                setMainLineShape(new LineShape(p));
		getShapeStack().add(getMainLineShape());
                getMainLineShape().addLine(new Point2D.Float(15, 193), new Point2D.Float(595, 193));
                setOpenShape(new PlainShape(p));
                getOpenShape().getBottom().eat(true,"1 / (1 + x^2) ^2",null);
                getOpenShape().getBottom().setTextBlock(false);
                setOurShape(getOpenShape());
                getShapeStack().add(getOpenShape());
                getOpenShape().setLeftBound(45);
                setFocussedObject(getOpenShape().getTop());
	}
        
	Eg1Over(FreeState old) {
		super(old);
}
                
    public String toString() {
		return "Eg1Over " + getSerialNumber();

	}
    public FreeState newInstance() {
                return new Eg1Over(this);
    }
    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled(true);
    }
                
    public void goForward() {
        forwardState=new Eg1OverIntChain(this);
        chainPlease(forwardState);
        panel.setInputType(0);
        forwardState.goLive(this);
    }
    public void receive(int code) {
        if (code==0) {diffReceiveMouse();} // mouse
    }
}
