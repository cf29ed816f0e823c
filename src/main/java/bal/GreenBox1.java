/*
 * A green text box that takes its parent's panel and places itself at the current state's box
 * position, offset from the panel's origin and sized to its preferred width and height.
 */
package bal;

import java.awt.Graphics;

public class GreenBox1 extends TextBox {
	
	TextBox parent;
	
	public GreenBox1(TextBox p) 
	{
		super();
		parent=p;
		// The parent's panel is used both for placement and for the toString label.
		panel = parent.getPanel();
		setBackground(Ball.green());
	}
	
	public String toString() {
			return ("GreenBox1 " + getPanel().getOpener());
	}
	
	public void setBox(String s)   
	{
		System.out.println(s);
		setTextArea(s);
		System.out.println(getBounds());
		// x is the panel's x plus the state's box left, and y is the panel's y plus the state's
		// box y.
		setBounds( getPanel().getX()+(int)getPanel().getCurrent().getBoxLeft(), getPanel().getY()
					+(int)getPanel().getCurrent().getBoxAttY(),preferredWidth, preferredHeight);
		System.out.println((getBounds()));								 	
	}
	
	public void paintComponent(Graphics g) {
			System.out.println("G1, " + getBounds());
			System.out.println("G1, " + getLocation());
			paintStuff(g);
			System.out.println("in TextBox.paintComponent - " + toString());
	}
}
