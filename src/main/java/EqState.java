/**
 * A ChainState with nothing of its own: each of its two constructors, one taking a Diagram and one
 * a preceding state, goes straight to the matching parent constructor.
 */
public class EqState extends ChainState {

  EqState(Diagram dii) {
    super(dii);

  }

  EqState(FreeState prece) {
    super(prece);

  }

}
