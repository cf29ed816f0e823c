/*
 * Reuses all of PartsDirectlyOr's action handling, resume mapping and shape building, differing
 * only in its name and a prompt without the leading "Good.". PartsDirectlyOr enters it when a
 * trial entry fails to revalidate the shape.
 */
package bal.inte.parts;

import bal.Diagram;
import bal.FreeState;

public class PartsDirectlyOrAgain extends PartsDirectlyOr {


    public PartsDirectlyOrAgain(Diagram here) {
        super(here);
    }

    public PartsDirectlyOrAgain(FreeState from) {
        super(from);
    }

    public String toString() {
        return "PartsDirectlyOrAgain " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new PartsDirectlyOrAgain(this);
    }


    public void stateGoLive() {

        super.stateGoLive();
        panel.setBoxText("You need to decide whether you can integrate this directly, by relating it to " +
                "one of the standard integrals (click the 'i' icon for the table), or " +
                "whether you need to click for a new product-rule or chain-rule shape.");
        diffGoLive();
    }


}
