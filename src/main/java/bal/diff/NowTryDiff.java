/*
 * Closing wizard state shown after the full derivative validates, pointing the user to the
 * integration wizard. It still accepts a new entry in the right-bottom balloon. Key 12 there
 * stores the text, revalidates the open shape, and either stays in a fresh NowTryDiff or drops
 * back to NearlyDiff with focus on the first failing link. Mouse and tab codes use the wizard
 * helpers; other keys go to DiffState.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;

public class NowTryDiff extends DiffState {
    
    public NowTryDiff(FreeState prev) { super(prev); }

    @Override
    public String toString() { return "NowTryDiff "+this.getStateNumber(); }

    @Override
    public void stateGoLive() {
        super.stateGoLive();
        String s;
        s = "That completes the present problem. "
            + "If you've used this differentiation wizard to explore the "
            + "product-rule shape and the chain-rule shape, open a "
            + "balloontegration wizard to see (and you may have already "
            + "guessed!) how we can use the same shapes to integrate.";
        panel.setBoxText(s);
        diffGoLive();
    }

    public FreeState newInstance() {
        return new NowTryDiff(this);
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
            // A line-link validity of 1 keeps the user here in a new NowTryDiff focused on that
            // link's successor.
            if (this.getOpenShape().getTop().getLineLink().isValid() == 1) {
                forwardState = new NowTryDiff(this);
                forwardState.setFocussedObject(
                    this.getOpenShape().getTop().getLineLink().getSuccessor());
            } else {
                forwardState = new NearlyDiff(this);
                // Both links at 1 sends focus to the top line link's successor; top at 1 with
                // bottom failing sends it to the bottom link's successor; top failing sends it to
                // the top link's successor. Both casts require LinkTextEquals.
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
