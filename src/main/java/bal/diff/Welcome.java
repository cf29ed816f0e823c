/*
 * Opening screen of the differentiation part. Going live hides all the panel text boxes, leaves
 * text entry, open, hint and forward enabled, and disables every other button. Forward starts the
 * worked example in EgDiff, and every other command is ignored.
 */
package bal.diff;

import bal.Ball;
import bal.Diagram;
import bal.diff.egdiff.EgDiff;

public class Welcome extends DiffState{

	public Welcome(Diagram diag){
		super(diag);
		// Fixes the diagram's total bottom at 400, which matches the preferred panel height set
		// when the state goes live.
		diag.setTotalBottom(400);
	}

	public String toString(){
		return "Welcome";
	}

	@Override
	public void stateGoLive(){

		panel.getTextBox().setVisible(false);
		panel.getSorryBox().setVisible(false);
		panel.getGreenBox1().setVisible(false);
		panel.getGreenBox2().setVisible(false);
		
		// Text field focus is requested before the buttons are reconfigured, so typing can start
		// right away.
		Ball.getTextField().requestFocusInWindow();
		Ball.setTextEnabled(true);
		Ball.setBackEnabled(false);
		Ball.setInvertEnabled(false);
		Ball.setReStartEnabled(false);
		Ball.setOpenEnabled(true);
		Ball.setPrintEnabled(false);
		Ball.setZoomEnabled(false);
		Ball.setCycleEnabled(false);
		Ball.setSwotchEnabled(false);
		Ball.setCycleChainEnabled(false);
		Ball.setSwotchChainEnabled(false);
		Ball.setHintEnabled(true);
		Ball.setProdShapeEnabled(false);
		Ball.setChainShapeEnabled(false);
		Ball.setPlainShapeEnabled(false);
		Ball.setBigTextEnabled(false);
		Ball.setMapLinkEnabled(false);
		Ball.setResetEnabled(false);
		Ball.setBreakEnabled(false);
		
		Ball.setYesEnabled(false);
		Ball.setYesVisible(false);
		Ball.setNoEnabled(false);
		Ball.setNoVisible(false);
		Ball.setBackEnabled(false);
		Ball.setReStartEnabled(false);
		Ball.setForwardButtEnabled(true);
		Ball.setFastEnabled(false);

		// The panel is sized to 700 by 400 each time this state goes live.
		panel.setPreferredWidth(700); // preferred width
		panel.setPreferredHeight(400); // preferred height




	} // end stateGoLive

	@Override
	public void goForward(){ // gives user a demo of using the program

		// EgDiff's FreeState constructor checks whether its source is a Welcome, so passing this
		// makes it add the green example label.
		forwardState = new EgDiff(this);
		forwardState.goLive(this);
	}

	/**
	 * Empty on purpose: no command, whether mouse or tab, has any effect on the welcome screen.
	 */
	@Override
	public void receive(int myCommand){}
}
