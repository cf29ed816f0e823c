/*
 * NodNode built from a Balloon and an int id, both passed straight to the parent.
 */
package bal;

public class BalloonNode extends NodNode
  {
  BalloonNode(Balloon balloon,int oId)
    {
    super(balloon, oId);
    }
  }
