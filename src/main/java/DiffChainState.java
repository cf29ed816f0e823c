public class DiffChainState extends DiffState
  {
  /**
   * This runs after the DiffState constructor returns, so ourShape must already be set and its top
   * must be a ChainBalloon.
   */
  protected ChainBalloon top = (ChainBalloon)ourShape.getTop();
  protected YolkBalloon littleTop;

  DiffChainState(){}

  DiffChainState(FreeState s)
    {
    super(s);
    }
  
  }
