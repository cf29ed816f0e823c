/**
 * Handles the product-rule differentiation step while not zoomed in. On going live it prints
 * debugging details, sets help text about the product rule, sets the product shape's cycle to 1
 * and calls diffGoLive.
 */
public class OneDiffProd extends DiffProdOutSuper {
	OneDiffProd(FreeState s) {super(s);}
	public String toString() {return "OneDiffProd "+serialNumber;}
	public boolean isZoomedIn() {return false;}
	public FreeState newInstance() {return new OneDiffProd(this);}
	public void stateGoLive() {
		super.stateGoLive();
		// The cast needs the shape's top to be a ProdBalloon; any other type throws
		// ClassCastException before the help text is set.
		ProdBalloon topBalloon=(ProdBalloon) getOurShape().getTop();
		System.out.println("OneDiffProd.stateGoLive");
		System.out.println("top.numberOfProds = "+topBalloon.numberOfProds);
		
		panel.setBoxText("The expression you entered appears to require the product rule."
			+ " If you know this rule, you can probably see what to enter in the two lower"
			+ " balloons of the product-rule shape, in which case go ahead - using the mouse"
			+ " or the 'tab' key to move the highlight as required."
			+ " Or, you may also find it helpful to zoom in on this shape (by clicking on the 'zoom' button),"
			+ " because the same facility is available during integration.");
		
		((ProdShape) getOurShape()).setCycle(1);
		System.out.println("isFresh() = "+isFresh());
		diffGoLive();
}}
