package bal.diff;

import bal.ChainShape;
import bal.SuperShape;

/**
 * State for user to differentiate a simple chain-rule problem.
 *
 */
public class OneDiffChain3 extends TopDiffChainSuper
{  
	OneDiffChain3(SuperShape ss)
	{ super(ss);
	}

	public String toString()
	{ return "OneDiffChain3";
	}

	/**
	 * This sets dashed-balloon mode 3, the last in the cycle.
	 */
	public void stateGoLive()
	{ panel.setBoxText
	("Clicking again completes the cycle of options."
			+" When you're ready to, try differentiating either the outer"
			+" or inner function."
			)
			;
	((ChainShape)getOurShape()).setDashClick(3);
	((ChainShape)getOurShape()).clickDashed(3);
	topDiffChainGoLive();
	}

	public void receive(int i)
	{ if (i==13)
	{ // about to return to initial state
		// Code 13 returns to the first cycle state, which sets mode 0 again.
		oneDiffChain0.goLive(this);
	}
	else // may be mouse click on dashed bordered balloon
	{ super.receive(i);
	}
	}
}
