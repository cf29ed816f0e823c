/*
 * Handles panel messages while a text shape is live: text input, removal, inserting a blank, and
 * attaching a detached text to a neighbouring node. Each action builds a forwardState copy, edits
 * the counterparts returned by getSuccessor rather than the current objects, and then makes the
 * copy live. During an attach, ourLeft and ourRight record which side of the neighbour the focused
 * text joins, and textShapeFeedShape reads them.
 */
package bal;

public class TextState extends FreeState
{
	/**
	 * Set only by the attach search in receive. At most one is true when it ends, and both are
	 * reset before each search.
	 */
	boolean ourLeft, ourRight;
	public TextState(Diagram L) {
		super(L);
		ourLeft = false;
		ourRight = false;
		// A fresh text state starts with back and restart disabled and no focus; the copy
		// constructor leaves those to the base copy.
		setBackEnabled(false);
	    setReStartEnabled(false);
		setFocussedObject(null);
	}
	public TextState(FreeState freestate)
	{
		super(freestate);
		ourLeft = false;
		ourRight = false;
	}
	public String toString()
	{
		return "TextState "+this.serialNumber;
	}
	public FreeState newInstance()
	{
		return new TextState(this);
	}
public void stateGoLive()
{
	// While text editing is live, zoom, cycle and swotch are switched off and text is switched on.
	Ball.setZoomEnabled(false);
		Ball.setCycleEnabled(false);
		Ball.setSwotchEnabled(false);
		Ball.setTextEnabled(true);
	super.stateGoLive();
}

	/**
	 * Adds a blank to the forward shape that owns aText's counterpart, registers it in the forward
	 * node stack, focuses it, and links it as the counterpart's next node.
	 */
	public void insertNewBlank(LinkText aText)
	{
		LinkText aThing = (LinkText)aText.getSuccessor();
		TextShape t = (TextShape)aThing.getShape();
		LinkTextBlank blank = new LinkTextBlank(t);
		t.addText(blank);
		forwardState.getNodStack().push(blank);
		forwardState.setFocussedObject(blank);
		aThing.insertNextNod(blank);
	}
	/**
	 * For a balloon neighbour, the new holder is its back text when joining on the left or its
	 * forward text when joining on the right. For a text neighbour, it is that text's parent.
	 */
	public void textShapeFeedShape(LinkText textL, Nod nod)
	{
		Nod successorL = (Nod)nod.getSuccessor();
		LinkTextHolder newParent = null;
		if (successorL instanceof Balloon)
		{
			if (ourLeft) newParent = ((Balloon)successorL).getBackText();
			else if (ourRight) newParent = ((Balloon)successorL).getForwardText();
		}
		else if (successorL instanceof LinkText)
		{
			newParent = (LinkTextHolder)((LinkText)successorL).getParent();
		}
		
		LinkText textR = (LinkText)textL.getSuccessor();
		TextShape dummyT = (TextShape)textL.getShape().getSuccessor();
		nod.getShape().getSuccessor();
		
		// With a single text, the counterpart is inserted beside the neighbour and the detached
		// shape is dropped.
		if (dummyT.getTextStack().size() < 2)
		{
			if (ourLeft) successorL.insertPreNod(textR); 
			else if (ourRight) successorL.insertNextNod(textR); 
			
			newParent.addText(textR);
			
			forwardState.remove(dummyT);
		}
		else if ((ourRight & nod.getNextNod()==null & textL.getPreNod()==null)
				|(ourLeft & nod.getPreNod()==null & textL.getNextNod()==null ))
		{
			if (ourLeft) successorL.setPreNod(textR); 
			else if (ourRight) successorL.setNextNod(textR); 
			
				for (int t=0; t<dummyT.getTextStack().size(); t++)
					newParent.addText((LinkText)dummyT.getTextStack().get(t));
				
			forwardState.remove(dummyT);
		}
		
		// Focus moves to the text's counterpart whether or not anything was attached.
		forwardState.setFocussedObject(textL.getSuccessor());
		
	}
	public void receive(int message)
	{
		System.out.println(this.toString()+" TextState.receive");
		// Message codes handled here are 12 for input, 18 for remove, 21 for a new blank and 17
		// for attach. Any other code goes to FreeState.
		if (message == 12) // input
			{
			LinkText focus;
			if (getFocussedObject() == null) 
			{
				System.out.println("input for null focus? TextState.receive(INPUT)");
			}
			else if (getFocussedObject() instanceof LinkText)
			{
				forwardState = new TextState(this);
				// Input is applied to the focused text's counterpart in the new state, using the
				// field text and font from Ball.
				focus = (LinkText)((LinkText)getFocussedObject()).getSuccessor();
				inputText(Ball.getFieldText(), focus, Ball.getFf());
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		}
		else if (message == 18) // remove
		{
			LinkText focus = (LinkText)getFocussedObject();
			// Deleting a blank moves to a FreeState, while deleting other text stays in a
			// TextState.
			if (focus instanceof LinkTextBlank) 
			{
				forwardState = new FreeState(this);
				deleteBlank(focus);
				
			}
			else
			{
				forwardState = new TextState(this);
				deleteText(focus);
			}
			
			panel.setInputType(0);
			panel.setRequested(0);
			forwardState.goLive(this);
		}
		else if (message == 21) // new blank text
		{
			if (getFocussedObject() instanceof LinkText)
			{
			forwardState = new TextState(this);
				insertNewBlank((LinkText)getFocussedObject());
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		}
		else if (message == 17) // attach text
		{
			Nod nuetralNod = null;
			boolean found = false;
			LinkText focus = (LinkText)getFocussedObject();
			System.out.println("A");
			ourLeft = false;
			ourRight = false;
			
			// The search stops at the first node that catches the text. If the node's left
			// catchment holds the text's right point, the text joins on the node's left; the
			// mirror case joins it on the right.
			for (int t=0; !ourLeft & !ourRight & t<getNodStack().size(); t++)
			{System.out.println("B");
				Nod thisn = (Nod)getNodStack().get(t);
				if (thisn != focus) 
				{ 
					System.out.println("C");System.out.println(thisn.toString());
					if (thisn.getLeftCatchment().contains(focus.getRightPoint()))
					{ System.out.println("D");
						nuetralNod = thisn;
						found = true;
						ourLeft = true;
					}
					else if (thisn.getRightCatchment().contains(focus.getLeftPoint()))
					{ System.out.println("E");
						nuetralNod = thisn;
						found = true;
						ourRight = true;
					}
				}
			}
			// When nothing catches the text, the request is cleared and no new state goes live.
			if (!found) {System.out.println("F");
				panel.setRequested(0);} //error unattached maincell
			else if (ourRight & nuetralNod.getNextNod()==null & focus.getPreNod()==null
						|ourLeft & nuetralNod.getPreNod()==null & focus.getNextNod()==null
						|focus.getPreNod()==null & focus.getNextNod()==null)
			{   System.out.println("G");
				// The next state's type follows the neighbour's shape kind, so editing continues
				// in the mode of the shape that receives the text.
				SuperShape sh = nuetralNod.getShape();
				if (sh instanceof TextShape)
					forwardState = new TextState(this);
				else if (sh instanceof ProdShape)
					forwardState = new ProdState(this);	
				else if (sh instanceof ChainShape)
					forwardState = new ChainState(this);
				else if (sh instanceof PlainShape)
					forwardState = new PlainState(this);
				textShapeFeedShape(focus, nuetralNod);
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		}
		else super.receive(message);
	}
	
}
