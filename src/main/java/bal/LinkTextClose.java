/*
 * Closing-bracket item in a text chain whose string is always ")" whatever text it was built with.
 * getBackTree returns null, so it gives no expression tree of its own.
 */
package bal;

import java.awt.Font;

import org.nfunk.jep.Node;

public class LinkTextClose extends LinkText implements Nod {


    public LinkTextClose(String p, Object o) {
        super(p, o);
    }

    public LinkTextClose(String p, Object o, Font f) {
        super(p, o, f);
    }

    public LinkTextClose(LinkText ln) {
        super(ln);
    }



    public String toString() {

        return "LinkTextClose, " + getParent().toString();

    }

    public String getString() {
        return ")";
    }


    public Node getBackTree() {
        return null;
    }


}
