package bal.inte;

import bal.Ball;
import bal.Balloon;
import bal.LinkTextEquals;
import bal.FreeState;

/**
 * State in which the user may type a full integral into the top balloon. If the whole shape
 * revalidates, it leads on to NowTryIntPlain, otherwise to NearlyInt.
 */
public class NowCompleteIntPlain extends IntState
	{
	   NowCompleteIntPlain(FreeState p)
		{  super(p);   };

	/** returns an encoded short English description of this object
	/**/
	public String toString() {return "NowCompleteIntPlain "+serialNumber;};

	public void stateGoLive() 
		{  super.stateGoLive();
		   panel.setBoxText("You may like to complete the picture, now, by entering "
						   +"a full integral above your original expression. (First highlight"
						   +" the balloon which is to receive the expression, if it isn't "
						   +"yet highlighted.)");
		   diffGoLive();
		};

	public FreeState newInstance()
			{  return new NowCompleteIntPlain(this); };

			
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
		   
		   else
		   // code 12 submits the Ball's text to the focussed balloon
		   if ((code == 12) & (getFocussedObject() == getOpenShape().getTop()))
		   	{  Balloon b = (Balloon)getFocussedObject(); 
		   	   // The text is committed and the balloon unblocked before the shape is revalidated.
		   	   b.eat(true,Ball.getFieldText(),null);
		   	   b.setTextBlock(false);
		   	   if (getOpenShape().revalidate())
					{	forwardState = new NowTryIntPlain(this);
			   			forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor()); 
						}
			   		else 
						{  	forwardState = new NearlyInt(this);
							// On failure, focus goes to the first failing link: the top equals
							// link, then the bottom equals link, else the top line link.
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
				   
				forwardState.setOurShape(forwardState.getOpenShape());
				b.setTextBlock(true);
				panel.setRequested(0);
				// goLive comes last, so the new state starts with its focus and shape set.
				forwardState.goLive(this); 

		   	 }
		   else 
		   {  System.out.println("OneIntProd.receive(int) deferring up");
			  // Other codes, or 12 with focus off the top balloon, go to the superclass.
			  super.receive(code);
			  return;
			  };	
		   
		}; // end of public void receive(int)

	};
