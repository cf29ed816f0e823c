/*
 * Sets the diagram's total bottom to 400 when built. On going live it sets every control directly:
 * text entry, open and hint are turned on, everything else is turned off, and the yes and no
 * buttons are hidden. receive acts only on code 12, which starts the first input.
 */
package bal.inte;

import bal.Ball;
import bal.Diagram;

	// Opening state of the integration wizard: hides the message boxes
	// and waits for the first input.

public class Welcome extends IntState{

    public Welcome(Diagram diagram){
        super(diagram);
	diagram.setTotalBottom(400);
    }
	
	public String toString(){return "Welcome";}
						
	/**
	 * Unlike the other wizard states, this does not call the superclass stateGoLive or diffGoLive.
	 */
	public void stateGoLive(){
		panel.getTextBox().setVisible(false);
                panel.getSorryBox().setVisible(false);
 		panel.getGreenBox1().setVisible(false);
		panel.getGreenBox2().setVisible(false);
 		Ball.getTextField().requestFocus();
		Ball.setTextEnabled(true);
		Ball.setBackEnabled(false);
		Ball.setSwotchEnabled(false);
		Ball.setInvertEnabled(false);
		Ball.setReStartEnabled(false);
		Ball.setOpenEnabled(true);
		Ball.setPrintEnabled(false);
		Ball.setZoomEnabled(false);
		Ball.setCycleEnabled(false);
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
	}

	
	/**
	 * Every code other than 12 is ignored, including the mouse and tab codes.
	 */
	public void receive(int buttonPressed){
							
	    if(buttonPressed == 12){
		intFirstInput();
	    }
	}
}
