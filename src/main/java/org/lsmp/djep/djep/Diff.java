package org.lsmp.djep.djep;

import java.util.Stack;

import org.lsmp.djep.xjep.CommandVisitorI;
import org.lsmp.djep.xjep.XJep;
import org.nfunk.jep.ASTVarNode;
import org.nfunk.jep.Node;
import org.nfunk.jep.ParseException;
import org.nfunk.jep.ParserVisitor;
import org.nfunk.jep.SymbolTable;
import org.nfunk.jep.function.PostfixMathCommand;
import org.nfunk.jep.function.SpecialEvaluationI;

/**
 * Implements a Postfix command that returns the differential of the
 * equation passed as its first parameter wrt the variable name in the
 * second. The second parameter should be Variable only.<br>
 * Also implements the CommandVisitorI interface.
 */

public class Diff
        extends PostfixMathCommand
        implements CommandVisitorI, SpecialEvaluationI {
    /**
     * Exactly two arguments: the expression and the variable to differentiate by.
     */
    public Diff() {
        numberOfParameters = 2;
    }

    /** Cant evaluate - need symbolic form so throw exception */
    public void run(Stack stack) throws ParseException {
        // Numeric evaluation always fails. diff is only usable symbolically, through process.
        throw new ParseException("Cannot evaluate the diff function. ");
    }

    public Object evaluate(Node node, Object data, ParserVisitor pv, Stack s, SymbolTable st)
            throws ParseException {
        throw new ParseException("Cannot evaluate the diff function. ");
    }

    public Node process(Node f, Node[] args, XJep jep)
            throws ParseException {
        Node eqn = args[0];
        Node var = args[1];

        // Rejects a second argument that is not a variable.
        if (!jep.getTreeUtils().isVariable(var)) {
            throw new ParseException("Format should be diff(f,x) where x is a variables and 1,2 are constants");
        }
        ASTVarNode node;
        try {
            // Covers a node that passes isVariable but is not an ASTVarNode, and reports it the
            // same way.
            node = (ASTVarNode) var;
        } catch (ClassCastException e) {
            throw new ParseException("Format should be diff(f,x) where x is a variables and 1,2 are constants");
        }
        // Assumes jep is a DJep. Any other XJep throws ClassCastException, not ParseException.
        return ((DJep) jep).differentiate(eqn, node.getName());
    }

}
