/**
 * Chain-rule differentiation state whose go-live message says the outer function is differentiated
 * with respect to the top's text, while the dotted balloon still needs differentiating with
 * respect to the top's variable.
 */
public class  DiffChainInProgressOuterOk extends DiffChainSuper
  {

  DiffChainInProgressOuterOk(FreeState s)
    {
    super(s);
    }

  public String toString()
    {
    return "DiffChainInProgressOuterOk " + serialNumber ;
    }

  public FreeState newInstance()
    {
    return new  DiffChainInProgressOuterOk(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    
    ChainBalloon top = (ChainBalloon)getOurShape().getTop();
    panel.setBoxText("The outer function is differentiated with respect to "
        + top.getText() + ". Meanwhile, the dotted balloon needs "
        + "differentiating with respect to " + Ball.getVar(top.getNodeSim()) + ".");
    
    diffGoLive();
    }
  
  }
