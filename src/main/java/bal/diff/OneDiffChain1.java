/*
 * Second chain-rule state: going live selects dashed view 1, with the dotted inner balloon
 * blanked. It builds a message from the shape's sub and outer variables and the text of balloon 4.
 * Code 13 advances to OneDiffChain2, created on first use from our shape and then reused, handing
 * on the oneDiffChain0 reference; other input goes to TopDiffChainSuper.
 */
package bal.diff;

import bal.ChainShape;
import bal.SuperShape;

/**
 * State for user to differentiate a simple chain-rule problem.
 *
 */
public class OneDiffChain1 extends TopDiffChainSuper
{  
  OneDiffChain1(SuperShape ss)
  { super(ss);
  }
  
  public String toString()
  { return "OneDiffChain1";
  }

  /**
   * setDashClick and clickDashed both take 1 before topDiffChainGoLive runs.
   */
  public void stateGoLive()
  { panel.setBoxText
      ("This is the chain-rule shape."
       +" You've now blanked the dotted, inner balloon, which may help you to"
       +" differentiate the outer function with respect to the inner one."
       +" You could try this differentiation now, either in terms of "
       +getOurShape().getSubVari()+" (standing for "+getOurShape().getBalloon(4).getText()+") or in terms of "
       +getOurShape().getOutVari()+"."
       +" Or else differentiate "+getOurShape().getBalloon(4).getText()+
       " to produce what we refer to in this program as the \"by-product\" of the chain-rule."
      )
    ;
    ((ChainShape)getOurShape()).setDashClick(1);
    ((ChainShape)getOurShape()).clickDashed(1);
    topDiffChainGoLive();
  }

  public void receive(int i)
  { if (i==13)
    { // create or retrieve new state, then &c.
      if (oneDiffChain2==null)
      { oneDiffChain2=new OneDiffChain2(getOurShape());
      }
      oneDiffChain2.setOneDiffChain0(oneDiffChain0);
      oneDiffChain2.goLive(this);
    }
    else // may be mouse click on dashed bordered balloon
    { super.receive(i);
    }
  }
}
