/*
 * Wizard state for a sum of simple derivatives: going live shows the help text and enters
 * differentiation mode, and receive maps panel commands to actions. A text commit on the shape's
 * bottom balloon builds the next state. That state is NowCompleteDiff once the shape validates and
 * no further shape needs differentiating, and another AllDiffPlain otherwise.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.Diagram;
import bal.FreeState;

public class AllDiffPlain extends DiffPlainState
{
    public AllDiffPlain(Diagram newPanel)
    {
	super(newPanel);
    }
    public AllDiffPlain(FreeState old)
    {
	super(old);
    }
    public String toString()
    {
	return "AllDiffPlain " + getSerialNumber();
    }
    public FreeState newInstance()
    {
	return new AllDiffPlain(this);
    }
    public void stateGoLive()
    {
	super.stateGoLive();
	panel.setBoxText("Your expression is a sum of simple differentiation problems that you can tackle one at a time, using the table of Standard Integrals (click the 'i' button). Enter each derivative in the appropriate lower balloon, and check it by clicking on the connecting vertical line. However, try also using this wizard to tackle a product, such as x sin(x), or a composite function, like sin(x^2), to see how we extend the diagram for these kinds of problem.");
	diffGoLive();
    }
    public void receive(int source)
    {
	// A commit counts only on the bottom balloon of our own shape; any other focus leaves the
	// differentiation trail.
	if (source==12) // commit text
	    {
		if (getFocussedObject() instanceof Balloon)
		    {
			Balloon target = (Balloon) getFocussedObject();
			if (target.getShape()==getOurShape())
			    {
				if (target==getOurShape().getBottom())
				    {
					inputText(Ball.getFieldText(), target);
					// Only a valid shape with no next shape ends the wizard; both other outcomes
					// stay in this state.
					if (getOurShape().revalidate())
					    {
						System.out.println("aa");
						if (getNextDiffShape()==null)
						    {
							System.out.println("ab");
							forwardState = new NowCompleteDiff(this);
						    }
						else
						    {
 	   					       
							System.out.println("ac");
							forwardState = new AllDiffPlain(this);
						    }
					    }
					else
					    {
 						System.out.println("ad");
						forwardState = new AllDiffPlain(this);
					    }
					// go forward:
					inputText(Ball.getFieldText(), target.getSuccessor());
					forwardState.setFocussedObject(forwardState.getOurShape().getTop().getLineLink()); 
					target.setTextBlock(true); 
					panel.setRequested(0); 
					forwardState.goLive(this); 
				    }
				else
				    leaveDiffTrail();
			    }
			else
			    leaveDiffTrail();
		    }
		else
		    leaveDiffTrail();
		
	    } else
		if (source==23) // tab
		    {
			doTabForWizard();
		    }
		else
		    if (source==24) // backtab
			{
			    doBackTabForWizard();
			}
	            else
			if (source==0) // clicked on something!
			    {
				diffReceiveMouse();
			    }
			     else
				{
				    leaveDiffTrail();
				}
	
    }
}
