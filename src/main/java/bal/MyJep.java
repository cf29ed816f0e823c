/*
 * DJep that swaps in this package's print visitor, simplification visitor and node factory after
 * the standard setup.
 */
package bal;

import org.lsmp.djep.djep.DJep;

public class MyJep extends DJep {
	public MyJep() {
		super();
		pv = new MyPrintVisitor();
	    simpv = new MySimplificationVisitor();
	    nf = new MyNodeFactory(this);
	}
}
