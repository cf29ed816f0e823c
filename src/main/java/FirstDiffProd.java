/**
 * Differentiation state for a first term that needs the product rule. isZoomedIn reports false. On
 * going live it prints traces of the top balloon's product count and of isFresh, shows
 * instructions and sets the product shape's cycle to 1. It runs diffGoLive last.
 */
public class FirstDiffProd extends DiffProdOutSuper {
		FirstDiffProd(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    return "FirstDiffProd "+serialNumber;
  }

  /**
   * Returns false whatever the parent class reports.
   */
  public boolean isZoomedIn() { return false; }

  public FreeState newInstance() {
  	return new FirstDiffProd(this);
	}
	
	public void stateGoLive(){
	  super.stateGoLive();
    // The top balloon is cast through Object to ProdBalloon, and the shape is cast to ProdShape;
    // either cast throws ClassCastException if the shape is of another kind.
    ProdBalloon chim = (ProdBalloon)(Object)getOurShape().getTop();
    System.out.println("FirstDiffProd.stateGoLive");
    System.out.println("top.numberOfProds = " + chim.numberOfProds);
    panel.setBoxText("Your expression is a sum of different expressions which you can differentiate one at a time. The first one appears to require the product rule. If you know this rule, you can probably see what to enter in the two lower balloons of the product-rule shape, in which case go ahead - using the mouse or the 'tab' key to move the highlight as required. Or, you may also find it helpful to zoom in on this shape (by clicking on the 'zoom' button), because the same facility is available during integration.");
    ((ProdShape)getOurShape()).setCycle(1);
    System.out.println("isFresh() = "+isFresh());
 	  diffGoLive();
  }

}
