/**
 * Closing state for a plain derivative. A further valid entry builds a fresh NowTryDiffPlain, and
 * an invalid one drops back to NearlyDiff.
 */
public class NowTryDiffPlain extends DiffState
	{
	   NowTryDiffPlain(FreeState p)
		{  super(p);   };

	/** returns an encoded short English description of this object
	/**/
	public String toString() {return "NowTryDiffPlain "+getStateNumber();}


	   public void stateGoLive() 
		{  super.stateGoLive();
		   panel.setBoxText("That completes the present problem. However, try also"
		   					+" inputting a product, such as x cos(x), or a composite function,"
		   					+" like x / (x-3)^(1/2), to see how we extend the diagram"
		   					+" for these kinds of problem.");
		   diffGoLive();
		}

	public FreeState newInstance()
			{  return new NowTryDiffPlain(this); };

			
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
		   	   // The text block is turned off here and is not turned back on before the handover.
		   	   b.eat(true,Ball.getFieldText(),null);
		   	   b.setTextBlock(false);
		   	   getOpenShape().revalidate();
		   	   
		   	   
			   	   if (getOpenShape().getTop().getLineLink().isValid()==1)
					{	forwardState = new NowTryDiffPlain(this);
			   			forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor()); 
						}
			   		else 
						{  	forwardState = new NearlyDiff(this);
							// Focus goes to the first failing link: the top equals link, then the
							// bottom equals link, else the top line link.
							if (((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate()==1)
								{
								 if (((LinkTextEquals)getOpenShape().getBottom().getNextNod()).revalidate()==1)
									{
									 forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
									}
								 else
									{
									 forwardState.setFocussedObject(getOpenShape().getBottom().getNextNod().getSuccessor()); 
									}
								}
							else
								{
								 forwardState.setFocussedObject(getOpenShape().getTop().getNextNod().getSuccessor()); 
								}						
						};
		   	   
				panel.setRequested(0);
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
