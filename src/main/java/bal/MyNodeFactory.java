package bal;

import org.lsmp.djep.xjep.NodeFactory;
import org.lsmp.djep.xjep.XJep;
import org.nfunk.jep.ASTConstant;
import org.nfunk.jep.ParseException;
import org.nfunk.jep.ParserTreeConstants;

/**
 * The node factory MyJep installs: a copied constant keeps the fraction it prints as.
 */
public class MyNodeFactory extends NodeFactory {
	public MyNodeFactory(XJep xj) {
		super(xj);
	}

	public ASTConstant buildConstantNode(ASTConstant node) throws ParseException {
		if (!(node instanceof MyConstant)) return super.buildConstantNode(node);
		MyConstant copy = new MyConstant(ParserTreeConstants.JJTCONSTANT);
		copy.setValue(node.getValue());
		copy.setFractionString(((MyConstant) node).getFractionString());
		return copy;
	}
}
