/**
 * Entered when integration by parts is chosen a second time; it warns that the user may need to
 * step back and then calls diffGoLive.
 */
public class PartsTwice extends IntProdOutSuper {
	PartsTwice(FreeState s) {super(s);}	
	public String toString() {return "PartsTwice "+serialNumber;}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
			"You've chosen to use integration by parts again."
			+" However, if the present integration problem looks more"
			+" complicated than the one you started with,"
			+" you may need to step back (using the 'back' button) and choose"
			+" a different way of correctly filling out the first product-rule shape."
			+" Zooming into that shape may help."
		); diffGoLive();
	}
	public FreeState newInstance() {return new PartsTwice(this);}

}
