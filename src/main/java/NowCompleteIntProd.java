/**
 * State in which the user may type a full integral into the top balloon of a product shape.
 * Success leads to NowTryIntProd, failure to NearlyInt.
 */
public class NowCompleteIntProd extends IntProdState
	{
	   NowCompleteIntProd(FreeState p)
		{  super(p);   };

	/** returns an encoded short English description of this object
	/**/
	public String toString() {return "NowCompleteIntProd "+serialNumber;};

	public void stateGoLive() 
		{  super.stateGoLive();
		   Ball.setCycleEnabled(false);
		   Ball.setSwotchEnabled(false);
		   panel.setBoxText("You may like to complete the picture, now, by entering "
						   +"a full integral above your original expression. Clicking on the "
						   +"various equals signs and balloon-linking lines should (if they " 
						   +"are all green) provide an intuitive validation of this "
						   +"full integral. You may also like to see which sub-sets "
						   +"of these green links will convert to a normal written working.");
		   diffGoLive();
		};

	public FreeState newInstance()
			{  return new NowCompleteIntProd(this); };

			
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
		   	   // The text is only supposed here, not eaten. The value suppose returns is handed
		   	   // back to restore after the checks, before the next state goes live.
		   	   String blah = b.suppose(Ball.getFieldText());
		   	   if (getOpenShape().revalidate())
					{	forwardState = new NowTryIntProd(this);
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
				   
				b.restore(blah);;
				panel.setRequested(0);
				forwardState.goLive(this); 

		   	 }
		   // codes other than 0 and an accepted 12 leave the trail
		   else leaveIntTrail();
		   
		}; // end of public void receive(int)

	};
