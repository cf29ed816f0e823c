/*
 * Drives the Integration Wizard through the Gui helper with menu paths, typed text, button presses
 * and mouse drags, then checks which State class is live and whether the lines under balloons are
 * valid. The helpers name a balloon by a shape index and a balloon index into the live state's
 * shape stack. click, at and open each assert the direct effect of their action, so a step that
 * goes astray fails at that step. Every test starts with open(...) from the wizard's welcome
 * state, and its steps must run in the order shown because each one relies on the state the
 * previous step reached.
 */
package bal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.junit.Test;

import bal.inte.*;
import bal.inte.chain.*;
import bal.inte.egxcosx.EgXcosXIntProdZoom;
import bal.inte.parts.*;

/**
 * The Integration Wizard as a user drives it: File menu, typing into the field, highlighting
 * balloons with the mouse, the shape and Yes/No controls; each route ends in its completed state
 * with the lines of the integral valid.
 */
public class IntWizardTest {

	/** The n'th balloon shape of the live state, in stack order. */
	private static SuperShape shape(int n) throws Exception {
		// Counts only SuperShapes that have balloons, in stack order; other objects on the stack
		// do not use up an index.
		for (Object o : Gui.current().getShapeStack()) {
			// n-- == 0 compares before it decrements, so n = 2 returns the third balloon shape.
			if (o instanceof SuperShape && ((SuperShape) o).getBalloons() != null && n-- == 0) return (SuperShape) o;
		}
		// n has lost one for each balloon shape passed, so asking for shape 3 when two exist
		// reports "no shape 1".
		throw new AssertionError("no shape " + n);
	}

	/**
	 * Both indexes start at zero, counted as shape() and getBalloon count them.
	 */
	private static Balloon ball(int s, int b) throws Exception {
		return shape(s).getBalloon(b);
	}

	/** Validity of the line under a balloon: 1 green, 0 red, -1 unchecked. */
	private static int valid(int s, int b) throws Exception {
		return ball(s, b).getLineLink().isValid();
	}

	/** Clicks the middle of a balloon on the live panel, as the mouse does. */
	private static void click(final Balloon b) throws Exception {
		// The drag starts and ends at the centre of the balloon's mouse area, so the panel gets a
		// press and release at one point.
		Rectangle r = b.getMouseArea().getBounds();
		Gui.drag(new Point2D.Double(r.getCenterX(), r.getCenterY()), r.getCenterX(), r.getCenterY());
		// A click on a balloon must move the focus to its successor, so a click that misses fails
		// here.
		assertSame(b.getSuccessor(), Gui.current().getFocussedObject());
	}

	private static void click(int s, int b) throws Exception {
		click(ball(s, b));
	}

	/** Highlights a balloon and types into it. */
	private static void enter(int s, int b, String text) throws Exception {
		// Typing goes to whatever holds the focus, so the click must come first.
		click(s, b);
		Gui.type(text);
	}

	private static void at(Class<?> state) throws Exception {
		// getClass is compared with equals, so a subclass of the expected state fails.
		Gui.paint(state.getSimpleName());
		assertEquals(state, Gui.current().getClass());
	}

	private static void open(String... path) throws Exception {
		Gui.menu(path);
		// Each route starts at the welcome state; a menu path that lands elsewhere stops the test
		// here.
		assertTrue(Gui.current() instanceof WelcomeInt);
	}

