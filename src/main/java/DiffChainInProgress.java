/**
 * Chain-rule differentiation state whose go-live message explains how to fill the two lower
 * balloons so that their product is the top's derivative, and how continuous and dotted lines
 * differ. The message is built from the top ChainBalloon's node variable and substitution variable
 * and from balloon 1's text. Input handling is inherited from DiffChainSuper.
 */
public class DiffChainInProgress extends DiffChainSuper
  {

  DiffChainInProgress(FreeState s)
    {
    super(s);
    }

  public String toString()
    {
    return "DiffChainInProgress " + serialNumber ;
    }

  public FreeState newInstance()
    {
    return new DiffChainInProgress(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    
    // The shape's top must be a ChainBalloon, or this cast throws ClassCastException.
    ChainBalloon top = (ChainBalloon)getOurShape().getTop();
    
    panel.setBoxText("Your goal at this stage is to fill both "
      + "of the lower balloons (of the chain-rule shape) so "
      + "that their product is the derivative of the whole "
      + "top expression. Clicking (with the mouse) on either "
      + "one of the lines will highlight them and indicate "
      + "whether the two joined balloons are in the desired "
      + "relationship. Each line should join an upper expression "
      + "to its derivative below. "
        + "A continuous line means the differentiation is with "
      + "respect to " + Ball.getVar(top.getNodeSim()) + ", "
      + "while a dotted line means with respect to the whole "
      +"of " + ((Balloon)getOurShape().getBalloon(1)).getText() + ". "
      + "Click on the dotted "
      + "balloon to substitute " + top.getSubVari() + " for "
      + "this expression. Use the mouse similarly to "
      +"highlight the balloon you want to feed (with an "
      +"expression), or to explore the zoom and cycle buttons.");

    diffGoLive();
    }
  
  }
