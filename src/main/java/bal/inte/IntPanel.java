/*
 * Integration panel that uses a Welcome state as its opener and, while areWelcome is set, draws
 * the welcome screen after the normal painting.
 */
package bal.inte;

import bal.FreePanel;

import java.awt.Graphics;

public class IntPanel  extends FreePanel {

    protected Welcome welcome = new Welcome(this);

    IntPanel() {
        super();
        opener = welcome;
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (areWelcome) {
            welcome(g2);
        }
    }


} // end OUR IntPanel class
