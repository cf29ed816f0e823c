/*
 * Represents an empty placeholder item in a chain of link text items. Its layout comes from a
 * single space in the Ff font, but it reports a fixed 10 by 10 size and has no outline. Its layout
 * and mouse rectangles are built around that box, with offsets chosen by the kind of parent
 * holding it. Drawing fills the mouse area, so setMouseArea must have run first; the focus colour
 * is used only when this item is the panel's focused object.
 */
package bal;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.TextLayout;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

public class LinkTextBlank extends LinkText implements Nod {

    public LinkTextBlank(Object p) {
        super();
        setParent(p);
        setFont(Ball.getFf());
        setLayout(new TextLayout(" ", getFont(), Ball.getFRC()));
    }



    public LinkTextBlank(LinkText ln) {
        super(ln);
    }



    public String toString() {

        return "LinkTextBlank, parent = " + getParent().toString();

    }

    public String getString() {
        return getText();
    }



    public Shape getOutline() {
        return null;

    }



    public Shape getOutline(float x, float y) {
        return null;
    }



    /**
     * The size is fixed whatever the font, so every blank is a 10 by 10 box that the layout and
     * mouse areas pad around.
     */
    public float getWidth() {
        return (float) 10.0;
    }



    public float getHeight() {
        return (float) 10.0;
    }



    public void setLayoutArea(float x, float y) {
        // Pads the 10 by 10 box by 2 on each side, giving a 14 by 14 rectangle whose top sits 15
        // above y plus the top bound.
        super.setLayoutArea(new Rectangle2D.Double(x + getLeftBound() - 2, y + getTopBound() - 15,
                getWidth() + 4, getHeight() + 4));
    }



    public void setMouseArea(float x, float y) {
        // Only these three parent kinds set an area; for any other parent the mouse area is left
        // as it was. The TextLink case takes its vertical position from the linked balloon's Y
        // rather than from the top bound.
        if (getParent() instanceof TextShape) {
            super.setMouseArea(new Area(new Rectangle2D.Double(x + getLeftBound()-5, y + getTopBound()
                    -20, getWidth()+10, getHeight()+10)));
        } else if (getParent() instanceof TextLink) {
            super.setMouseArea(new Area(new Rectangle2D.Double(x + getLeftBound()-5, y + ((TextLink)getParent()).getBallo().getY()
                    -10, getWidth()+10, getHeight()+10)));
        }else if (getParent() instanceof MapShape) {
            super.setMouseArea(new Area(new Rectangle2D.Double(x + getLeftBound()-3, y + getBaseLine()
                    -12, getWidth()+6, getHeight()+6)));
        }
    }



    public void drawText(Graphics2D g2, float x, float y) {
        if (getShape().getPanel().getCurrent().getFocussedObject() != null) {
            if (this == getShape().getPanel().getCurrent().getFocussedObject()) {
                g2.setColor(Ball.focusBack);
            } else {
                g2.setColor(Ball.dullback);
            }
        } else {
            g2.setColor(Ball.dullback);
        }
        // Fills the area rather than an outline, since getOutline returns null for a blank.
        g2.fill(getMouseArea());
    }



}
