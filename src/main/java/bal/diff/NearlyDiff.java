package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;

/**
 * The lower equals sign isn't yet valid; the user needs to enter a suitable expression in the right bottom balloon
 * of the open shape.
 *
 */
public class NearlyDiff extends DiffState {
	public NearlyDiff(FreeState fs)  {  super(fs);  }
	public String toString()   {  return "NearlyDiff " + serialNumber;  } 

	public void stateGoLive()  
		{ super.stateGoLive();
		panel.setBoxText("Here you need to make the lower equals sign valid (so that it turns green when clicked)");
		diffGoLive();
		}

	public FreeState newInstance()   { return new NearlyDiff(this); }

	public void receive(int i)   {
		if (i == 0)   {
			diffReceiveMouse();   }

		else if (i == 23) 
			doTabForWizard();
		// tab pressed - focus to bottom Balloon
		else if (i == 24)   
			doBackTabForWizard(); 
		
		else if (i == 12 & getFocussedObject() == getOpenShape().getRightBottom())  {
			Balloon botBalloon = (Balloon) getFocussedObject();
			botBalloon.eat(true, Ball.getFieldText(), null);   // put the text into the bottom balloon
			botBalloon.setTextBlock(false);  // make it a text thing
			
			// Both outcomes carry focus to the balloon's successor. A valid shape moves on to
			// NowTryDiff; otherwise this state repeats.
			if (getOpenShape().revalidate())  {
				forwardState = new NowTryDiff(this);
				forwardState.setFocussedObject(botBalloon.getSuccessor());
				 }
			else  {
				forwardState = new NearlyDiff(this);
				forwardState.setFocussedObject(botBalloon.getSuccessor());
				}
				 
			botBalloon.setTextBlock(true);
			panel.setRequested(0);
			forwardState.goLive(this);
			return;
			} 
		
		else if ( !boxNeedsShifting() )  {
			System.out.println("OneDiffProd.receive(int) deferring up");
			super.receive(i);
			}
		
		} // end receive

	
	
	}
