/*
 * Example step that goes forward to EgEqFree15. It clears focus, then adds two links to the
 * forward text of our shape's top balloon: a LinkTextAdd and a LinkText holding "c". They are
 * chained so the add follows the top balloon and "c" follows the add.
 */
package bal.eq.egeq;

import bal.Ball;
import bal.ChainState;
import bal.EgState;
import bal.ForwardText;
import bal.FreeState;
import bal.LinkText;
import bal.LinkTextAdd;

public class EgEqFree14
    extends ChainState
    implements EgState {

    EgEqFree14(FreeState copyMe) {
        super( copyMe );
    }

    public String toString() {
        return "EgEqFree14 " + getSerialNumber();
    }

    public FreeState newInstance() {
        return new EgEqFree14( this );
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setForwardButtEnabled( true );
    }

    public void goForward() {
        forwardState = new EgEqFree15( this );
        // Focus is set to null, so EgEqFree15 goes live with nothing focused.
        forwardState.setFocussedObject( null );
        // Each link is added to forText before its pre-node is set. The pre-nodes give the order:
        // top balloon, then add link, then "c".
        ForwardText forText =
             (ForwardText) forwardState
                .getOurShape()
                .getTop()
                .getForwardText();
        LinkText lt =
             new LinkTextAdd( forText );
        forText.addText(lt);
        lt.setPreNod(
            forwardState
                .getOurShape()
                .getTop() );
        LinkText lt2 =
             new LinkText(
                 "c",
                 forText);
        forText.addText(lt2);
        lt2.setPreNod(lt);
        panel.setInputType( 0 );
        forwardState.goLive( this );
    }

    /**
     * Keys other than 0, 23 and 24 are ignored.
     */
    public void receive( int key ) {
        switch( key ) {
        case 0:
            diffReceiveMouse();
            break;

        case 23:
            doTabForWizard();
            break;

        case 24:
            doBackTabForWizard();
            break;
        }
    }

}
