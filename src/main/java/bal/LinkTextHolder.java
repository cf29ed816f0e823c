/*
 * Contract for objects that own a stack of LinkText items: adding, removing and replacing them,
 * finding the first or last node of a chain, and mapping a click point to an item.
 */
package bal;

import java.awt.geom.Point2D;
import java.util.Stack;

public interface LinkTextHolder {

    public Stack getTextStack();

    public void addText(LinkText l);

    public void removeText(LinkText l);

    public void replace(LinkText ol, LinkText nl);

    public boolean isEmpty();

    public boolean isUpper();

    public LinkText getFirstNod(LinkText n);

    public LinkText getLastNod(LinkText n);

    public Object searchForClick(Point2D p);

}
