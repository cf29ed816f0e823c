package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.LinkTextEquals;
import bal.FreeState;

/* The state of the visualDiffne in which a differentiation has been entered 
 * beside a function diagram.   
 */
public class NowCompleteDiffProd extends DiffProdOutSuper
	{
	   /**
	    * State in which the user may type a full derivative into the right-bottom balloon. A valid
	    * top line link leads on to NowTryDiff, otherwise to NearlyDiff.
	    */
	   NowCompleteDiffProd(FreeState p)
		{  super(p);   };

	/** returns an encoded short English description of this object
	/**/
	public String toString() {return "NowCompleteDiffProd "+serialNumber;};

	public void stateGoLive() 
		{  super.stateGoLive();
		   // Ball cycling and swotching are switched off whenever this state goes live.
		   Ball.setCycleEnabled(false);
		   Ball.setSwotchEnabled(false);
		   panel.setBoxText("You may like to complete the picture, now, by entering "
						   +"a full derivative under your original expression. (First highlight"
						   +" the balloon which is to receive the expression, if it isn't "
						   +"yet highlighted.)");
		   diffGoLive();
		};

	public FreeState newInstance()
			{  return new NowCompleteDiffProd(this); };

			
	/**  On receiving a notification. 
	 *   Notifications from the Ball.processKey() method, 
	 *   updating the Ball text, are sent up 'chains' of 
	 *   our diagram like genii floating up from a bottle, 
	 *   till they find a State which is in focus and 
	 *   prepared to accept the notification. 
	 */
	public void receive(int code)
		{  if (code == 0)
		   	{  diffReceiveMouse();	}
		   
		   // code 12 submits the Ball's text to the focussed balloon
		   else if ((code == 12) & (getFocussedObject() == getOpenShape().getRightBottom()))
		   	{  Balloon b = (Balloon)getFocussedObject(); 
		   	   // The text is committed and the balloon unblocked before revalidating, so the link
		   	   // checks below see the new entry.
		   	   b.eat(true,Ball.getFieldText(),null);
		   	   b.setTextBlock(false);
		   	   getOpenShape().revalidate();
		   	   
			   	   if (getOpenShape().getTop().getLineLink().isValid()==1)
					{	forwardState = new NowTryDiff(this);
			   			forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor()); 
						}
			   		else 
						{  	forwardState = new NearlyDiff(this);
							// Focus goes to the first failing link: the top equals link, then the
							// bottom equals link, else the top line link. A next node that is not
							// a LinkTextEquals throws on the cast.
							if (((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate()==1)
								{System.out.println("a");
								 if (((LinkTextEquals)getOpenShape().getBottom().getNextNod()).revalidate()==1)
									{System.out.println("b");
									 forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
									}
								 else
									{System.out.println("c");
									 forwardState.setFocussedObject(getOpenShape().getBottom().getNextNod().getSuccessor()); 
									}
								}
							else
								{System.out.println("d");
								 forwardState.setFocussedObject(getOpenShape().getTop().getNextNod().getSuccessor()); 
								}						
						};
				   
				b.setTextBlock(true);
				panel.setRequested(0);
				// goLive comes last, after the focus is chosen and the balloon is blocked again.
				forwardState.goLive(this); 

		   	 }
		   else 
		   {  System.out.println("OneDiffProd.receive(int) deferring up");
			  // Any other code, or 12 with focus elsewhere, is handed to the superclass.
			  super.receive(code);
			  return;
			  };	
		   
		}; // end of public void receive(int)

	};
