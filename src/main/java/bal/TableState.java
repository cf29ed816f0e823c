/*
 * Builds a read-only reference screen: a title label, a long horizontal rule, then a left-to-right
 * row of plain shapes, each holding a function on top and its derivative below, followed by a
 * worked product-rule shape and a chain-rule shape. The main constructor lays everything out once,
 * while newInstance copies the state through the FreeState copy constructor. When the state goes
 * live it turns off almost every toolbar action, so the table can be viewed but not edited, and
 * receive hands only id 0 on to the mouse handling.
 */
package bal;

import java.awt.geom.Point2D;

/**generates a table of standard integrals
 *
 *
 */
public class TableState extends FreeState {
/**create a TableShape state
 * @param  p
 *
 */
	public TableState(Diagram p) {
		super(p);
		// Registers this state as the panel's current state before any shape is created.
		p.setCurrent(this);
		LabelShape label = new LabelShape(p,
				"Table of Standard Integrals/Derivatives", Ball.getF(), Ball
						.orangeBack());

		setMainLabelShape(label);
		getShapeStack().push(label);
		label.setLeftBound(20f);
		label.setTopBound(30f);

		float leftMargin = 15f;

		setMainLineShape(new LineShape(p));
		getShapeStack().add(getMainLineShape());
		// The rule runs from x 15 to 2595 at y 200.
		getMainLineShape().addLine(new Point2D.Float(leftMargin, 200f),
				new Point2D.Float(2595f, 200f));

		// each shape starts 45 to the right of the previous one's right edge
		leftMargin = makeShape("1/a atan(x/a)", "1/(a^2+x^2)",
				makeShape("acos(x)", "-1/(1-x^2)^(1/2)",
				makeShape("asin(x/a)", "1/(a^2-x^2)^(1/2)",
				makeShape("cot(x)", "-cosec(x)^2",
				makeShape("sec(x)", "sec(x) tan(x)",
				makeShape("cosec(x)", "-cosec(x) cot(x)",
				makeShape("tan(x)", "sec(x)^2",
				makeShape("ln(sin(x))", "cot(x)",
				makeShape("ln(sec(x)+tan(x))", "sec(x)",
				makeShape("ln( tan (1/2 x))", "cosec(x)",
				makeShape("ln(sec(x))", "tan(x)",
				makeShape("-cos(x)", "sin(x)",
				makeShape("sin(x)", "cos(x)",
				makeShape("ln(x)", "1/x",
				makeShape("e^x", "e^x",
				makeShape("x^(n+1)/(n+1)", "x^n",
				makeShape("x^n", "n x^(n-1)",
				makeShape("constant", "0", 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f)
						+ 45f);

		ChainShape integralShape = new ChainShape(p);
		ProdShape product = new ProdShape(p);

		getShapeStack().add(integralShape);
		getShapeStack().add(product);

		product.getLeftBottom().setText("u * dv/dx");
		product.getLeftBottom().setTextBlock(false);
		product.getTop().setText("u * v");
		product.getTop().setTextBlock(false);
		product.getRightBottom().setText("du/dx * v");
		product.getRightBottom().setTextBlock(false);

		// The product shape sits 45 to the right of the last table margin, matching the gap
		// between table entries.
		product.setLeftBound(leftMargin + 45f);

		product.setShape();
		((FreePanel) getPanel()).layShape(product);

		leftMargin += product.getRightBound();

		integralShape.getBalloon(2).setText("dy/dx");
		integralShape.getBalloon(2).setTextBlock(false);
		integralShape.getBalloon(1).eat(true, "x^2", null);
		integralShape.getBalloon(1).setTextBlock(false);
		integralShape.getBalloon(0).eat(true, "sin(y)", null);
		integralShape.getBalloon(3).eat(true, "sin(y)", null);
		integralShape.getBalloon(0).setTextBlock(false);
		integralShape.getBalloon(3).setTextBlock(false);

		// The dashed node must be set before clickDashed(3) runs.
		integralShape.setDashedNode(integralShape.getBalloon(1).getNodeSim());

		integralShape.clickDashed(3);
		((ChainBalloon) integralShape.getBalloon(0)).getSubTextStack().remove(
				0);
		((ChainBalloon) integralShape.getBalloon(0)).getSubTextStack()
				.insertElementAt(new SubText("f", 0), 0);
		((ChainBalloon) integralShape.getBalloon(3)).getSubTextStack().remove(
				0);
		((ChainBalloon) integralShape.getBalloon(3)).getSubTextStack()
				.insertElementAt(new SubText("F", 0), 0);
		// The chain shape is placed 10 to the right of the product shape and is laid out only once
		// its left bound is set.
		integralShape.setLeftBound(product.getRightBound() + 10f);

		integralShape.setShape();

	} // END TableState constructor

	public TableState(FreeState p) {
		super(p);
	} // END TableState for FreeState clones

	/**
	 * @return a new {@link TableState} copied from this
	 */
	public FreeState newInstance() {
		// Uses the copy constructor, which builds no shapes of its own.
		return new TableState(this);
	} // END newInstance()

	/**
	 * @return the given left margin plus the width of the {@link PlainShape} added
	 */
	public float makeShape(String sup, String sub, float leftMargin) {
		PlainShape shape = new PlainShape(panel);
		getShapeStack().add(shape);
		shape.setLeftBound(leftMargin);
		shape.getTop().eat(true, sup, null);
		shape.getBottom().eat(true, sub, null);
		shape.getTop().setTextBlock(false);
		shape.getBottom().setTextBlock(false);
		shape.setShape();
		// Adds the larger of the top and bottom balloons' right bounds: a margin of 45 with bounds
		// 40 and 60 returns 105.
		leftMargin += Math.max(shape.getBottom().getRightBound(), shape.getTop()
				.getRightBound());
		return leftMargin;
	}// END makeShape()

	public void stateGoLive() {
		// The super call runs first, so the settings below override whatever FreeState enabled.
		super.stateGoLive();
		Ball.setOpenEnabled(true);
		Ball.setYesEnabled(false);
		Ball.setYesVisible(false);
		Ball.setNoEnabled(false);
		Ball.setNoVisible(false);
		Ball.setBackEnabled(isBackEnabled());
		Ball.setReStartEnabled(isReStartEnabled());
		Ball.setProdShapeEnabled(false);
		Ball.setChainShapeEnabled(false);
		Ball.setPlainShapeEnabled(false);

		Ball.setBigTextEnabled(false);
		Ball.setMapLinkEnabled(false);
		panel.getTextBox().setVisible(false);
		Ball.setZoomEnabled(false);
		Ball.setCycleEnabled(false);
		Ball.setSwotchEnabled(false);
	}

	public void receive(int id) {

		// Any id other than 0 is ignored.
		if (id == 0) {
			diffReceiveMouse();
		}
	} // END receive(int id)

}// END Class TableState
