/*
 * Behaves like NowCancel but, after the parent setup, replaces the prompt with a request to retry
 * the step.
 */
package bal.inte.parts;

import bal.FreeState;

public class PartsReCancel extends NowCancel {


    public PartsReCancel(FreeState free) {
        super(free);
    }

    public String toString() {
        return "PartsReCancel " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new PartsReCancel(this);
    }


    public void stateGoLive() {
        super.stateGoLive();
        panel.setBoxText("Please try this step again.");
        diffGoLive();
    }

}
