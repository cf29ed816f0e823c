package bal.diff;

import bal.ChainBalloon;
import bal.FreeState;
import bal.YolkBalloon;

public class DiffChainState extends DiffState
  {
  /**
   * This runs after the DiffState constructor returns, so getOurShape() must already return the
   * shape, and its top must be a ChainBalloon.
   */
  protected ChainBalloon top = (ChainBalloon)getOurShape().getTop();
  protected YolkBalloon littleTop;

  DiffChainState(){}

  DiffChainState(FreeState s)
    {
    super(s);
    }
  
  }
