/**
 * Chain-rule differentiation state whose go-live message has three parts: the inner function is
 * differentiated with respect to the top's variable; the top still needs differentiating with
 * respect to balloon 1's text; and the top's substitution variable is offered. Other behaviour
 * comes from DiffChainSuper.
 */
public class DiffChainInProgressInnerOk extends DiffChainSuper
  {

  DiffChainInProgressInnerOk(FreeState s)
    {
    super(s);
    }

  public String toString()
    {
    return "DiffChainInProgressInnerOk " + serialNumber ;
    }

  public FreeState newInstance()
    {
    return new DiffChainInProgressInnerOk(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    
    ChainBalloon top = (ChainBalloon)getOurShape().getTop();
    panel.setBoxText("The inner function is differentiated with respect to " 
        + Ball.getVar(top.getNodeSim()) + ". Meanwhile, the dotted line means "
        + "that " + top.getText() + " needs differentiating with respect to "
        + "the whole of " + ((Balloon)getOurShape().getBalloon(1)).getText()
        + ". Click on the dotted balloon to substitute " + top.getSubVari()
        + " for this expression.");
    
    diffGoLive();
    }
  
  }
