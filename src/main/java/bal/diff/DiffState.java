/*
 * Base differentiation state: going live shows the text box and hides the sorry box. Every command
 * leaves the trail through LeaveDiffTrail, carrying focus to the focused ShapeChild's successor.
 */
package bal.diff;

import bal.Diagram;
import bal.FreeState;
import bal.ShapeChild;

public class DiffState extends FreeState {
	

	public DiffState(Diagram d)  {  super(d);  }
	public DiffState(FreeState fs)  {  super(fs);  }
	public DiffState()  {  }

	public void stateGoLive()  
		{ super.stateGoLive();
		panel.getTextBox().setVisible(true);
		panel.getSorryBox().setVisible(false);
		}
	
	
	
	public void receive(int command)   {
		forwardState = new LeaveDiffTrail(this);
		forwardState.setFocussedObject(((ShapeChild) getFocussedObject()).getSuccessor());
		panel.setInputType(0);// ready to type text
		forwardState.goLive(this);
		}
	}
