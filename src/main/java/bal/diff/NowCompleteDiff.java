/*
 * Wizard state that invites the user to enter the full derivative under the original expression.
 * It is reached when no term shape is left, or after zooming out of a finished product shape. Key
 * 12 with the right-bottom balloon focused stores the field text and revalidates the open shape.
 * It then goes to NowTryDiff if the top balloon's line link is valid, or otherwise to NearlyDiff
 * with focus on the first failing link. Keys 7, 8 and 9 go to ChainState, tab and mouse codes to
 * the wizard helpers, and anything else to LeaveDiffTrail.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.ChainState;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.ShapeChild;

public class NowCompleteDiff extends ChainState {
    
    public NowCompleteDiff(FreeState prev) { super(prev); }
    @Override
    public String toString() { return "NowCompleteDiff "+this.serialNumber; }

    @Override
    public void stateGoLive() {
        super.stateGoLive();
        String s;
        s = "You may like to complete the picture, now, by entering a full "
            + "derivative under your original expression. "
            + "(First highlight the balloon which is to receive the expression, "
            + "if it isn't yet highlighted.)";
        panel.setBoxText(s);
        diffGoLive();
    }
    
    public FreeState newInstance() {
        return new NowCompleteDiff(this);
    }
    
    @Override
    public void receive(int key) {
        Balloon b;
        // Keys 9, 8 and 7 are passed to ChainState unchanged.
        if (key == 9) {
            super.receive(key);
        } else if (key == 8) {
            super.receive(key);
        } else if (key == 7) {
            super.receive(key);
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
            // The boolean result is ignored; the outcome is read from the top line link's
            // isValid() below.
            this.getOpenShape().revalidate();
            // An isValid() of 1 counts as valid; any other value leads to NearlyDiff.
            if (this.getOpenShape().getTop().getLineLink().isValid() == 1) {
                forwardState = new NowTryDiff(this);
                forwardState.setFocussedObject(
                    this.getOpenShape().getTop().getLineLink().getSuccessor());
            } else {
                forwardState = new NearlyDiff(this);
                // Focus rule: if both equals-links revalidate to 1, focus goes to the top line
                // link's successor; if only the top one does, to the bottom link's successor; if
                // the top one fails, to the top link's successor. Both casts require getNextNod()
                // to return a LinkTextEquals.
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
            // The forward state's own shape is pointed at the open shape that was just
            // revalidated.
            forwardState.setOurShape(forwardState.getOpenShape());
            b.setTextBlock(true);
            panel.setRequested(0);
            forwardState.goLive(this);
        } else if (key == 0) {
            diffReceiveMouse();
        } else {
            System.out.println("NowCompleteDiff.receive(int) deferring up");
            forwardState = new LeaveDiffTrail(this);
            // Requires the focused object to be a ShapeChild; the trail state takes focus on its
            // successor.
            forwardState.setFocussedObject(
                ((ShapeChild) getFocussedObject()).getSuccessor());
            panel.setInputType(0);
            forwardState.goLive(this);
        }
    }    
}
