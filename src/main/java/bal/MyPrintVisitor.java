package bal;

import org.lsmp.djep.djep.DPrintVisitor;
import org.nfunk.jep.ASTConstant;

public class MyPrintVisitor extends DPrintVisitor {

    public Object visit(ASTConstant node, Object data) {
        return node instanceof MyConstant ? visit((MyConstant) node, data) : super.visit(node, data);
    }

    // Prints a constant in its fraction form when one has been set
    public Object visit(MyConstant node, Object data) {
    	// getString yields either the fraction String or the value object.
    	sb.append(node.getString());
        return data;
    }
}
