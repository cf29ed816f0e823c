/**
 * A GoodNowTheLower state whose help text explains how clicks change the dashed balloon and
 * mentions the two chain shapes.
 */
public class ReIntegrateChainOut extends GoodNowTheLower {
	ReIntegrateChainOut(Diagram params){super(params);}
	ReIntegrateChainOut(FreeState old) {
		super(old);
	}
	public String toString() {return "ReIntegrateChainOut "+getSerialNumber();}
	public FreeState newInstance() {return new ReIntegrateChainOut(this);}
	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText("Click on the dashed balloon at any time if you want"
			+" its contents to be invisible."
			+" Click again to reduce its size."
			+" You may also decide to use one of the 2 chain shapes to tackle"
			+" this integration.");
		diffGoLive();
	}
}
