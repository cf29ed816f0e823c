/** Because shape currently empty, we ask for the re-written expression. */
public class SinglePleaseEnter extends SingleOkSuper {


    SinglePleaseEnter(FreeState source) { super(source); }
 
    public String toString() { return "SinglePleaseEnter "+getSerialNumber(); }

    // Override this to make "newer" = "this".
    public FreeState newInstance() { return new SinglePleaseEnter(this); }


    public void stateGoLive() { 

    		super.stateGoLive();
    		// Text entry is enabled after the parent's setup so the re-written expression can be
    		// typed in.
    		Ball.setTextEnabled(true);

    		panel.setBoxText("Please enter your re-written expression in the lower balloon. Make sure it is highlighted.");

    		diffGoLive();

    }



}
