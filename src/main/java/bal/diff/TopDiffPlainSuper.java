/*
 * Base for plain differentiation states; receive only passes commands to the superclass.
 */
package bal.diff;

import bal.Ball;
import bal.Diagram;
import bal.FreeState;

public class TopDiffPlainSuper extends DiffPlainState {

	public TopDiffPlainSuper(Diagram diag){
		super(diag);
	}
	TopDiffPlainSuper(FreeState s){
		super(s);
	}


	/**
	 * Text entry and the back and restart buttons are turned on, while cycling, switching, zoom
	 * and shape buttons are turned off; focus and the text box are set before diffGoLive finishes.
	 */
	void topDiffPlainGoLive(){
		Ball.setCycleEnabled(false);
		Ball.setSwotchEnabled(false);
		Ball.setTextEnabled(true);
		Ball.getTextField().requestFocus();
		panel.getTextBox().setVisible(true);

		Ball.setBackEnabled(true);
		Ball.setReStartEnabled(true);
		Ball.setZoomEnabled(false);
		Ball.setProdShapeEnabled(false);
		Ball.setChainShapeEnabled(false);
		diffGoLive();
	}

	@Override
	public void receive(int myCommand){
		super.receive(myCommand);
	}


}
