/*
 * State that offers the plain, product or chain shape once an integrand is entered. Its
 * constructors create shared pieces only when missing and put them on the shape stack: the wizard
 * title label, plus (when built from another state) the border line and the first plain shape.
 * stateGoLive enables text entry and shows advice on the choice. All button handling comes from
 * SingleOkSuper.
 */
package bal.inte;

import bal.Ball;
import bal.Diagram;
import bal.FreeState;
import bal.LabelShape;
import bal.LineShape;
import bal.PlainShape;

import java.awt.geom.Point2D;

public class SingleOk extends SingleOkSuper{

    /**
     * Built from a Diagram, only the title label is created; the border line and plain shape are
     * not made here.
     */
    public SingleOk(Diagram diagram){
        super(diagram);
        if(getMainLabelShape()==null){
            // The title label sits at left 20, top 30, and becomes the main label so later states
            // find it instead of making another.
            LabelShape instructionLabel = new LabelShape(diagram, "Balloontegration Wizard", Ball.getF(), Ball.orangeBack());
            setMainLabelShape(instructionLabel);
            getShapeStack().push(instructionLabel);
            instructionLabel.setLeftBound(20);
            instructionLabel.setTopBound(30);
        }
	}

	public SingleOk(FreeState contState){
		super(contState);
		if(getMainLabelShape()==null){
			LabelShape instructionLabel = new LabelShape(panel, "Balloontegration Wizard", Ball.getF(), Ball.orangeBack());
			setMainLabelShape(instructionLabel);
			getShapeStack().push(instructionLabel);
			instructionLabel.setLeftBound(20);
			instructionLabel.setTopBound(30);
		}
		// The border line runs horizontally at y = 200, from x = 15 to x = 595.
		if(getMainLineShape()==null){
			setMainLineShape(new LineShape(panel));
			getShapeStack().add(getMainLineShape());
			getMainLineShape().addLine( // a border line
				new Point2D.Float(15f,200f),
				new Point2D.Float(595f,200f));
		}		
		// The first plain shape serves as both the open shape and our-shape, with its left bound
		// at 45.
		if(getOpenShape()==null){
			setOpenShape(new PlainShape(panel));
			setOurShape(getOpenShape());
			getShapeStack().add(getOpenShape());
			getOpenShape().setLeftBound(45f);
		}
	}

	public String toString(){return "SingleOk " + getSerialNumber();}

	public FreeState newInstance(){return new SingleOk(this);}

	public void stateGoLive(){
		super.stateGoLive();
		Ball.setTextEnabled(true);
		panel.setBoxText("Thank you. If you want to simplify or re-arrange this expression, then click on the 'plain-shape' button. " +
			"(Advice on re-writing of trig powers and partial fractions available soon.) Otherwise, " +
			"select either the product rule shape (for integration by parts) or the chain rule shape (for " +
			"integration by a change of variable). A product whose parts don't contain inner functions is " +
			"probably a suitable case for the first treatment; a composite function for the second. But there " +
			"is no hard rule, and no harm in exploring either option. (But see FAQ 1.)");
		diffGoLive();
	}

}
