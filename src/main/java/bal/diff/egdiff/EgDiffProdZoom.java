/*
 * Worked-example step shown after zooming in on the product shape. Going live enables forward and
 * sets green commentary. Forward builds EgDiffProdZoom1, fills the first sub-balloon of its left
 * bottom balloon with "1" as if typed, focuses it, and makes that state live.
 */
package bal.diff.egdiff;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.diff.DiffProdZoom;

public class EgDiffProdZoom extends DiffProdZoom implements EgState
{

	
	EgDiffProdZoom(FreeState s)
	{
		super(s);
		
	}

	@Override
	public String toString()
	{
		return "EgDiffProdZoom "+getSerialNumber();
	}

	@Override
	public FreeState newInstance()
	{
		return new EgDiffProdZoom(this);
	}
	
	@Override
	public void stateGoLive()
	{
		super.stateGoLive();
		Ball.setForwardButtEnabled(true);
		panel.setGreenString1("...and now we've zoomed in.");
		panel.setGreenString2("We decide to fill the highlighted balloon, which needs the derivative of x ...");
	}
	
	@Override
	public void goForward()
	{
		forwardState=new EgDiffProdZoom1(this);
		// The focus is set on the same sub-balloon that eat fills next, so the new state opens
		// with the filled balloon highlighted.
		forwardState.setFocussedObject(forwardState.getOurShape().getLeftBottom().getSubBalloon(0));
		forwardState.getOurShape().getLeftBottom().getSubBalloon(0).eat(true,"1",null);
		// Clearing the text block after eat makes the entry look as if the user had typed it.
		forwardState.getOurShape().getLeftBottom().getSubBalloon(0).setTextBlock(false);

		panel.setInputType(0); // symbolic is default for an editing state
		forwardState.goLive(this); 
		
	}
	
	/**
	 * Overrides receive even without the annotation. Commands 0, 23 and 24 are handled; any other
	 * value is dropped.
	 */
	public void receive(int x)
	{
		if (x==0) diffReceiveMouse();
		else if (x==23) doTabForWizard();
		else if (x==24) doBackTabForWizard();
	}

	
	
	


}
