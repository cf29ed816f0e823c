/*
 * Wizard state for a later term that needs the product rule, used while the product shape is not
 * zoomed in. On going live it sets the prompt, sets the shape's cycle to 1 and logs whether the
 * state is fresh; key handling comes from DiffProdOutSuper.
 */
package bal.diff;

import bal.FreeState;
import bal.ProdBalloon;
import bal.ProdShape;

public class NextDiffProd extends DiffProdOutSuper {
    
    public NextDiffProd(FreeState prev) { super(prev); }

    @Override
    public String toString() { return "NextDiffProd "+this.serialNumber; }
    @Override
    public boolean isZoomedIn() { return false; }
    @Override
    public FreeState newInstance() { return new NextDiffProd(this); }

    @Override
    public void stateGoLive() {
        super.stateGoLive();
        String s;
        ProdBalloon b = (ProdBalloon) this.getOurShape().getTop();
        s = "The next part of your expression appears to require "
            + "the product rule. If you know this rule, you can probably see "
            + "what to enter in the two lower balloons of the product-rule "
            + "shape, in which case go ahead - using the mouse or the "
            + "'tab' key to move the highlight as required. "
            + "Or, you may also find it helpful to zoom in on this shape (by "
            + "clicking on the 'zoom' button), because the same facility is "
            + "available during integration.";
        panel.setBoxText(s);
        ((ProdShape) this.getOurShape()).setCycle(1);
        System.out.println( "isFresh() = "+this.isFresh() );
        diffGoLive();
    }
}
