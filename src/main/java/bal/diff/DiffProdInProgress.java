/*
 * Product-rule state used while the shape is still being completed: going live shows guidance,
 * then enters differentiation mode. Clicks and tab keys are handled here, and every other command,
 * including zoom and text commits, passes to DiffProdOutSuper.receive.
 */
package bal.diff;

import bal.FreeState;
import bal.ProdBalloon;

public class DiffProdInProgress extends DiffProdOutSuper
{
    public DiffProdInProgress(FreeState old)
    {
	super(old);
    }

    public String toString()
    {
	return "DiffProdInProgress "+serialNumber;
    }

    public void stateGoLive()
    {
	super.stateGoLive();
	// The shape's top balloon must be a ProdBalloon for this cast.
	ProdBalloon diffed = (ProdBalloon)getOurShape().getTop();
	panel.setBoxText("Your goal at this stage is to fill both of the lower balloons (of the product-rule shape) so that their sum is the derivative of the top expression. Clicking (with the mouse) on either one of the lines will highlight them and indicate whether the product rule is satisfied by any three expressions. Use the mouse similarly to highlight the balloon you want to feed (with an expression). Or, you may also find it helpful to zoom in on this shape, because the same facility is available during integration.");
	diffGoLive();
    }
	
    public FreeState newInstance()
    {
	return new DiffProdInProgress(this);
    }
	
    /**
     * Mouse, tab and backtab are dealt with before delegation, so the parent's handling of those
     * commands is bypassed.
     */
    public void receive(int source)
    {
	if (source==0) // clicked on something
	    {
		diffReceiveMouse();
	    } 
	else
	    if (source==23)
		{
		    doTabForWizard();
		}
	    else
		if (source==24)
		    {
			doBackTabForWizard();
		    }
		else
	            {
			System.out.println("12");
			System.out.println("DiffProdOutSuper.receive(int) deferring up");
			super.receive(source);
		    }
    }
}
