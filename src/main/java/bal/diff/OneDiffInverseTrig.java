/*
 * First wizard state for an entered inverse trig function. It only shows a placeholder prompt when
 * it goes live, and its receive override discards every key and mouse code, so no input moves the
 * wizard on from here.
 */
package bal.diff;

import bal.Diagram;
import bal.FreeState;

import org.nfunk.jep.Node;

public class OneDiffInverseTrig extends DiffSingle {
    
    private transient Node input;
    
    public OneDiffInverseTrig(Diagram prev) {
        super(prev);
    }

    public OneDiffInverseTrig(FreeState prev) {
        super(prev);
    }

    
    public String toString() {
        return "OneDiffInverseTrig";
    }

    public FreeState newInstance() {
        return new OneDiffInverseTrig(this);
    }

    public void stateGoLive() {
        // Runs DiffSingle's go-live before setting this prompt, so this text is the last one set.
        super.stateGoLive();
        String s;
        s = "Your expression is an inverse trig function. "
            + "Sorry, this part of the Wizard is under construction. "
            + "(Won't be long!)";
        panel.setBoxText(s);
        diffGoLive();
    }

    // Input is ignored in this state.
    public void receive(int key) {
    }
    
}
