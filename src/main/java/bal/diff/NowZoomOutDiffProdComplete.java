/*
 * Zoomed-in product-rule state for a finished product shape, offering either to zoom out or to
 * enter the full derivative now. Key 9 zooms the shape and hands over to NowCompleteDiff. Key 12
 * with the open shape's bottom balloon focused stores the field text, revalidates that balloon's
 * shape and moves to NowTryDiff or NearlyDiff. Tab keys use the wizard helpers; everything else,
 * including key 12 with other focus, goes to DiffProdZoom.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.ProdShape;
import bal.ShapeChild;

public class NowZoomOutDiffProdComplete extends DiffProdZoom {
    
    public NowZoomOutDiffProdComplete(FreeState prev) { super(prev); }
    public String toString() { return "NowZoomOutDiffProdComplete "+this.getSerialNumber(); }
    public FreeState newInstance() { return new NowZoomOutDiffProdComplete(this); }

    public void stateGoLive() {
        super.stateGoLive();
        String s;
        s = "That's this product rule shape complete. " 
            + "There are generally certain advantages to zooming out from "
            + "this shape, before continuing. "
            + "If you prefer, though, you can complete the picture now by "
            + "entering a full derivative below your original expression.";
        panel.setBoxText(s);
        diffGoLive();
    }
    
    public void receive(int key) {
        Balloon b;
        if (key == 9) {
            this.forwardState = new NowCompleteDiff(this);
            ((ProdShape) this.forwardState.getOurShape()).zoom();
            this.forwardState.setOurShape(this.forwardState.getOpenShape());
            ( (ShapeChild) getFocussedObject()).getSuccessor();
            // Focus lands on the successor of the line link below this shape's right-bottom
            // balloon.
            this.forwardState.setFocussedObject(
                this.getOurShape().getRightBottom().
                getLineLink().getSuccessor());
            this.forwardState.goLive(this);
        } else if (key==23) {
            doTabForWizard();
        } else if (key == 24) {
            doBackTabForWizard();
        } else if (key==12) {
            if (this.getFocussedObject() == this.getOpenShape().getBottom()) {
                b = (Balloon) this.getFocussedObject();
                b.eat(true, Ball.getFieldText(), null);
                b.setTextBlock(false);
                // Success here is the boolean from revalidating the focused balloon's shape, not
                // the top line link's isValid() used by the other final states.
                boolean revalidationSuccessful = b.getShape().revalidate();
                if (revalidationSuccessful) {
                    forwardState = new NowTryDiff(this);
                    forwardState.setFocussedObject(
                        this.getOpenShape().getTop().getLineLink().getSuccessor());
                } else {
                    forwardState = new NearlyDiff(this);
                    // The printed letters a to d trace which focus branch runs: both links at 1
                    // gives the top line link's successor, top only gives the bottom link's
                    // successor, and top failing gives the top link's successor.
                    if (((LinkTextEquals) this.getOpenShape().getTop().getNextNod()).revalidate()==1) {
                        System.out.println("a");
                        if (((LinkTextEquals) this.getOpenShape().getBottom().getNextNod()).revalidate() == 
                            1) {
                            System.out.println("b");
                            forwardState.setFocussedObject(
                                this.getOpenShape().getTop().getLineLink().getSuccessor());
                        } else {
                            System.out.println("c");
                            forwardState.setFocussedObject(
                                this.getOpenShape().getBottom().getNextNod().getSuccessor());
                        }
                    } else {
                        System.out.println("d");
                        forwardState.setFocussedObject(
                            this.getOpenShape().getTop().getNextNod().getSuccessor());
                    }
                }
                // The text block is restored and the input type and request reset before the next
                // state goes live.
                b.setTextBlock(true);
                panel.setInputType(0);
                panel.setRequested(0);
                forwardState.goLive(this);
            } else {
                super.receive(key);
            }
        } else {
            super.receive(key);
        }
    }
}
