package bal;

import org.lsmp.djep.xjep.SimplificationVisitor;

/**
 * The simplifier MyJep installs. It simplifies as the library does; the constants it leaves
 * as decimals are turned back into fractions afterwards by Ball.insertFractions.
 */
public class MySimplificationVisitor extends SimplificationVisitor {
}
