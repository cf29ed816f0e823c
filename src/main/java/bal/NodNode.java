/*
 * JEP SimpleNode that carries a Nod set when it is built, plus a Node field for the normal node it
 * becomes.
 */
package bal;

import org.nfunk.jep.Node;
import org.nfunk.jep.SimpleNode;

public class NodNode extends SimpleNode {
	Nod nod;
	Node node; // the normal node it becomes

	NodNode(Nod nod, int id) {
		super(id);
		setNod(nod);
	}

	public void setNod(Nod nod) {
		this.nod = nod;
	}
	public Nod getNod() {
		return nod;
	}

}
