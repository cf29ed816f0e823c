/*
 * Builds the opening screen of the integration wizard and then waits for the first expression. The
 * constructor that takes a Diagram lays out the shapes: a title label, a horizontal line, and a
 * plain shape that serves as both the open shape and our shape, with focus on its bottom balloon.
 * When the state goes live, the text input is switched on and the toolbar buttons are set. Back
 * and re-start are enabled only when a source state exists. receive routes input codes, and the
 * first real entry goes to intFirstInput.
 */
package bal.inte;

import bal.Ball;
import bal.Diagram;
import bal.FreeState;
import bal.LabelShape;
import bal.LineShape;
import bal.PlainShape;

import java.awt.geom.Point2D;

/***
Starting point of the Balloontegration wizard: shows the title label, a dividing line and an empty plain shape
whose bottom balloon receives the expression to integrate.
*/
public class WelcomeInt extends IntSingle {

	public WelcomeInt (Diagram p) {
		super(p);
		LabelShape l =
				new LabelShape(p, "Balloontegration Wizard", Ball.getF(), Ball.orangeBack());
		setMainLabelShape(l);
		// The label goes onto the shape stack before the line and the plain shape are added, so it
		// sits first in the stack.
		getShapeStack().push(l);
		l.setLeftBound(20);
		l.setTopBound(30);
		setMainLineShape (new LineShape(p));
		getShapeStack().add(getMainLineShape());
		// The divider runs horizontally at y = 200, from x = 15 to x = 595.
		getMainLineShape().addLine(new Point2D.Float(15,200),new Point2D.Float(595,200));

		setOpenShape(new PlainShape(p));
		// The open shape and our shape are one object, so later states that read either one reach
		// this plain shape.
		setOurShape(getOpenShape());
		getShapeStack().add(getOpenShape());
		getOpenShape().setLeftBound(45);
		// Putting focus on the bottom balloon here is what lets the first code-12 entry in receive
		// reach intFirstInput.
		setFocussedObject(getOpenShape().getBottom());
	}
	
	/**
	 * Copy constructor; newInstance uses it to clone this state from an existing FreeState.
	 */
	public WelcomeInt (FreeState c) {
		super(c);
	}
	
	public String toString() {
		return "WelcomeInt";
	}
	
	public FreeState newInstance() {
		return new WelcomeInt(this);
	}
	
	// reply to state methods
	
	public void stateGoLive() {
		super.stateGoLive();
		Ball.setTextEnabled(true);
		panel.getTextBox().setVisible(true);
		Ball.getTextField().requestFocus();
		// back and re-start only make sense when there is a previous state
		if (getSource()== null) {
			Ball.setBackEnabled(false);
			Ball.setReStartEnabled(false);
		} else {
			Ball.setBackEnabled(true);
			Ball.setReStartEnabled(true);
		}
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
		Ball.setYesEnabled(false);
		Ball.setYesVisible(false);
		Ball.setNoEnabled(false);
		Ball.setNoVisible(false);
		panel.setWelcome(false);
		panel.setBoxText
				("Welcome to the Balloontegration Wizard! Type the expression you want to integrate, into the window below.");
		// Called last, after the box text and button flags are set.
		diffGoLive();
	}
	
	public void receive (int intInput) {
		// Code 12 reaches intFirstInput only while focus is on the open shape's bottom balloon;
		// anywhere else it calls leaveIntTrail.
		if (intInput == 12) {
			if (getFocussedObject() == getOpenShape().getBottom()) intFirstInput();
			else leaveIntTrail();
		} else if (intInput == 0) {
			diffReceiveMouse();
		} else if (intInput == 23) {
			doTabForWizard();
		} else if (intInput == 24) {
			doBackTabForWizard();
		} else if (!boxNeedsShifting()) leaveIntTrail();
	}

}
