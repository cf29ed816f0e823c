/*
 * A green text box set over the lower right corner of its parent box that enlarges the panel's
 * recorded total right and bottom so the panel takes the new box in.
 */
package bal;

public class GreenBox2 extends TextBox {
	
	TextBox parent;
	
	public GreenBox2(TextBox p) 
	{
		super();
		parent = p;
		panel = parent.getPanel();
		setBackground(Ball.green());
	}
	
	public String toString() {
			return ("GreenBox2 " + panel.getOpener());
	}
	
	public void setBox(String s)   
	{
		System.out.println(s);
		setTextArea(s);
		// The box starts 5 pixels inside the parent's right edge and 20 pixels above its bottom; a
		// parent at x 100 with width 200 gives x 295.
		setBounds( parent.getX()+parent.getWidth()-5, parent.getY()
					+parent.getHeight()-20, preferredWidth, preferredHeight);
		
		int testRight = (int)getLocation().getX() + getWidth();
		int testBottom = (int)getLocation().getY() + getHeight();
		// These totals only ever grow.
		panel.setTotalRight((int)Math.max( panel.getTotalRight(), testRight));   
		panel.setTotalBottom((int)Math.max( panel.getTotalBottom(), testBottom)); 
	}
}
