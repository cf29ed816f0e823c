package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.Diagram;
import bal.FreeState;

/**
 * The first term of a sum has been made into a {@link PlainShape}, a diff shape object, and our job is to input a valid
 * expression in its bottom balloon. When this is valid, we go on to the state for the next diff shape, if there is one,
 * or to {@link NowCompleteDiff}.
 *
 */
public class FirstDiffPlain extends DiffPlainState {
	
	public FirstDiffPlain(Diagram d)  {  super(d);  }
	public FirstDiffPlain(FreeState fs)  {  super(fs);  }


	public String toString()   {  return "FirstDiffPlain " + getSerialNumber();  } 

	public FreeState newInstance()   { return new FirstDiffPlain(this); }


	public void stateGoLive()  
		{  		
		
		super.stateGoLive();
		
		panel.setBoxText("Your expression is a sum of different expressions which you can differentiate one at a time." +
				" The first one you can tackle using the table of Standard Integrals (click the 'i' button)." + 
				" Enter its derivative in the balloon joined to it below it." );
		
		diffGoLive();
		
		}

	public void receive(int command) 
		{
		// Text is accepted only into the bottom balloon of our own shape. Any other focus leaves
		// the trail.
		if (command == 12)   {
			
			Balloon botBalloon;
			if (getFocussedObject() instanceof Balloon)   {
				botBalloon = (Balloon) getFocussedObject();
				if ((botBalloon.getShape() == getOurShape()) 
						&& (botBalloon == getOurShape().getBottom())
						)   {
					inputText(Ball.getFieldText(), botBalloon);
					// Valid: the next diff shape supplies its own state, working on that shape's
					// successor, or NowCompleteDiff follows if none remains. Invalid: this state
					// is remade.
					if (getOurShape().revalidate())  {   
								System.out.println ("aaa");
						
						if (getNextDiffShape() == null) {
							System.out.println ("aab");
							forwardState = new NowCompleteDiff(this); 
							}
						else {
							System.out.println ("aac");
							forwardState = getNextDiffShape().getNewDiffState(this);
							forwardState.setOurShape(getNextDiffShape().getSuccessor());
							System.out.println ("aac " + getNextDiffShape().getTop().getText());
							System.out.println ("aac " + forwardState.getOurShape().getTop().getText());
							}
						}
					else  {				
							System.out.println ("aad");
						forwardState = new FirstDiffPlain(this);  // remake it
						}
					
					// The text is restored to the block, then also put into the balloon's
					// successor so the new state's copy holds the same entry.
					botBalloon.setTextBlock(true);
					inputText(Ball.getFieldText(), botBalloon.getSuccessor());
					// Focus goes to the successor of the top balloon's line link.
					forwardState.setFocussedObject(getOurShape().getTop().getLineLink().getSuccessor());  	
					
					panel.setRequested(0);
					forwardState.goLive(this);
					return;
					}
				else leaveDiffTrail();
				}
			else leaveDiffTrail();
			}
		
		else if (command == 23) 
			doTabForWizard();
		// tab pressed - focus to bottom Balloon
		else if (command == 24)   
			doBackTabForWizard(); 
		
		else if (command == 0)   
			diffReceiveMouse();
		
		else leaveDiffTrail();
		}
	
	

	
	}
