/**
 * Common base of the integration chain-rule states, adding only pass-through constructors and a
 * fixed name to ChainState.
 */
public class IntChainState extends ChainState {

        IntChainState(Diagram ourDiagram) {
                super(ourDiagram);
        }

        IntChainState(FreeState oldState) {
                super(oldState);
        }

        public String toString() { return "IntChainState"; }

} // end OUR IntChainState class
