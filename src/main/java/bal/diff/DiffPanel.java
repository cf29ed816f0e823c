/*
 * Wizard panel whose opening screen is Welcome when integration is requested and WelcomeDiff
 * otherwise; only the matching field is set, and the other stays null.
 */
package bal.diff;

import bal.WizardPanel;

import java.awt.Graphics;
import java.awt.event.MouseListener;

public class DiffPanel extends WizardPanel implements MouseListener
{
	protected Welcome welcome;
	protected WelcomeDiff welcomeDiff;
	
	public DiffPanel(boolean integration)
	{
		super();
		if (integration)
			{
				welcome = new Welcome(this);
				opener = welcome;
			}
		else
			{
				welcomeDiff = new WelcomeDiff(this);
				opener = welcomeDiff;
			}
	}
	
	public String toString()
	{
		return "DiffPanel";
	}
	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// Drawing goes through the inherited g2.
		if (areWelcome)
			{
				welcome(g2);
			}
	}
	
}
