/*
 * Variant of NextDiffPlain for a later term that is an inverse trig function; it keeps the
 * parent's key handling and only changes the prompt set when the state goes live.
 */
package bal.diff;

import bal.Diagram;
import bal.FreeState;

public class NextDiffInverseTrig extends NextDiffPlain {
    public NextDiffInverseTrig(Diagram prev) { super(prev); }
    public NextDiffInverseTrig(FreeState prev) { super(prev); }

    @Override
    public String toString() { return "NextDiffInverseTrig "+this.getSerialNumber(); }
    @Override
    public FreeState newInstance() { return new NextDiffInverseTrig(this); }

    @Override
    public void stateGoLive() {
        // The parent's go-live sets its own prompt first, so this text is the last one set in the
        // box.
        super.stateGoLive();
        String s;
        s = "The next part of your expression is an inverse trig function. "
            + "If you can use the appropriate item in the reference table "
            + "(click the 'i' icon or type 'Alt'-T), you may be able to enter the "
            + "derivative in the lower balloon. If you want to see how this "
            + "differentiation 'works', you'll need to open a new "
            + "Differentiation Wizard and study it separately.";
        panel.setBoxText(s);
        diffGoLive();
    }
}
