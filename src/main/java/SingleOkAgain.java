/**
 * User is happy that the re-written input is OK.
 */
public class SingleOkAgain extends SingleOkSuper {


    /**
     * The only constructor takes a source state; SingleOkSuper.receive builds this state when the
     * plain shape is chosen and the bottom balloon is not text-blocked.
     */
    SingleOkAgain(FreeState source) { super(source); }
 
    public String toString() { return "SingleOkAgain "+getSerialNumber(); }

    // Override this to make "newer" = "this".
    public FreeState newInstance() { return new SingleOkAgain(this); }


    /**
     * The message repeats SingleOk's, and text entry is re-enabled so the newly pushed plain
     * shape's bottom balloon can take input.
     */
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
