/*
 * NodNode built from a LinkText, passed on as a Nod with the int s.
 */
package bal;

public class LinkTextNode extends NodNode {

    LinkTextNode(LinkText LT, int s) {
        super((Nod) LT,s);
    }
}
