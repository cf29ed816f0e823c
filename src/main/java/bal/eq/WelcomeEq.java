/*
 * Opening state of the Equation Wizard. The Diagram constructor lays out the starting picture: an
 * orange title label, a horizontal line across the canvas, and a chain shape paired with a plain
 * shape whose balloons hold preset expressions. Going live shows the instructions and sets which
 * toolbar controls can be used. Back and restart are enabled only when the state has a source. Key
 * 0 and the two wizard tab keys are handled here, and every other key calls leaveEqTrail.
 */
package bal.eq;

import bal.Ball;
import bal.ChainBalloon;
import bal.ChainShape;
import bal.Diagram;
import bal.FreeState;
import bal.LabelShape;
import bal.LineShape;
import bal.PlainShape;
import bal.SubText;

import java.awt.geom.Point2D;

public class WelcomeEq extends EqState {
    /**
     * Builds the first diagram from scratch. The other two constructors only copy an existing
     * state.
     */
    public WelcomeEq(
            Diagram diagram) {
        super(diagram);

        LabelShape lab = new LabelShape(
                diagram,
                "Equation Wizard",
                Ball.getF(),
                Ball.orangeBack()
        );
        // The label is kept both as the main label and on the shape stack. LeaveEqTrail removes it
        // through both routes when the user leaves the trail.
        setMainLabelShape(lab);
        getShapeStack().push(
                lab);
        lab.setLeftBound(20.0f);
        lab.setTopBound(30.0f);

        // The main line runs level at y = 200 from x = 15 to x = 595. Later steps, EgEqFree1 and
        // EgEqFree3, shift both ends of this first LineThing down by 30 and by 50.
        setMainLineShape(
                new LineShape(
                        diagram
                ));
        getShapeStack().add(
                getMainLineShape());
        getMainLineShape().addLine(
                new Point2D.Float(
                        15.0f,
                        200.0f),
                new Point2D.Float(
                        595.0f,
                        200.0f));

        // zShape becomes the open shape and wizShape our shape. wizShape is then set equal to
        // zShape, so the two shapes are paired.
        ChainShape zShape =
                new ChainShape(
                        diagram);
        PlainShape wizShape =
                new PlainShape(
                        diagram);
        setOpenShape(zShape);
        setOurShape(wizShape);
        getShapeStack().add(
                zShape);
        getShapeStack().add(
                wizShape);
        zShape.setLeftBound(45.0f);
        wizShape.setEqualToShape(
                zShape);
        // Each balloon gets its text before setTextBlock(false) is called on it. Balloon 2 uses
        // setText, while balloons 1, 0 and 3 get their text through eat with true and a null third
        // argument.
        zShape.getBalloon(2).setText("dy/dx");
        zShape.getBalloon(2).setTextBlock(false);
        zShape.getBalloon(1).eat(
                true, "x^2", null);
        zShape.getBalloon(1).setTextBlock(false);
        zShape.getBalloon(0).eat(
                true, "sin(y)", null);
        zShape.getBalloon(3).eat(
                true, "sin(y)", null);
        zShape.getBalloon(0).setTextBlock(false);
        zShape.getBalloon(3).setTextBlock(false);
        // The dashed node must point at balloon 1's node before clickDashed(3) runs, so the click
        // acts on that node.
        zShape.setDashedNode(
                zShape.getBalloon(1).getNodeSim());
        zShape.clickDashed(3);
        ((ChainBalloon)zShape.getBalloon(0))
                .getSubTextStack()
                .remove(0);
        ((ChainBalloon)zShape.getBalloon(0))
                .getSubTextStack()
                .insertElementAt(
                        new SubText(
                                "f",
                                0),
                        0);
        ((ChainBalloon)zShape.getBalloon(3))
                .getSubTextStack()
                .remove(0);
        ((ChainBalloon)zShape.getBalloon(3))
                .getSubTextStack()
                .insertElementAt(
                        new SubText(
                                "F",
                                0),
                        0);
        // Before this point, the first SubText of balloons 0 and 3 was replaced at index 0 with
        // "f" and "F". That happens after clickDashed, so the click's result is what gets edited.
        // The plain shape's two balloons then get g(x) and G(x).
        wizShape.getBalloon(0).setText("g(x)");
        wizShape.getBalloon(0).setTextBlock(false);
        wizShape.getBalloon(1).setText("G(x)");
        wizShape.getBalloon(1).setTextBlock(false);
    }

    public WelcomeEq(FreeState copyMe) {
	super(copyMe);
    }

    /**
     * newInstance passes a WelcomeEq, so Java chooses this more specific overload over the
     * FreeState one.
     */
    public WelcomeEq(WelcomeEq copyMe) {
	super(copyMe);
    }

    public String toString() {
	return "WelcomeEq" + serialNumber;
    }
    /**
     * The inherited setup runs first. The text box is then shown and the text field takes focus
     * before the toolbar flags are set.
     */
    public void stateGoLive() {
	super.stateGoLive();
	Ball.setTextEnabled(true);
	panel.getTextBox().setVisible(true);
	Ball.getTextField().requestFocus();
	// With no source state there is nothing to step back to. For that reason back and restart stay
	// disabled.
	if( getSource() == null ) {
	    Ball.setBackEnabled(false);
	    Ball.setReStartEnabled(false);
	}
	else {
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
	panel.setBoxText(
                     "This Wizard is under construction. However, you can use "
                         + "what there is here as the starting point for free-form work - "
                         + "see the example which is listed next to this Wizard in the file "
                         + "menu. Generally, you very probably want to 'separate the "
                         + "variables' of your equation to fit in the bottom-half of this "
                         + "picture. (See the other Wizards for explanations of the "
                         + "various shapes.) If you are attempting the trickier kind of "
                         + "problem which involves finding an 'integrating factor' then "
                         + "use a zoomed-in product-rule shape in place of the chain-rule "
                         + "one.");
	diffGoLive();
    }

    public FreeState newInstance() {
	return new WelcomeEq(this);
    }

    /**
     * Any key other than 0, 23 and 24 leaves the wizard through leaveEqTrail instead of being
     * handled here.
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
	
        default:
            System.out.println("12");
            System.out.println( "WelcomeEq.receive(int) deferring up" );
            leaveEqTrail();
	}
    }

}
