/**
 * Base for plain-shape differentiation states that hang a highlighted expression.
 * topDiffPlainGoLive disables cycle, switch, zoom and both shape buttons, enables text, back and
 * restart, shows the text box, then runs diffGoLive; receive adds nothing to DiffPlainState's
 * handling.
 */
public class TopDiffPlainSuper extends DiffPlainState {


    TopDiffPlainSuper(Diagram diagram) { super(diagram); }
    TopDiffPlainSuper(FreeState source) {
        super(source);
    }



    /**
     * for plain-shape on any occasion where we just hang a highlighted expression
     */
    void topDiffPlainGoLive() {

        Ball.setCycleEnabled(false);
        Ball.setSwotchEnabled(false);

        Ball.textEnabled = true;
        Ball.getTextField().requestFocus();
        panel.getTextBox().setVisible(true);
        Ball.setBackEnabled(true);
        Ball.setReStartEnabled(true);

        Ball.setZoomEnabled(false);
        Ball.setProdShapeEnabled(false);
        Ball.setChainShapeEnabled(false);

        diffGoLive(); 
    }
    
    public void receive(final int KEY) {

    	super.receive(KEY);
    }


}
