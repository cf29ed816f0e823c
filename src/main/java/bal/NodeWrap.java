/*
 * Pairs a JEP parse-tree node with an integer sign fixed at construction and a diff type that can
 * be changed later.
 */
package bal;

import org.nfunk.jep.Node;

public class NodeWrap {
	protected Node node;
	
	protected int sign;
	
	protected int diffType;

	/**
	 * Sign codes: MINUS is 0 and PLUS is 1.
	 */
	private static final int MINUS = 0;

	private static final int PLUS = 1;

	public NodeWrap(Node theNode, int signNew) {
		node = theNode;
		sign = signNew;
	}

	public int getSign() {
		return sign;
	}
	
	public int getDiffType() {
		return diffType;
	}
	
	public void setDiffType(int typeNew) {
		diffType = typeNew;
	}
	
	public Node getNode() {
		return node;
	}
}
