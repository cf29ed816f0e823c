/**
 * State for a part of the expression that needs the product rule. It is never zoomed in, and going
 * live prints debugging lines, shows the product-rule hint and sets the product shape to cycle 1.
 * Input handling is inherited.
 */
public class NextDiffProd extends DiffProdOutSuper {
	NextDiffProd(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NextDiffProd " + serialNumber;
	}
	public boolean isZoomedIn() {
		return false;
	}
	public FreeState newInstance() {
		return new NextDiffProd(this);
	}
	public void stateGoLive() {
		super.stateGoLive();
		// The top balloon is cast to ProdBalloon only so that its numberOfProds can be printed.
		ProdBalloon topBalloon =
			(ProdBalloon) getOurShape().getTop();
		System.out.println("NextDiffProd.stateGoLive");
		System.out.println(
			"top.numberOfProds = " + topBalloon.numberOfProds);
		panel.setBoxText(
			"The next part of your expression appears to require the product rule. If you know this rule, you can probably see what to enter in the two lower balloons of the product-rule shape, in which case go ahead - using the mouse or the 'tab' key to move the highlight as required. Or, you may also find it helpful to zoom in on this shape (by clicking on the 'zoom' button), because the same facility is available during integration.");
		((ProdShape) getOurShape()).setCycle(1);
		System.out.println("isFresh() = " + isFresh());
		diffGoLive();
	}
}
