/*
 * Public empty JPanel subclass; all its behaviour is inherited unchanged from JPanel.
 */
package bal;

import javax.swing.JPanel;

public class TableWindow extends JPanel
{
}
