/*
 * PartsDirectlyOr enters this state on action 3 after building a new product-rule shape. It keeps
 * IntProdOutSuper's behaviour and only replaces the prompt, warning that a harder problem may call
 * for stepping back.
 */
package bal.inte.parts;

import bal.FreeState;

public class PartsTwice extends IntProdOutSuper {

    public PartsTwice(FreeState from) {
        super(from);
    }

    public String toString() {
        return "PartsTwice " + serialNumber;
    }

    public void stateGoLive() {

        super.stateGoLive();
        panel.setBoxText("You've chosen to use integration by parts again. " +
                "If the present integration problem looks more complicated than the one you started with, " +
                "you may need to step back (using the 'back' button) and choose a different way of correctly filling " +
                "out the first product-rule shape. Zooming into that shape may help.");
        diffGoLive();

    }

    public FreeState newInstance(){
        return new PartsTwice( this );
    }


}
