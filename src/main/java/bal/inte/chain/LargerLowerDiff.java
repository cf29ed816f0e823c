/*
 * Integration chain-rule state for the larger, lower balloon. Going live shows fixed advice text,
 * taking no values from the shape, and then calls diffGoLive().
 */
package bal.inte.chain;

import bal.Diagram;
import bal.FreeState;

public class LargerLowerDiff extends IntChainState {

	LargerLowerDiff(Diagram DW) {
		super(DW);
	}

	LargerLowerDiff(FreeState FS) {
        super(FS);
	}

	public String toString(){
    	return "LargerLowerDiff "+getSerialNumber();
    }

    public FreeState newInstance(){
    	return new LargerLowerDiff(this);
    }

    public void stateGoLive(){
        super.stateGoLive();
        panel.setBoxText(
                "Good. Can you write an expression for the larger, lower balloon that will make "+
                "the equals sign valid? If you can also make sure that  appears only inside one or more occurences of "+
                ", then even better! If so, then you may find it handy to type  in place of . "+
                "And, also, the hint window will help you to re-write in terms of  (or ). "+
                "However, you can leave that task to the next stage if you prefer, and concentrate here on dividing the balloon on the left of the equals sign by the by-product on the right.");
        diffGoLive();
    }

    /**
     * The body is empty, so every input, mouse clicks included, is ignored while this state is
     * current.
     */
    public void receive(int input){
        
    }

}
