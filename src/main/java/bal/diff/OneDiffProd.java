/*
 * Wizard state shown when the entered expression calls for the product rule, built as a copy of an
 * earlier FreeState and reporting itself as not zoomed in. Going live writes product-rule guidance
 * into the panel box, sets the product shape's cycle to 1, prints whether the state is fresh, and
 * ends with the shared diffGoLive setup.
 */
package bal.diff;

import bal.FreeState;
import bal.ProdBalloon;
import bal.ProdShape;

//========================================================
public class OneDiffProd extends DiffProdOutSuper  {

	public OneDiffProd(FreeState s){
		super(s);
	}
	@Override
	public String toString(){
		return "OneDiffProd "+serialNumber;
	}

	@Override
	public boolean isZoomedIn(){return false;}

	@Override
	public FreeState newInstance(){
		return new OneDiffProd(this);
	}

	@Override
	public void stateGoLive(){
		super.stateGoLive();
		ProdBalloon lt=(ProdBalloon)(getOurShape().getTop());
		panel.setBoxText("The expression you entered appears to require the product rule. If you know this rule, you can probably see what to enter in the two lower balloons of the product-rule shape, in which case go ahead - using the mouse or the 'tab' key to move the highlight as required. Or, you may also find it helpful to zoom in on this shape (by clicking on the 'zoom' button), because the same facility is available during integration.");

		((ProdShape)(getOurShape())).setCycle(1);
		System.out.println("isFresh() = "+isFresh());


		// Runs only after the box text and cycle have been set, so the common differentiation
		// setup follows this state's own changes.
		diffGoLive();
	} // end stateGoLive


	

}
