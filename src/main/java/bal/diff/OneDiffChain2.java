package bal.diff;

import bal.ChainShape;
import bal.SuperShape;

/**
 * State for user to differentiate a simple chain-rule problem.
 *
 */
public class OneDiffChain2 extends TopDiffChainSuper
{  
  OneDiffChain2(SuperShape ss)
  { super(ss);
  }
  
  public String toString()
  { return "OneDiffChain2";
  }

  /**
   * This sets dashed-balloon mode 2 (inner balloons minimised) without calling
   * super.stateGoLive().
   */
  public void stateGoLive()
  { System.out.println("okyyyy");
	  panel.setBoxText
      ("You've now minimised the dotted, inner balloons."
       +" You can carry on clicking to see the whole cycle of options"
       +" - but when you're ready to, try differentiating either the outer"
       +" or inner function."
      )
    ;
    ((ChainShape)getOurShape()).setDashClick(2);
    ((ChainShape)getOurShape()).clickDashed(2);
    topDiffChainGoLive();
  }

  public void receive(int i)
  { if (i==13)
    { // create or retrieve new state, then &c.
      // The last cycle state is built once and reused. It is passed the first state for the
      // return.
      if (oneDiffChain3==null)
      { oneDiffChain3=new OneDiffChain3(getOurShape());
      }
      oneDiffChain3.setOneDiffChain0(oneDiffChain0);
      oneDiffChain3.goLive(this);
    }
    else // may be mouse click on dashed bordered balloon
    { super.receive(i);
    }
  }
}
