import org.quadelio.djep.djep.DPrintVisitor;

public class MyPrintVisitor extends DPrintVisitor {

    // Prints a constant in its fraction form when one has been set
    public Object visit(MyConstant node, Object data) {
    	// getString yields either the fraction String or the value object.
    	sb.append(node.getString());
        return data;
    }
}
