/*
 * Routes mouse releases and input: a first click makes this panel live, and request 16 creates a
 * text shape.
 */
package bal;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class WizardPanel extends FreePanel implements MouseListener
{
	public void mouseReleased(MouseEvent E)
	{
		if (Ball.getLivePanel() != this) { Ball.setLivePanel(this); 
		getCurrent().goLive(null);}
		else
		{
			setReleasePoint(E);
			if (requested() == 16) // new text shape
				current.wizardCreateTextShape();
			else current.receive(requested());
		}
		repaint();
	}
	public void doInput()
	{
		if (current.getFocussedObject() instanceof LinkText)
		{
			// Input aimed at a text inside a TextShape deletes on "del" and otherwise edits the
			// shape. Any other input goes to FreePanel.
			if (((LinkText)current.getFocussedObject()).getParent() instanceof TextShape)
				if (Ball.getFieldText().equals("del")) current.wizardDelete();
				else current.wizardInputTextShape();
			else super.doInput();
		}
		else super.doInput();
	}
	
}