	@Test
	public void constantShowsItsIntegral() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("3");
		at(IntConstant.class);
		assertEquals("3", ball(0, 0).getText());
		assertEquals("x", ball(0, 1).getText());
	}

	@Test
	public void loneVariableTakesItsIntegralInTheUpperBalloon() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("x");
		at(IntPlain.class);
		// Typing more at IntPlain keeps the state, and the upper line stays red (0) until its
		// integral goes in.
		Gui.type("x^2");
		at(IntPlain.class);
		assertEquals("x", ball(0, 0).getText());
		assertEquals(0, valid(0, 1));
		enter(0, 1, "x^2/2");
		at(NowTryIntPlain.class);
		assertEquals(1, valid(0, 1));
	}

	@Test
	public void sumIsIntegratedTermByTerm() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("x^2 + cos(x)");
		at(AllIntPlain.class);
		// The first term's integral fills shape 1, and shape 2 holds cos(x), whose integral sin(x)
		// is entered next.
		Gui.type("x^3/3");
		at(IntSum.class);
		assertEquals(1, valid(1, 1));
		enter(2, 1, "sin(x)");
		at(NowCompleteInt.class);
		enter(0, 1, "x^3/3 + sin(x)");
		at(NowTryIntPlain.class);
		assertEquals(1, valid(0, 1));
		assertEquals(1, valid(2, 1));
		// A wrong sign on the second term (cos for sin) gives NearlyInt and turns the top line
		// red.
		enter(0, 1, "x^3/3 + cos(x)");
		at(NearlyInt.class);
		assertEquals(0, valid(0, 1));
	}

	@Test
	public void singleFunctionIntegratedDirectly() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("cos(x)");
		at(SingleOk.class);
		enter(0, 1, "sin(x)");
		at(NowTryIntPlain.class);
		assertEquals(1, valid(0, 1));
		Gui.type("sin(x)"); // the line, not a balloon, is highlighted: leaves the trail
		assertTrue(Gui.current() instanceof LeaveIntTrail);
		// Back returns to the state before the trail was left, so the top balloon can be entered
		// again.
		Gui.press("Back");
		enter(0, 1, "cos(x)");
		at(NearlyTryIntPlain.class);
		assertTrue(Ball.getLivePanel().getAttString().contains("valid"));
		assertEquals(0, valid(0, 1));

		open("File", "Integration Wizard");
		Gui.type("(x+1) exp(x)");
		// For (x+1) exp(x), typing x exp(x) in the upper balloon at once is accepted as a direct
		// product integral; 2x cos(x^2) to sin(x^2) is the chain case below.
		enter(0, 1, "x exp(x)");
		at(IntDirectProd.class);
		assertEquals(1, valid(0, 1));

		open("File", "Integration Wizard");
		Gui.type("2x cos(x^2)");
		enter(0, 1, "sin(x^2)");
		at(IntDirectChain.class);
		assertEquals(1, valid(0, 1));
	}

	@Test
	public void rewrittenIntegrandIsIntegrated() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("sin(x) cos(x)");
		// plain asks for a rewrite. After sin(2x)/2 the open shape is shape 1, while shape 0 keeps
		// the integrand as the parser prints it.
		Gui.press("plain");
		at(SinglePleaseEnter.class);
		Gui.type("sin(2x)/2");
		at(SingleOk.class);
		assertEquals("sin(x)*cos(x)", ball(0, 0).getText());
		assertSame(shape(1), Gui.current().getOpenShape());
		enter(1, 1, "-cos(2x)/4");
		at(IntDirectChain.class);
		assertEquals(1, valid(1, 1));
	}

	@Test
	public void partsWithTheZoomedProductShape() throws Exception {
		open("File", "Try these yourself", "TryBalXCosX");
		Gui.type("x cos(x)");
		Gui.press("product");
		at(IntProd.class);
		// In the zoomed product shape the top balloon gets x and sin(x) in its two parts, and
		// balloon 2 gets 1 and sin(x). Each part after the first is chosen by click, which also
		// checks the focus.
		Gui.press("Zoom");
		at(IntProdZoom.class);
		Gui.press("Switch");
		Gui.type("x"); // into the highlighted left part of the top (shape 1, balloon 1)
		click(ball(1, 1).getSubBalloon(1));
		Gui.type("sin(x)");
		click(ball(1, 2).getSubBalloon(0));
		Gui.type("1");
		click(ball(1, 2).getSubBalloon(1));
		Gui.type("sin(x)");
		at(NowZoomOutCancel.class);
		assertEquals(1, ball(1, 1).getSubBalloon(1).getLineLink().isValid());
		// Zooming out moves on to NowCancel. sin(x) and then its integral -cos(x) reach
		// NowCompleteIntProd, with shape 2's line valid.
		Gui.press("Zoom");
		at(NowCancel.class);
		Gui.type("sin(x)");
		at(PartsDirectlyOr.class);
		Gui.type("-cos(x)");
		at(NowCompleteIntProd.class);
		assertEquals(1, valid(2, 1));
		enter(0, 0, "x cos(x)"); // Enter anywhere but the top leaves the trail
		at(LeaveIntTrail.class);
		Gui.press("Back");
		// After Back, the parts result x sin(x) + cos(x) in the top balloon validates the whole
		// integral.
		click(0, 1);
		Gui.type("x sin(x) + cos(x)");
		at(NowTryIntProd.class);
		assertEquals(1, valid(0, 1));
	}

	@Test
	public void substitutionReadyToDiffEndsWithPlusC() throws Exception {
		open("File", "Try these yourself", "TryBalXOverSqrt");
		Gui.type("x / (x-3)^(1/2)");
		Gui.press("chain");
		at(IntChain.class);
		// The inner function sqrt(x-3) has derivative 1/(2 sqrt(x-3)), which makes balloon 4 of
		// shape 1 valid.
		Gui.type("sqrt(x-3)");
		at(ReadyOrAlready.class);
		Gui.press("ready to diff");
		at(ReadyToDiff.class);
		Gui.type("1/(2 sqrt(x-3))");
		at(LargerLower.class);
		assertEquals(1, valid(1, 4));
		// x / sqrt(x-3) = 2x · 1/(2 sqrt(x-3)), so the other factor is 2x. With u = sqrt(x-3) we
		// get x = u^2 + 3, so 2x becomes (u^2+3)*2, whose integral is 2u^3/3 + 6u.
		enter(1, 0, "2x");
		at(NowSub.class);
		Gui.type("(u^2+3)*2");
		at(GoodNowTheLower.class);
		Gui.type("2u^3/3 + 6u");
		at(NowCompleteIntChainOut.class);
		assertEquals(1, valid(2, 3));
		enter(0, 1, "2/3 (x-3)^(3/2) + 6 sqrt(x-3)");
		at(NowTryIntProdOrChain.class);
		assertEquals(1, valid(0, 1));
		Gui.press("text");
		Rectangle r = ball(0, 1).getMouseArea().getBounds();
		// The drag falls 15 pixels right of the top balloon's upper edge in text mode. The "+ c"
		// typed next becomes the focussed LinkText, and the state does not change.
		Gui.drag(new Point2D.Double(r.getMaxX() + 15, r.getY()), r.getMaxX() + 15, r.getY());
		Gui.type("+ c");
		at(NowTryIntProdOrChain.class);
		assertEquals("+ c", ((LinkText) Gui.current().getFocussedObject()).getText());
	}

	/**
	 * x = tan(t): the integrand and its integral in t, then the answer in x, in the chain's top and
	 * then the integrand's.
	 */
	private static void tanSubstitution(String example, String integrand, String inT, String answerT, String answerX)
			throws Exception {
		// With x = tan(t), dx = sec(t)^2 dt. For 1/(1+x^2)^2 that gives sec(t)^-4 · sec(t)^2 =
		// cos(t)^2, whose integral is t/2 + sin(2t)/4. Since sin(2t) = 2x/(1+x^2), the answer in x
		// is atan(x)/2 + x/(2(1+x^2)).
		open("File", "Try these yourself", example);
		Gui.type(integrand);
		Gui.press("chain");
		Gui.type("tan(t)");
		at(InsideNowDiff.class);
		Gui.type("sec(t)^2");
		at(BothProngs.class);
		assertEquals(1, valid(1, 4));
		Gui.type(inT);
		at(InsideDirectlyOr.class);
		Gui.type(answerT);
		at(GoodNowReWrite.class);
		assertEquals(1, valid(2, 1));
		// The answer in x goes first in the chain's top, which reaches SatisfiedDashed, and then
		// in the integrand's top balloon in shape 0.
		Gui.type(answerX);
		at(SatisfiedDashed.class);
		enter(0, 1, answerX);
		at(InsideNowTry.class);
		assertEquals(1, valid(0, 1));
	}

	@Test
	public void changeOfVariableBackToX() throws Exception {
		tanSubstitution("TryBal1Over", "1 / (1 + x^2) ^2", "cos(t)^2", "t/2 + sin(2t)/4", "atan(x)/2 + x/(2(1+x^2))");
	}

	@Test
	public void changeOfVariableWhereTheIntegrandInTIsSecT() throws Exception {
		tanSubstitution("TryBal1OverSqrt", "1 / (1 + x^2) ^(1/2)", "sec(t)", "ln(sec(t) + tan(t))", "ln(x + sqrt(1+x^2))");
	}

	@Test
	public void rejectedInputChangesNothing() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("cos(x)");
		click(0, 1);
		State before = Gui.current();
		// Empty and malformed inputs each leave the same State object and keep the focus on the
		// same balloon.
		for (String bad : new String[] {"", "sin(", "x+*", ")("}) {
			Gui.type(bad);
			assertSame(before, Gui.current());
			assertSame(ball(0, 1), Gui.current().getFocussedObject());
		}
		Gui.paint("rejected");
		Gui.press("product"); // the integrand typed last is still the one the shapes use
		// cos(x) is not a product, so product leads to IntProdNotProd.
		at(IntProdNotProd.class);
		assertEquals("cos(x)", ball(1, 0).getText());
	}

	@Test
	public void wrongDerivativeIsTriedAgain() throws Exception {
		open("File", "Try these yourself", "TryBal1Over");
		Gui.type("1 / (1 + x^2) ^2");
		Gui.press("chain");
		Gui.type("tan(t)");
		// A wrong derivative of tan(t) gives InsideNowDiffAgain; the right one then goes on as in
		// tanSubstitution.
		Gui.type("cos(t)");
		at(InsideNowDiffAgain.class);
		Gui.type("sec(t)^2");
		at(BothProngs.class);
	}

	@Test
	public void clickInAWorkedExampleStaysAtItsStep() throws Exception {
		Gui.menu("File", "Integration example: x cos(x)");
		// Forward is pressed at most 20 times, so an example that never reaches the zoomed step
		// ends the loop and the check below fails instead of looping on.
		for (int n = 0; n < 20 && Gui.current().getClass() != EgXcosXIntProdZoom.class; n++) Gui.press("Forward");
		// A click on balloon 1 of the state's own shape must leave the example at that same step
		// class.
		click(Gui.current().getOurShape().getBalloon(1));
		at(EgXcosXIntProdZoom.class);
	}

	/** The brackets createMapEquals puts round a chain shape, freed at one end, still drag it. */
	@Test
	public void aBracketFreedAtItsRightEndStillDragsItsShape() throws Exception {
		partsThenChainIn2MinusX();
		Gui.press("insert");
		Point2D end = Gui.in(outBracket().getRightMouseArea());
		// The right end is dragged where it lies; after the second insert it is dragged 30 pixels
		// right and down, which frees it from the out link.
		Gui.drag(end, end.getX(), end.getY());
		Gui.press("insert");
		end = Gui.in(outBracket().getRightMouseArea());
		Gui.drag(end, end.getX() + 30, end.getY() + 30);
		assertNull(outBracket().getNextOut());
		float left = outBracket().getNextIn().getShape().getLeftBound();
		Point2D body = Gui.in(outBracket().getMainMouseArea());
		Gui.drag(body, body.getX() + 10, body.getY());
		// Dragging the bracket's body 10 pixels must move the shape at its in link by exactly 10,
		// with zero tolerance.
		assertEquals(left + 10, outBracket().getNextIn().getShape().getLeftBound(), 0f);
	}

	/** x (2-x)^7 by parts, then the chain shape for the cancelling term in 2-x. */
	private static void partsThenChainIn2MinusX() throws Exception {
		open("File", "Try these yourself", "TryBalXTimesPow7");
		Gui.type("x (2-x)^7");
		Gui.press("product");
		// By parts with u = x and v = -(2-x)^8/8, uv goes in first and then u'v in balloon 2 of
		// shape 1. The integral of u'v is then taken with the chain shape on 2-x.
		Gui.type("-x (2-x)^8/8");
		enter(1, 2, "-(2-x)^8/8");
		Gui.type("-(2-x)^8/8");
		Gui.press("chain");
		Gui.type("2-x");
	}

	/** The first bracket at a map arrow's out end. */
	private static Bracket outBracket() throws Exception {
		// Only MapShapes are checked, and the first arrow in stack order whose out end is a
		// Bracket wins.
		for (Object o : Gui.current().getShapeStack()) {
			MapArrow a = o instanceof MapShape ? ((MapShape) o).getMapArrow() : null;
			if (a != null && a.getNextOut() instanceof Bracket) return (Bracket) a.getNextOut();
		}
		throw new AssertionError("no bracket");
	}

	// the branches these routes rest on

	@Test
	public void singleOkOffersProductChainPlainAndReEntry() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("x cos(x)");
		Gui.press("product");
		at(IntProd.class);
		// product shows the integrand as the parser prints it and focuses balloon 1 of the new
		// shape; each Back returns to the same choice for the next branch.
		assertEquals("x*cos(x)", ball(1, 0).getText());
		assertSame(ball(1, 1), Gui.current().getFocussedObject());
		Gui.press("Back");
		Gui.press("chain");
		at(IntChain.class);
		assertTrue(shape(1) instanceof ChainShape);
		Gui.press("Back");
		Gui.press("plain");
		at(SinglePleaseEnter.class);
		assertSame(shape(1).getBottom(), Gui.current().getFocussedObject());
		Gui.press("Back");
		enter(0, 0, "x");
		at(IntPlain.class);
		assertEquals("x", ball(0, 0).getText());
	}

	@Test
	public void partsAgainOrBySubstitution() throws Exception {
		// For x^2 cos(x), x^2 sin(x) leaves 2x sin(x), which needs parts again: -2x cos(x), then
		// -2cos(x), whose integral is -2sin(x).
		open("File", "Try these yourself", "TryBalXSqrdCosX");
		Gui.type("x^2 cos(x)");
		Gui.press("product");
		Gui.type("x^2 sin(x)");
		enter(1, 2, "2x sin(x)");
		Gui.type("2x sin(x)");
		Gui.press("product");
		at(PartsTwice.class);
		enter(2, 1, "-2x cos(x)");
		enter(2, 2, "-2cos(x)");
		at(NowCancel.class);
		Gui.type("-2cos(x)");
		Gui.type("-2sin(x)");
		at(NowCompleteIntProd.class);
		Gui.type("x^2 sin(x) + 2x cos(x) - 2sin(x)");
		at(NowTryIntProd.class);
		assertEquals(1, valid(0, 1));

		partsThenChainIn2MinusX();
		Gui.press("ready to diff");
		Gui.type("-1");
		// The derivative of 2-x is -1, so balloon 0 of shape 3 gets (2-x)^8/8, that is u^8/8, with
		// integral u^9/72.
		enter(3, 0, "(2-x)^8/8");
		at(GoodNowTheLower.class);
		Gui.type("u^9/72");
		at(PartsCompleteIntChainOut.class);
		enter(2, 1, "(2-x)^9/72");
		at(NowCompleteIntProd.class); // the full integral still to come, above the integrand
		assertSame(shape(0), Gui.current().getOpenShape());
		// uv minus the integral of u'v: -x(2-x)^8/8 - (2-x)^9/72.
		enter(0, 1, "-x (2-x)^8/8 - (2-x)^9/72");
		at(NowTryIntProd.class);
		assertEquals(1, valid(0, 1));
	}

	@Test
	public void byProductRouteWithInvert() throws Exception {
		open("File", "Try these yourself", "TryBalXOverSqrt");
		Gui.type("x / (x-3)^(1/2)");
		Gui.press("chain");
		Gui.type("1/sqrt(x-3)");
		Gui.press("by-product");
		at(ByProduct.class);
		Gui.type("2 sqrt(x-3)");
		at(LargerLower.class);
		enter(1, 0, "x");
		at(NowSub.class);
		click(2, 1); // the dashed balloon
		// Invert on the dashed balloon pushes a TextShape. With u = 2 sqrt(x-3), x = u^2/4 + 3,
		// whose integral in u is u^3/12 + 3u = 2/3 (x-3)^(3/2) + 6 sqrt(x-3).
		Gui.press("Invert");
		assertTrue(Gui.current().getShapeStack().peek() instanceof TextShape);
		enter(2, 0, "u^2/4 + 3");
		at(GoodNowTheLower.class);
		Gui.type("u^3/12 + 3u");
		enter(0, 1, "2/3 (x-3)^(3/2) + 6 sqrt(x-3)");
		at(NowTryIntProdOrChain.class);
		assertEquals(1, valid(0, 1));
	}

	@Test
	public void nestedShapesResumeTheChangeOfVariable() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("exp(sqrt(x))");
		Gui.press("chain");
		// With x = t^2, dx = 2t dt, and exp(sqrt(x)) becomes 2t exp(t). By parts that gives 2t
		// exp(t) - 2exp(t), then t = sqrt(x).
		Gui.type("t^2");
		Gui.type("2t");
		Gui.type("2t exp(t)");
		Gui.press("product");
		enter(3, 1, "2t exp(t)");
		enter(3, 2, "2exp(t)");
		Gui.type("2exp(t)");
		Gui.type("2exp(t)");
		at(GoodNowReWrite.class);
		assertSame(shape(0), Gui.current().getOpenShape()); // back on the caller's shapes
		enter(1, 3, "2 sqrt(x) exp(sqrt(x)) - 2 exp(sqrt(x))");
		enter(0, 1, "2 sqrt(x) exp(sqrt(x)) - 2 exp(sqrt(x))");
		at(InsideNowTry.class);
		assertEquals(1, valid(0, 1));

		open("File", "Integration Wizard");
		Gui.type("1/(sqrt(x)(1+sqrt(x)))");
		Gui.press("chain");
		// With x = t^2, the integrand becomes 2t/(t(1+t)) = 2/(1+t). The chain on u = 1+t, where
		// du/dt = 1, gives 2 ln(u), which is 2 ln(1+sqrt(x)).
		Gui.type("t^2");
		Gui.type("2t");
		Gui.type("2/(1+t)");
		Gui.press("chain");
		Gui.type("1+t");
		Gui.press("ready to diff");
		Gui.type("1");
		enter(3, 0, "2/(1+t)");
		Gui.type("2 ln(u)");
		at(GoodNowReWrite.class);
		assertSame(shape(0), Gui.current().getOpenShape()); // back on the caller's shapes
		enter(1, 3, "2 ln(1+sqrt(x))");
		enter(0, 1, "2 ln(1+sqrt(x))");
		at(InsideNowTry.class);
		assertEquals(1, valid(0, 1));
	}

	@Test
	public void leavingTheTrailGoesFreeForm() throws Exception {
		open("File", "Integration Wizard");
		Gui.type("x sin(x)");
		// insert at the choice leaves the trail, and the next typed text reaches FreeState.
		Gui.press("insert");
		at(LeaveIntTrail.class);
		Gui.type("x");
		at(FreeState.class);
		Gui.paint("free-form");
	}
}
