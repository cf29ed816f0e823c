package bal;

import bal.inte.IntPanel;
/** This class deals with boxes that say "sorry - not applied properly", or tell the user he or she has not
    strictly followed instructions. */
public class SorryBox extends TextBox {

	SorryBox(Diagram panel) { super(panel); }

	public String toString() { return "SorryBox"; }


	public void setBox(String s) { 

    setTextArea(s);

    // Both sides of the non-short-circuit OR are evaluated. Unless an IntPanel is showing its
    // opener, the box sits up and left of the text box, at least 30 from the edges.
    if (panel.getCurrent() != panel.getOpener() | ! (panel instanceof IntPanel))
      setBounds( Math.max(30, panel.getTextBox().getX()-preferredWidth+10), Math.max(30, panel.getTextBox().getY()-(preferredHeight*2/3)), preferredWidth, preferredHeight ); 
    else
      setBounds( (int)super.getLocation().getX()+10, 30, preferredWidth, preferredHeight);

    }

}
