/**
 * State for user to differentiate a simple chain-rule problem.
 *
 */
public class OneDiffChain1 extends OneDiffChain
{  
  OneDiffChain1(SuperShape ss)
  { super(ss);
  }
  
  public String toString()
  { return "OneDiffChain1";
  }

  /**
   * This sets dashed-balloon mode 1 (inner balloon blanked) without calling super.stateGoLive().
   */
  public void stateGoLive()
  { panel.setBoxText
      ("This is the chain-rule shape."
       +" You've now blanked the dotted, inner balloon, which may help you to"
       +" differentiate the outer function with respect to the inner one."
       +" You could try this differentiation now, either in terms of "
       +ourShape.getSubVari()+" (standing for "+ourShape.getBalloon(4).getText()+") or in terms of "
       +ourShape.getOutVari()+"."
       +" Or else differentiate "+ourShape.getBalloon(4).getText()+
       " to produce what we refer to in this program as the \"by-product\" of the chain-rule."
      )
    ;
    ((ChainShape)ourShape).setDashClick(1);
    ((ChainShape)ourShape).clickDashed(1);
    topDiffChainGoLive();
  }

  public void receive(int i)
  { if (i==13)
    { // create or retrieve new state, then &c.
      // The next cycle state is built once and reused. It is passed the first state so the cycle
      // can return to it.
      if (oneDiffChain2==null)
      { oneDiffChain2=new OneDiffChain2(ourShape);
      }
      oneDiffChain2.setOneDiffChain0(oneDiffChain0);
      oneDiffChain2.goLive(this);
    }
    else // may be mouse click on dashed bordered balloon
    { super.receive(i);
    }
  }
}
