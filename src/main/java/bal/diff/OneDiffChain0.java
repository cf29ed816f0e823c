/*
 * First of the chain-rule states that cycle the dashed inner balloon through views 0 to 3 on code
 * 13. Going live selects view 0 and puts the variable from top into the message. Code 13 moves to
 * OneDiffChain1, built once from our shape and then reused, and hands it the oneDiffChain0
 * reference. Other input goes to TopDiffChainSuper.
 */
package bal.diff;

import bal.ChainShape;
import bal.FreeState;

/**
 * State for user to differentiate a simple chain-rule problem.
 *
 */
public class OneDiffChain0 extends TopDiffChainSuper
{  
  OneDiffChain0(FreeState fs)
  { super(fs);
  }
  
  public String toString()
  { return "OneDiffChain0";
  }

  public void stateGoLive()
  { panel.setBoxText
      ("This is the chain-rule shape."
       +" You've entered a composite function, and the inner one is"
       +" shown as the contents of a dotted, inner balloon."
       +" The chain-rule requires you to differentiate twice."
       +" Let's start by differentiating the inner function"
       +" with respect to "+top.getVar()+"."
       +" This derivative will go in the lower balloon which is joined by"
       +" a continuous, straight line to the upper dotted one."
       +" Please enter a suitable expression."
       +" (Call up the Hint Window if you're not sure.)"
      )
    ;
    ((ChainShape)getOurShape()).setDashClick(0);
    ((ChainShape)getOurShape()).clickDashed(0);
    topDiffChainGoLive();
  }

  public void receive(int i)
  { if (i==13)
    { // create or retrieve new state, then &c.
      // Created only on first use; later presses of code 13 reuse the same state.
      if (oneDiffChain1==null)
      { oneDiffChain1=new OneDiffChain1(getOurShape());
      }
      oneDiffChain1.setOneDiffChain0(oneDiffChain0);
      oneDiffChain1.goLive(this);
    }
    else // may be mouse click on dashed bordered balloon
    { super.receive(i);
    }
  }
}
