/*
 * Wizard state reached when the derivative entered in OneDiffPlain does not validate. Mouse and
 * tab codes go to the shared wizard helpers. Key 12 with the right-bottom balloon focused stores
 * the field text, revalidates the open shape and moves to NowTryDiffPlain on success, or to a
 * fresh NearlyDiffPlain otherwise.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;

public class NearlyDiffPlain extends NearlyDiff {
    public NearlyDiffPlain(FreeState fs) { super(fs); }
    @Override
    public String toString() { return "NearlyDiffPlain "+serialNumber; }
    public FreeState newInstance() { return new NearlyDiffPlain(this); }
    
    public void receive(int key) {
        if (key == 0) {
            diffReceiveMouse();
        } else if (key == 23) {
            doTabForWizard();
        } else if (key == 24) {
            doBackTabForWizard();
        } else if (key==12 & this.getFocussedObject()==getOpenShape().getRightBottom()) {
            Balloon b = (Balloon) getFocussedObject();
            b.eat(true, Ball.getFieldText(), null);
            // The text block is lifted while the shape revalidates and is set again before the
            // next state goes live.
            b.setTextBlock(false);
            if (getOpenShape().revalidate()) {
                forwardState = new NowTryDiffPlain(this);
                forwardState.setFocussedObject(b.getSuccessor());
            } else {
                forwardState = new NearlyDiffPlain(this);
                forwardState.setFocussedObject(b.getSuccessor());
            }
            b.setTextBlock(true);
            panel.setRequested(0);
            forwardState.goLive(this);
        } else if (!boxNeedsShifting()) {
            System.out.println("NearlyDiffPlain.receive(int) deferring up");
            super.receive(key);
        }
    }
}
