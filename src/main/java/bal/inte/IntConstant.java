/*
 * Integration state for a constant integrand. It uses the open shape as its own shape and
 * explains, quoting the text of the open shape's bottom balloon, that integrating a constant gives
 * x plus a constant of integration.
 */
package bal.inte;

import bal.Balloon;
import bal.Diagram;
import bal.FreeState;

public class IntConstant extends IntSingle {
	    
        IntConstant(Diagram ourDiagram) {
            super(ourDiagram);
        }
        
        /**
         * Right after the superclass constructor, this constructor points the state's shape at
         * getOpenShape(), so both refer to the same shape; the diagram constructor does not.
         */
        public IntConstant(FreeState oldState) {
            super(oldState);
            setOurShape(getOpenShape());
        }

	public String toString() { return "IntConstant"; }

	public FreeState newInstance() {
		return new IntConstant(this);
	}

	public void stateGoLive() {
		super.stateGoLive();
                Balloon ourLB = getOpenShape().getBottom();
		panel.setBoxText("Integrating any constant results in x (if we are integrating"
                + " with respect to x), plus a constant of integration. We can indicate the"
                + " relationship by putting a '" + ourLB.getText() + "' balloon below an '"
                + "x' balloon, as here. Try also inputting a product, such as x cos(x), or a"
                + " composite function, like ... , to see how we extend the diagram"
                + " for these kinds of problem.");
		diffGoLive();
	}

} // end OUR IntConstant class
