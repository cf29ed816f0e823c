/*
 * Entry state of the Differentiation Wizard, where the user types an expression to differentiate.
 * Construction lays out a title label, a horizontal rule and an empty plain shape that serves as
 * both the open shape and the current shape. Going live enables text entry and sets the wizard's
 * box text. Commands 0, 23 and 24 are handled here, and all others are passed to the superclass.
 */
package bal.diff;

import bal.Ball;
import bal.Diagram;
import bal.FreeState;
import bal.LabelShape;
import bal.LineShape;
import bal.PlainShape;

import java.awt.geom.Point2D;

public class WelcomeDiff extends DiffSingle {


	public WelcomeDiff(Diagram diag){
		super(diag);
		initStuff();
	}

	public WelcomeDiff(FreeState s){
		super(s);
		// The layout is built only when the source state has no open shape yet; otherwise this
		// constructor adds nothing.
		if (s.getOpenShape()==null)initStuff();
	}
	
	/**
	 * Builds the screen in order: an orange title label at (20,30), a rule at y=200 from x=15 to
	 * 595, then a plain shape at left 45. The plain shape becomes both the open shape and
	 * ourShape.
	 */
	public void initStuff(){

		LabelShape ls=new LabelShape(panel,"Differentiation Wizard",Ball.getF(),Ball.orangeBack());
		setMainLabelShape(ls);
		getShapeStack().push(ls);
		ls.setLeftBound(20);
		ls.setTopBound(30);

		setMainLineShape(new LineShape(panel));
		getShapeStack().add(getMainLineShape());
		getMainLineShape().addLine(new Point2D.Float(15,200),new Point2D.Float(595,200));

		setOpenShape(new PlainShape(panel));
		setOurShape(getOpenShape());
		getShapeStack().add(getOpenShape());
		getOpenShape().setLeftBound(45);
		// Focus starts on the open shape's top balloon.
		setFocussedObject(getOpenShape().getTop());

	}

	/**
	 * This copy constructor never calls initStuff, so it adds no shapes of its own.
	 */
	public WelcomeDiff(WelcomeDiff s){
		super(s);
	}

	public String toString(){
		return "WelcomeDiff"+serialNumber;

	}

@Override
	public void stateGoLive(){

	// Superclass setup runs first, and the button states below override it.
	super.stateGoLive();
		
		Ball.setTextEnabled(true);
		panel.getTextBox().setVisible(true);

		Ball.getTextField().requestFocus();
		// Back and restart are enabled only for a nonzero serial number; for example, serial 0
		// leaves both disabled.
		if (getSerialNumber()==0){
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
		Ball.setHintEnabled(true);
		
		Ball.setProdShapeEnabled(false);
		Ball.setChainShapeEnabled(false);
		
		Ball.setYesEnabled(false);
		Ball.setYesVisible(false);
		Ball.setNoEnabled(false);
		Ball.setNoVisible(false);
		
		panel.setWelcome(false);
		panel.setBoxText("Use this wizard if you want to practice using the balloontegration shapes for differentiation problems. You may not find this especially helpful for doing differentiation itself - but it can help in the first stages of learning to use the shapes for integration problems. Type an expression to be differentiated into the window below.");
		// Called last, after the box text has been set.
		diffGoLive();

	} // end stateGoLive

	@Override
	public FreeState newInstance(){
		return new WelcomeDiff(this);
	}

	@Override
	public void receive(int myCommand){
		// Command 0 goes to diffReceiveMouse, 23 to doTabForWizard and 24 to doBackTabForWizard.
		// Any other value prints a trace and is handled by the superclass.
		if (myCommand==0){diffReceiveMouse();
		} else if (myCommand==23){doTabForWizard();
		} else if (myCommand==24){doBackTabForWizard();
		} else {
			System.out.println("12");
			System.out.println("WelcomeDiff.receive(int) deferring up");
			super.receive(myCommand);
		}
	}




}
