package bal;

import org.lsmp.djep.xjep.NodeFactory;
import org.lsmp.djep.xjep.XJep;

/**
 * Adds nothing to NodeFactory; MyJep installs it as its node factory.
 */
public class MyNodeFactory extends NodeFactory {
	public MyNodeFactory(XJep xj) {
		super(xj);
	}
}
