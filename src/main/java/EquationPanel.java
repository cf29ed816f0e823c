/*
 * A FreePanel whose constructor sets its opener to a WelcomeEq state bound to this panel.
 */
import java.awt.event.MouseListener;

class EquationPanel extends FreePanel implements MouseListener {

  EquationPanel() {
    opener = new WelcomeEq(this);
  }

}
