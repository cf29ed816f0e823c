/*
 * Command handling for product-rule differentiation states. Zoom switches to DiffProdZoom with the
 * shape's cycle set to 1. A text commit on a balloon of our shape feeds in the entry, revalidates,
 * and moves to the completed, next-shape or in-progress state, each time refreshing the successor
 * product balloon. Clicks and tabs have their own handlers, and anything else, or a commit outside
 * our shape, leaves the trail.
 */
package bal.diff;

import bal.Ball;
import bal.FreeState;
import bal.LineLink;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ProdState;
import bal.ShapeChild;

public class DiffProdOutSuper extends ProdState
{
    public DiffProdOutSuper()
    {
	super();
    }
    public DiffProdOutSuper(FreeState old)
    {
	super(old);
    }
    
    public void stateGoLive()
    {
	super.stateGoLive();
    }

    public void receive(int source)
    {
	panel.getPressedPoint();
	if (source==9) // zoom button
	    {
		((ProdShape)getOurShape()).setCycle(1);
		forwardState = new DiffProdZoom(this);
		((ProdShape)forwardState.getOurShape()).zoom();
		// A focused line keeps focus after zooming, and a product balloon hands focus to its first
		// sub-balloon; anything else leaves the new state's focus unset.
		Object obj = ((ShapeChild)getFocussedObject()).getSuccessor();
		if (obj instanceof LineLink)
		    {
			forwardState.setFocussedObject(obj);
		    }
		else if (obj instanceof ProdBalloon)
		    {
			forwardState.setFocussedObject(((ProdBalloon)obj).getSubBalloon(0));
		    }
		forwardState.goLive(this);
	    }
	else if (source==12) // commit text
		{
			if (((ShapeChild)getFocussedObject()).getShape()!=getOurShape())
				{
					forwardState = new LeaveDiffTrail(this);
					forwardState.setFocussedObject( ((ShapeChild)getFocussedObject()).getSuccessor() );
					panel.setInputType(0);
					panel.setRequested(0);
					forwardState.goLive(this);
					return;
				}
			ProdBalloon target = (ProdBalloon)getFocussedObject();
			// The entry is taken with a null variable. The block is cleared so that the test of
			// balloons 0 to 2 below counts only earlier commits, not this one.
			target.eat(true, Ball.getFieldText(), null);
			target.setTextBlock(false);
			if (getOurShape().revalidate())
				{
					if (getNextDiffShape()==null)
						{
							forwardState = new NowCompleteDiff(this);
							System.out.println("forwardState = "+forwardState.toString());
						}
					else
						{
							forwardState = getNextDiffShape().getNewDiffState(this);
							forwardState.setOurShape( getNextDiffShape().getSuccessor() );
						}
					// go forward
					System.out.println("forwardState = "+forwardState.toString());
					forwardState.setFocussedObject(getOurShape().getRightBottom().getLineLink().getSuccessor());
					// On both outcomes, the successor product balloon is reprocessed with cycle 1
					// and its parts are refilled.
					ProdBalloon consult = (ProdBalloon)target.getSuccessor();
					consult.processProduct();
					consult.setCycle(1);
					consult.eatParts(1);
				}
			else // shape still in progress
				{
					forwardState = new DiffProdInProgress(this);
					ProdBalloon consult = (ProdBalloon)target.getSuccessor();
					consult.processProduct();
					consult.setCycle(1);
					consult.eatParts(1);
					// Once any earlier input has been committed, focus goes to the refreshed
					// product balloon; on the first commit it goes to the right-bottom line.
					if (getOurShape().getBalloon(0).isTextBlocked()|
						getOurShape().getBalloon(1).isTextBlocked()|
						getOurShape().getBalloon(2).isTextBlocked())
						{
							forwardState.setFocussedObject(consult);
						}
					else
						{
							forwardState.setFocussedObject(getOurShape().getRightBottom().getLineLink().getSuccessor());
						}
				}
			target.setTextBlock(true);
			panel.setRequested(0);
			forwardState.goLive(this);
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
		else if (source==0) // clicked on something
				    {
					System.out.println("1");
					diffReceiveMouse();
				    }
				else
				    {
					System.out.println("DiffProdOutSuper.receive(int) deferring up");
					forwardState = new LeaveDiffTrail(this);
					forwardState.setFocussedObject( ((ShapeChild)getFocussedObject()).getSuccessor() );
					panel.setInputType(0);
					forwardState.goLive(this);
				    }
    }
}
