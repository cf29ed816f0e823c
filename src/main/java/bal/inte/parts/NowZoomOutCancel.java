/*
 * Prompts the user to zoom out of a finished product-rule shape or to cancel in place. Action 9
 * builds a NowCancel state and runs zoomPlease on it, then moves it to the next shape and focuses
 * that shape's bottom balloon. Other actions go to NowCancelSuper.
 */
package bal.inte.parts;

import bal.FreeState;

public class NowZoomOutCancel extends NowCancelSuper {


    public NowZoomOutCancel(FreeState free) {
        super(free);
    }

    public String toString() {
        return "NowZoomOutCancel " + serialNumber;
    }

    public void stateGoLive() {

        super.stateGoLive();

        panel.setBoxText("That's this product-rule shape complete. There are generally certain advantages to zooming out " +
                "from this shape, before continuing. If you prefer, though, you can enter a suitable expression into " +
                "the lower balloon of the new plain-shape, to cancel the addition, so that the lower equals sign is valid.");
        diffGoLive();
    }


    public FreeState newInstance() {
        return new NowZoomOutCancel(this);
    }


    public void receive(int action) {


        if (action == 9) {

            forwardState = new NowCancel(this);

            zoomPlease(forwardState);

            // The shape is read from the forward state after zoomPlease has run on it.
            forwardState.setOurShape(forwardState.getOurShape().getNextShape());
            forwardState.setFocussedObject(forwardState.getOurShape().getBottom());
            forwardState.goLive(this);

        }

        else {
            super.receive(action);

        }

    }


}
