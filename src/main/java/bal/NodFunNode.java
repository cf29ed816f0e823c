/*
 * JEP function node that carries a Nod, set when it is built and changeable through setNod.
 */
package bal;

import org.nfunk.jep.ASTFunNode;

public class NodFunNode extends ASTFunNode {
	Nod nod;
	NodFunNode(Nod nod, int id) {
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
