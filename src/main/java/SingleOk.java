/*
 * State entered once the user accepts the starting input. Its constructor gives the diagram a
 * horizontal main line from x 15 to 595 at y 193 and a PlainShape that serves as both open and
 * current shape, with a left bound of 45. Going live enables text entry and explains the choice
 * between the plain, product and chain shapes.
 */
import java.awt.geom.Point2D;

/** User is happy that the input is OK as a starter */
public class SingleOk extends SingleOkSuper {


	SingleOk(Diagram diagram) { super(diagram); }
	SingleOk(FreeState source) {
			super(source);
			// Each piece is built only when its getter returns null, so no second line or plain
			// shape is pushed onto the shape stack.
			if (getMainLineShape() == null) {
				setMainLineShape(new LineShape(panel));
				getShapeStack().add(getMainLineShape());
				getMainLineShape().addLine(new Point2D.Float(15.0F, 193.0F), new Point2D.Float(595.0F, 193.0F));
			}
				
			if (getOpenShape() == null) {
				setOpenShape(new PlainShape(panel));
				setOurShape(getOpenShape());
				getShapeStack().add(getOpenShape());
				 // start to left hand edge of panel 
				 (getOpenShape()).setLeftBound(45.0F);      
			}
		}	
	
	
    public String toString() { return "SingleOk "+getSerialNumber(); }

    // Override this to make "newer" = "this".
    public FreeState newInstance() { return new SingleOk(this); }


    public void stateGoLive() { 

    		super.stateGoLive();
    		Ball.setTextEnabled(true);

    		panel.setBoxText("Thank you. If you want to simplify or re-arrange this expression, then click "+
			"on the 'plain-shape' button. (Advice on re-writing of trig powers available soon.) Otherwise, "+
			"select either the product rule shape (for integration by parts) or the chain rule shape (for "+
			"integration by a change of variable). A product whose parts don't contain inner functions "+
			"is probably a suitable case for the first treatment; a composite function for the second. But "+
			"there is no hard rule, and no harm in exploring either option.");

    		diffGoLive();

    }


}
