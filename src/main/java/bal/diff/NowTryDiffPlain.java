/*
 * Closing state for a single-balloon problem whose derivative validated, suggesting a product or
 * composite input next. Key 12 with the right-bottom balloon focused stores the field text and
 * revalidates the open shape. A valid top line link gives a fresh NowTryDiffPlain; anything else
 * gives NearlyDiff with focus on the first failing link. Mouse and tab codes use the wizard
 * helpers; other keys go to DiffState.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;

public class NowTryDiffPlain extends DiffState {
    
    public NowTryDiffPlain(FreeState prev) { super(prev); }

    @Override
    public String toString() { return "NowTryDiffPlain "+this.getStateNumber(); }

    @Override
    public void stateGoLive() {
        super.stateGoLive();
        String s;
        s = "That completes the present problem. However, try also inputting "
            + "a product, such as x cos(x), or a "
            + "composite function, like x / (x-3)^(1/2), to see how we extend the "
            + "diagram for these kinds of problem.";
        panel.setBoxText(s);
        diffGoLive();
    }

    public FreeState newInstance() {
        return new NowTryDiffPlain(this);
    }

    public void receive(int key) {
        Balloon b;
        if (key == 0) {
            diffReceiveMouse();
        } else if (key==23) {
            doTabForWizard();
        } else if (key == 24) {
            doBackTabForWizard();
        } else if (key==12
        &          this.getFocussedObject() == this.getOpenShape().getRightBottom()) 
            {
            b = (Balloon) this.getFocussedObject();
            b.eat(true, Ball.getFieldText(), null);
            b.setTextBlock(false);
            this.getOpenShape().revalidate();
            // Only an isValid() of exactly 1 counts as success; 0 or any other value falls into
            // the NearlyDiff branch.
            if (this.getOpenShape().getTop().getLineLink().isValid() == 1) {
                forwardState = new NowTryDiffPlain(this);
                forwardState.setFocussedObject(
                    this.getOpenShape().getTop().getLineLink().getSuccessor());
            } else {
                forwardState = new NearlyDiff(this);
                // Focus goes to the top line link's successor if both equals-links revalidate to
                // 1, to the bottom link's successor if only the top does, and to the top link's
                // successor if the top fails.
                if (((LinkTextEquals) this.getOpenShape().getTop().getNextNod()).revalidate()==1) {
                    if (((LinkTextEquals) this.getOpenShape().getBottom().getNextNod()).revalidate() == 
                        1) {
                        forwardState.setFocussedObject(
                            this.getOpenShape().getTop().getLineLink().getSuccessor());
                    } else {
                        forwardState.setFocussedObject(
                            this.getOpenShape().getBottom().getNextNod().getSuccessor());
                    }
                } else {
                    forwardState.setFocussedObject(
                        this.getOpenShape().getTop().getNextNod().getSuccessor());
                }
            }
            panel.setRequested(0);
            forwardState.goLive(this);
        } else {
            System.out.println("OneDiffProd.receive(int) deferring up");
            super.receive(key);
        }
    }
}
