/*
 * Wizard panel for equations whose opening state is a WelcomeEq built on this panel.
 */
package bal.eq;

import bal.WizardPanel;

import java.awt.event.MouseListener;

public class EquationPanel
	extends WizardPanel
	implements MouseListener {

    public EquationPanel() {
	opener = new WelcomeEq(this);
    }
}
