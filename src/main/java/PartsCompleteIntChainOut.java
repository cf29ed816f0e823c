/**
 * Prompts for writing the chain-out result above the balloon that cancelled the product shape's
 * right prong. Key handling is inherited.
 */
public class PartsCompleteIntChainOut extends NowCompleteIntChainOut {
	PartsCompleteIntChainOut(FreeState s) {super(s);}
	public String toString() {return "PartsCompleteIntChainOut "+serialNumber;}	
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Good."
		  +" Now you can enter that result above the balloon that cancelled the"
		  +" right-hand prong of the product-rule shape."
		  +" (First highlight the balloon which is to receive the expression, if"
		  +" it isn't yet highlighted.)");
		diffGoLive();
	}
	public FreeState newInstance() {return new PartsCompleteIntChainOut(this);}	
}
