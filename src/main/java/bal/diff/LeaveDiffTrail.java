/*
 * Exit from the differentiation trail: going live warns that the running commentary will be lost.
 * The next command of any value builds a non-wizard state. That state comes from the focused
 * object's shape via getNewState, or is a plain FreeState when the focus is not a ShapeChild.
 * Focus moves to the focused object's successor, and the main label shape is removed before the
 * new state goes live.
 */
package bal.diff;

import bal.FreeState;
import bal.LabelShape;
import bal.ShapeChild;
import bal.SuperShape;

public class LeaveDiffTrail extends DiffState {
	

	


	
	public LeaveDiffTrail(FreeState fs)  {  super(fs);  }
	public String toString()   {  return "LeaveTrail " + serialNumber;  } 

	public void stateGoLive()  
		{ super.stateGoLive();
		panel.setBoxText("You are about to go 'free-form' - losing the running commentary in this text box." + 
				" (Sorry, but the Wizard isn't all that flexible, and you may have tried to use a function" +
				" or input an expression with the highlight away from where the Wizard expects it.)" +
				" If you decide you want to stay within this trail (the 'Differentiation Wizard'), just step back into it," + 
				" using the 'back' button, and try to follow the directions given. (Sorry if these directions are relatively primitive at the moment!)");
		
		diffGoLive();


		}

	public FreeState newInstance()   { return new LeaveDiffTrail(this); }

	/**
	 * The command value is only printed. Every command takes the same exit path.
	 */
	public void receive(int i)   {
		System.out.println("12");
		// go on to create a new FreeState
		 System.out.println("LeaveDiffTrail.receive(int) new FreeState");
		 ShapeChild focussedObject = null;
		 SuperShape retrospectShape = null;
		 if (getFocussedObject() instanceof ShapeChild)  {
			 focussedObject = (ShapeChild) getFocussedObject();
			 retrospectShape = focussedObject.getShape();
			 }
		 else System.out.println("shome mishtake LeaveIntTrail.receive");
		 // A focus that is not a ShapeChild leaves retrospectShape null, giving a plain FreeState.
		 forwardState = retrospectShape == null ? new FreeState(this) : retrospectShape.getNewState(this);
		 if (focussedObject != null) forwardState.setFocussedObject(focussedObject.getSuccessor());
		 
		 System.out.println("i = " + i);
		 
		 // If the new state has a main label shape, that shape and the first entry of its text
		 // stack are removed from the state's stacks. Its reference is then cleared so the
		 // free-form state carries no main label.
		 LabelShape mainLabelShape = forwardState.getMainLabelShape();
		 if (mainLabelShape != null)   {
		  	 forwardState.getShapeStack().remove(mainLabelShape);
		  	 forwardState.getNodStack().remove(mainLabelShape.getTextStack().get(0));
		  	 forwardState.setMainLabelShape(null);
			 } 
		 forwardState.goLive(this); 
		 
		 } // end receive


	
	
	
	}
