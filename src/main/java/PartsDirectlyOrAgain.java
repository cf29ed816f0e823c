/**
 * Repeats the choice made in PartsDirectlyOr after input failed to revalidate, with the same key
 * handling and shorter help text.
 */
public class PartsDirectlyOrAgain extends PartsDirectlyOr {
	PartsDirectlyOrAgain(Diagram params){super(params);}
	PartsDirectlyOrAgain(FreeState s) {super(s);}
	public String toString() {return "PartsDirectlyOrAgain "+getSerialNumber();}
	public FreeState newInstance() {return new PartsDirectlyOrAgain(this);}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
				 "You need to decide whether you can integrate this "
				 +"directly, by relating it to one of the standard integrals "
				 +"(click the 'i' icon for the table), or whether you need "
				 +"to click for a new product-rule or chain-rule shape."
		);
		diffGoLive();
	}
}
