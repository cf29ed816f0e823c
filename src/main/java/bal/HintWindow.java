/*
 * A help window frame titled for balloon calculus. Closing it only hides it so it can be shown
 * again, and its init and action handler do nothing.
 */
package bal;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

class HintWindow extends JFrame implements ActionListener 
{

	Ball works;
	Rectangle bounds;
	
	protected static final long serialVersionUID = 42;
	
	public void init()   
	{ 
		
	}

	public HintWindow()
	{
		super("balloon calculus help");
		
		addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					setVisible(false);
				}
			});
	}

	public void actionPerformed (ActionEvent e) 
	{ 
	}
}
