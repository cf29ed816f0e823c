/*
 * Opening-bracket item whose string is always "(" whatever text it was built with. getBackTree
 * returns null, and LinkTextEquals counts these items when tallying brackets on its right side.
 */
package bal;

import java.awt.Font;

import org.nfunk.jep.Node;

public class LinkTextOpen extends LinkText implements Nod {

    public LinkTextOpen(String p, Object o) {
        super(p, o);
    }

    public LinkTextOpen(String p, Object o, Font f) {
        super(p, o, f);
    }



    public LinkTextOpen(LinkText ln) {
        super(ln);
    }



    public String toString() {
        return "LinkTextOpen, " + getParent().toString();
    }

    public String getString() {

        return "(";
    }


    public Node getBackTree() {
        return null;
    }



}
