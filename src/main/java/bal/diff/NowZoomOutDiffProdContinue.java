/*
 * Zoomed-in product-rule state for a finished product shape when more terms follow. Key 9 zooms
 * and moves to the next term shape's own wizard state. A click, meaning press and release at the
 * same point, is handled by what it lands on. Empty space only resets the panel, a child of this
 * shape refocuses a fresh copy of this state, and a child of another balloon shape other than the
 * open one opens that shape's wizard state. Drags and any other mouse input go to
 * diffReceiveMouse; other keys go to DiffProdZoom.
 */
package bal.diff;

import bal.BalloonShape;
import bal.FreeState;
import bal.ProdShape;
import bal.ShapeChild;

public class NowZoomOutDiffProdContinue extends DiffProdZoom {
    
    public NowZoomOutDiffProdContinue(FreeState prev) { super(prev); }
    
    @Override
    public String toString() { return "NowZoomOutDiffProdContinue "+this.getSerialNumber(); }
    public FreeState newInstance() { return new NowZoomOutDiffProdContinue(this); }

    @Override
    public void stateGoLive() {
        super.stateGoLive();
        String s;
        s = "That's this product rule shape complete. "
            + "There are generally certain advantages to zooming out from "
            + "this shape, before continuing. "
            + "If you prefer, though, you can leave this shape as it is and "
            + "select (with the mouse) another shape.";
        panel.setBoxText(s);
        diffGoLive();
    }
    
    public void receive(int key) {
        if (key == 9) {
            // Requires getNextDiffShape() to be non-null; the new state takes the next shape's
            // successor as its own shape.
            this.forwardState = this.getNextDiffShape().getNewDiffState(this);
            this.forwardState.setOurShape(this.getNextDiffShape().getSuccessor());
            ((ProdShape) getOurShape().getSuccessor()).zoom();
            ((ShapeChild) getFocussedObject()).getSuccessor();
            this.forwardState.setFocussedObject(
                this.getOurShape().getRightBottom().
                getLineLink().getSuccessor());
            this.forwardState.goLive(this);
        } else if (key==23) {
            doTabForWizard();
        } else if (key==24) {
            doBackTabForWizard();
        } else if (key == 0) {
            // Must run before getMouseHit() is read below.
            this.setMouseHit();
            // Equal press and release points count as a click; anything else is treated as a drag
            // and handed on so nothing is lost.
            if ( panel.getReleasePoint().equals(
                panel.getPressedPoint())) {
                // A click on nothing resets the input type and request and stays in this state.
                if (this.getMouseHit() == null) {
                    panel.setInputType(0);
                    panel.setRequested(0);
                } else {
                    if (this.getMouseHit() instanceof ShapeChild) {
                        ShapeChild sc = (ShapeChild) this.getMouseHit();
                        // A click inside this shape keeps the same kind of state, with focus on
                        // the clicked child's successor.
                        if (sc.getShape() == this.getOurShape()) {
                            this.forwardState = this.newInstance();
                            this.forwardState.setFocussedObject(sc.getSuccessor());
                            panel.setInputType(0);
                            panel.setRequested(0);
                            this.forwardState.goLive(this);
                        } else {
                            // The & is non-short-circuit, so both tests run; only a BalloonShape
                            // that is not the open shape starts that shape's wizard state.
                            if (sc.getShape() instanceof BalloonShape
                            &        sc.getShape() != this.getOpenShape()) {
                                this.forwardState=((BalloonShape)sc.getShape()).
                                    getNewDiffState(this);
                                // The successor of the clicked shape must also be a BalloonShape,
                                // or the cast fails.
                                this.forwardState.setOurShape((BalloonShape)
                                    sc.getShape().getSuccessor());
                                this.forwardState.setFocussedObject(
                                    sc.getSuccessor());
                                panel.setInputType(0);
                                panel.setRequested(0);
                                this.forwardState.goLive(this);
                            } else {
                                super.diffReceiveMouse();
                                // uninteresting case --- user clicked on an
                                // arrow or something.
                            }
                        }
                    } else {
                        super.diffReceiveMouse();
                        // this gives us handling of mouse buttons, in case
                        // the user now presses one.
                    }
                }
            } else {
                super.diffReceiveMouse();
                // the user dragged something (doing nothing would therefore
                // be an easy way to lose information) or did something 
                // undetermined.
            }
        } else {
            super.receive(key);
        }
    }
}
