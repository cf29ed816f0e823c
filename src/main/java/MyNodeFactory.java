import org.quadelio.djep.xjep.NodeFactory;

/**
 * Adds nothing to NodeFactory; MyJep installs it as its node factory.
 */
public class MyNodeFactory extends NodeFactory {
}
