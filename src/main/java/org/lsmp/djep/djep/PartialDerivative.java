package org.lsmp.djep.djep;

import java.util.Observable;
import java.util.Observer;

import org.lsmp.djep.xjep.XVariable;
import org.nfunk.jep.Node;
import org.nfunk.jep.ParseException;

/**
 * Represents the derivative of a variable wrt to a list of variables.
 * It will be a node of a equation. It listens to the parent variable of which
 * it it a partial derivative and is marked accrodinly.
 */
public class PartialDerivative extends XVariable implements Observer {
    private DVariable root;
    private String[] dnames = null;
    private String printString;

    /**
     * Registers itself as an observer of root, so root's change notifications reach update.
     */
    protected PartialDerivative(DVariable root, String[] dnames, Node equation) {
        // The root's plain name goes to the superclass, but getName and toString return the
        // derivative string instead.
        super(root.getName());
        this.root = root;
        this.dnames = dnames;

        setEquation(equation);

        // Computed once from root's name and dnames. A later change to the dnames array does not
        // alter it.
        printString = DVariable.makeDerivString(this.root.getName(), dnames);

        this.root.addObserver(this);
    }

    /** Name is used in toString. */
    public String getName() {
        return printString;
    }
    ;

    /** Return parent DVariable */
    public DVariable getRoot() {
        return root;
    }

    public String[] getDnames() {
        return dnames;
    }

    public String toString() {
        return printString;
    }

    /* Calls the find derivative method of the root variable */
    public PartialDerivative findDerivative(String name, DJep jep)
            throws ParseException {
        // Higher derivatives are found by the root variable.
        return root.findDerivative(this, name, jep);
    }

    /** If the root variable changes then it marks itself as Invalid */
    public void update(Observable arg0, Object arg1) {
        // Only notifications from root matter. The value is marked invalid, not recomputed.
        if (root.equals(arg0)) {
            setValidValue(false);
        }
    }
}
