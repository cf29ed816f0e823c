/*
 * Wizard state for a later term that can be differentiated straight from the reference table. Key
 * 12 with this shape's bottom balloon focused copies the field text into that balloon and its
 * successor, revalidates the shape and chooses what follows. That is NowCompleteDiff when no
 * further shape remains, the next shape's own wizard state when one does, or another NextDiffPlain
 * when validation fails. Tab keys and mouse code 0 use the wizard helpers; anything else leaves a
 * diff trail.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.Diagram;
import bal.FreeState;

public class NextDiffPlain extends DiffPlainState {
 
    public NextDiffPlain(Diagram diagram) { super(diagram); }
    public NextDiffPlain(FreeState prev) { super(prev); }
    @Override
    public String toString() { return "NextDiffPlain "+this.getSerialNumber(); }
    public FreeState newInstance() { return new NextDiffPlain(this); }

    @Override
    public void stateGoLive() {
        super.stateGoLive();
        String s;
        s = "The next part of your expression you can tackle using the table "
            + "of Standard Integrals (click the 'i' button). "
            + "Enter the derivative in the lower balloon.";
        panel.setBoxText(s);
        diffGoLive();
    }

    public void receive(int key) {
        Balloon b;
        boolean revalidationSuccessful = false;
        if (key == 12) {
            if (getFocussedObject() instanceof Balloon) {
                b = (Balloon) getFocussedObject();
                if (b.getShape() == getOurShape()) {
                    // Only the bottom balloon of this state's own shape takes the answer; focus on
                    // any other balloon, or on a balloon of another shape, ends in leaveDiffTrail.
                    if (b==this.getOurShape().getBottom()) {
                        inputText(Ball.getFieldText(), b);
                        revalidationSuccessful = getOurShape().revalidate();
                        if (revalidationSuccessful) {
                            // A null next shape means no term is left, so the user is sent on to
                            // enter the full derivative.
                            if (this.getNextDiffShape() == null) {
                                // this must be the last balloon of an original
                                // expression.
                                this.forwardState = new NowCompleteDiff(this);
                            } else {
                                // The next shape supplies the state class suited to it, and that
                                // state is then given the next shape's successor as its own shape.
                                forwardState = this.getNextDiffShape().getNewDiffState(
                                    this);
                                forwardState.setOurShape(
                                    this.getNextDiffShape().getSuccessor());
                            }
                        } else {
                            // On failed validation the same kind of state is rebuilt on this shape
                            // so the user can try again.
                            forwardState = new NextDiffPlain(this);
                        }
                        // The text goes into the balloon's successor as well, after the forward
                        // state is chosen and whatever the validation result.
                        inputText(Ball.getFieldText(), b.getSuccessor());
                        // In every outcome, focus moves to the successor of the top balloon's line
                        // link.
                        forwardState.setFocussedObject(
                            this.getOurShape().getTop( ).getLineLink( ).
                            getSuccessor( ));
                        b.setTextBlock(true);
                        panel.setRequested(0);
                        forwardState.goLive(this);
                    } else {
                        this.leaveDiffTrail();
                    }
                } else {
                    this.leaveDiffTrail();
                }
            } else {
                this.leaveDiffTrail();
            }
        } else if (key==23) {
            doTabForWizard();
        } else if (key == 24) {
            doBackTabForWizard();
        } else if (key == 0) {
            diffReceiveMouse();
        } else {
            this.leaveDiffTrail();
        }
    }
}
