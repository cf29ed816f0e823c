/*
 * An empty JPanel subclass that adds no behaviour.
 */
package bal;

import javax.swing.JPanel;

public class HintPanel extends JPanel
						{
}
