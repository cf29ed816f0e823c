package bal.inte;

import bal.FreeState;

/**
 * Final state when the integral of a product was entered directly and checks out.
 */
public class IntDirectProd extends NowTryIntPlain {

	public IntDirectProd(FreeState existingState) {
		super(existingState);
	}

	public String toString() {return "IntDirectProd " + getStateNumber();}

	public FreeState newInstance() {
		return new IntDirectProd(this);
	}

	public void stateGoLive() {
		super.stateGoLive();
		panel.setBoxText(
		"That completes the present problem: your integral of this product checks out. To see the" +
		" working, input the product again and use the product-rule shape (integration by parts).");
	}
}
