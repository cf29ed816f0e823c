/*
 * Walks a JEP expression tree and wraps each function node with a chosen name in a unary minus,
 * unless Ball.isSquared reports that node as squared. The chosen name is held in a static field,
 * so all instances share it and each negateTrig call resets it.
 */
package bal;

import org.lsmp.djep.xjep.DoNothingVisitor;
import org.lsmp.djep.xjep.NodeFactory;
import org.lsmp.djep.xjep.TreeUtils;
import org.lsmp.djep.xjep.XJep;
import org.nfunk.jep.ASTFunNode;
import org.nfunk.jep.Node;
import org.nfunk.jep.OperatorSet;
import org.nfunk.jep.ParseException;

public class NegateTrigVisitor extends DoNothingVisitor {

  private NodeFactory nf;

  private OperatorSet opSet;

  private TreeUtils tu;
  
  private static String string=" ";

	/**
	 * Sets the name to negate, rejects a null root, and returns the rebuilt tree with the parser
	 * passed as visitor data.
	 */
	public Node negateTrig(String functionName, Node top, XJep parser) throws ParseException, IllegalArgumentException{
		string=functionName;
		if(top==null) throw new IllegalArgumentException("topNode parameter is null");
		return (Node)(top.jjtAccept(this,parser));
	}

  public Object visit(ASTFunNode node,Object data) throws ParseException {
    // Node factory, operator set and tree utils come from the parser passed as data; if data is
    // not an XJep, they keep whatever values an earlier call left.
    if(data instanceof XJep) {
      XJep parser = (XJep)data;
      nf=parser.getNodeFactory();
      opSet=parser.getOperatorSet();
      tu = parser.getTreeUtils();
    } else {
      System.out.println("why data no XJep? NegateTrigVisitor.visit");
    }
    node.jjtGetNumChildren();
    // wrap a matching, non-squared function node in a unary minus
    if (node.getName().equals(string) && !Ball.isSquared(node)) {
      // Children are visited and copied before the node is wrapped, so matches nested inside a
      // match are negated too.
      TreeUtils.copyChildrenIfNeeded(node,acceptChildrenAsArray(node,data));
    	return nf.buildOperatorNode(opSet.getUMinus(),node);
    }
    return (Node)TreeUtils.copyChildrenIfNeeded(node,acceptChildrenAsArray(node,data));
  }
}
