package bal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

import bal.diff.DiffConstant;
import bal.diff.DiffVar;
import bal.diff.NearlyDiffPlain;
import bal.diff.NowCompleteDiff;
import bal.diff.NowTryDiff;
import bal.diff.NowTryDiffPlain;
import bal.diff.NowZoomOutDiffProdComplete;
import bal.diff.OneDiffInverseTrig;
import bal.diff.WelcomeDiff;

/**
 * The Differentiation Wizard, run as a user runs it: File menu, typing into the field, Enter,
 * clicks on balloons, tab, and the Zoom, Cycle and Switch controls. Shapes are named by their
 * place in the state's shape stack (2 is the open shape under the title, 3 on are the terms);
 * balloon 0 of a plain shape is its bottom, 1 its top.
 */
public class DiffWizardTest {

	private static State wizard(String... menu) throws Exception {
		Gui.menu(menu.length == 0 ? new String[] {"File", "Differentiation Wizard"} : menu);
		return Gui.current();
	}

	/** Types into the field and presses Enter. */
	private static State type(String s) throws Exception {
		Gui.type(s);
		Gui.paint("diff");
		return Gui.current();
	}

	private static Balloon balloon(int shape, int... path) throws Exception {
		Balloon b = ((SuperShape) Gui.current().getShapeStack().get(shape)).getBalloon(path[0]);
		return path.length > 1 ? ((ProdBalloon) b).getSubBalloon(path[1]) : b;
	}

	/** Clicks the middle of the balloon, or of its line when line is true. */
	private static void click(Balloon b, boolean line) throws Exception {
		Rectangle2D r = (line ? b.getLineLink().getMouseArea() : b.getMouseArea()).getBounds2D();
		Gui.drag(new Point2D.Double(r.getCenterX(), r.getCenterY()), r.getCenterX(), r.getCenterY());
	}

	private static State enter(String s, int shape, int... path) throws Exception {
		click(balloon(shape, path), false);
		return type(s);
	}

	/** The validity of the balloon's line, as drawn when the line is clicked. */
	private static int line(int shape, int... path) throws Exception {
		click(balloon(shape, path), true);
		return balloon(shape, path).getLineLink().isValid();
	}

	private static void completes(String derivative) throws Exception {
		assertTrue(enter(derivative, 2, 0) instanceof NowTryDiff);
		assertEquals(1, balloon(2, 1).getLineLink().isValid());
		assertTrue(Ball.getLivePanel().getAttString().startsWith("That completes the present problem"));
	}

	@Test
	public void constantGivesZeroAndVariableOne() throws Exception {
		wizard();
		assertTrue(type("5") instanceof DiffConstant);
		assertEquals("0", balloon(2, 0).getText());
		assertEquals(1, line(2, 1));
		wizard();
		assertTrue(type("x") instanceof DiffVar);
		assertEquals("1", balloon(2, 0).getText());
		assertEquals(1, line(2, 1));
		wizard();
		assertTrue(type("2.5") instanceof DiffConstant);
		assertEquals("(5/2)", balloon(2, 1).getText());
	}

	@Test
	public void plainTermRightAndWrong() throws Exception {
		wizard();
		type("sin(x)");
		assertTrue(type("cos(x)") instanceof NowTryDiffPlain);
		assertEquals(1, balloon(2, 1).getLineLink().isValid());
		wizard();
		type("x^3");
		assertTrue(type("3x") instanceof NearlyDiffPlain);
		assertEquals(0, balloon(2, 1).getLineLink().isValid());
		assertTrue(Ball.getLivePanel().getAttString().contains("make the lower equals sign valid"));
		assertTrue(enter("3x^2", 2, 0) instanceof NowTryDiffPlain);
		assertEquals("3*x^2", balloon(2, 0).getText());
		assertEquals(1, balloon(2, 1).getLineLink().isValid());
	}

	@Test
	public void sumTermByTermWithTab() throws Exception {
		wizard();
		type("x^2 + sin(x)");
		type("2x");
		assertEquals(1, balloon(3, 1).getLineLink().isValid());
		// tab on to the second term's lower balloon; with nothing highlighted the field is
		// closed and F1 moves the highlight instead
		for (int i = 0; i < 6 && Gui.current().getFocussedObject() != balloon(4, 0); i++) {
			if (Ball.getTextField().isEnabled()) type("tab");
			else Gui.key("F1");
		}
		assertSame(balloon(4, 0), Gui.current().getFocussedObject());
		assertTrue(type("cos(x)") instanceof NowCompleteDiff);
		completes("2x + cos(x)");

		// a constant term (put first by the simplifier) has a plain shape too
		wizard();
		type("x^2 + 1");
		assertEquals("1", balloon(3, 1).getText());
		type("0");
		assertTrue(enter("2x", 4, 0) instanceof NowCompleteDiff);
		completes("2x");
	}

	@Test
	public void subtractedTermsKeepTheirSigns() throws Exception {
		wizard();
		type("x^2 - x sin(x)");
		assertTrue(balloon(4, 2).getBackText().getTextStack().get(0) instanceof LinkTextSub);
		wizard();
		type("x - (x^2 - x sin(x))");
		assertTrue(balloon(5, 2).getBackText().getTextStack().get(0) instanceof LinkTextAdd);
		wizard();
		type("x^2 + x - (x sin(x) + 1)");
		assertTrue(Gui.current().getShapeStack().get(6) instanceof ProdShape);
	}

	@Test
	public void productRuleUnzoomedAndZoomed() throws Exception {
		wizard();
		type("x sin(x)");
		type("sin(x)");
		assertTrue(enter("x cos(x)", 3, 2) instanceof NowCompleteDiff);
		assertEquals(1, balloon(3, 2).getLineLink().isValid());
		completes("sin(x) + x cos(x)");

		wizard("File", "Try these yourself", "TryDiff2XCubed");
		type(Ball.getFieldText());
		Gui.press("Zoom");
		click(balloon(3, 1, 0), false);
		Gui.press("Cycle");
		assertEquals("sin(x)", balloon(3, 1, 0).getText());
		Gui.press("Switch");
		enter("sin(x)", 3, 0, 0);
		enter("6x^2", 3, 0, 1);
		enter("cos(x)", 3, 2, 0);
		assertTrue(enter("2x^3 - 1", 3, 2, 1) instanceof NowZoomOutDiffProdComplete);
		assertEquals(1, balloon(3, 1, 1).getLineLink().isValid());
		assertEquals(1, balloon(3, 2, 0).getLineLink().isValid());
		Gui.press("Zoom");
		assertTrue(Gui.current() instanceof NowCompleteDiff);
		completes("6x^2 sin(x) + (2x^3 - 1) cos(x)");
	}

	@Test
	public void chainRuleWithSwitch() throws Exception {
		wizard();
		type("sin(x^2)");
		type("2x");
		assertEquals(1, balloon(3, 4).getLineLink().isValid());
		click(balloon(3, 4), false);
		for (int i = 0; i < 3; i++) Gui.press("Switch", 1);
		assertTrue(enter("cos(u)", 3, 0) instanceof NowCompleteDiff);
		assertEquals(1, balloon(3, 3).getLineLink().isValid());
		completes("2x cos(x^2)");

		wizard("File", "Try these yourself", "TryDiff3XFour");
		type(Ball.getFieldText());
		type("12x^3");
		assertTrue(enter("7(3x^4 - 5)^6", 3, 0) instanceof NowCompleteDiff);
		completes("84x^3 (3x^4 - 5)^6");
	}

	@Test
	public void mixedSumsFromThePresets() throws Exception {
		wizard("File", "Try these yourself", "TryDiffXSinX");
		type(Ball.getFieldText());
		type("sin(x)");
		assertTrue(enter("x cos(x)", 3, 2) instanceof bal.diff.NextDiffPlain);
		assertTrue(enter("3cos(x)", 4, 0) instanceof bal.diff.NextDiffChain);
		enter("2x", 5, 2);
		assertTrue(enter("cos(x^2)", 5, 0) instanceof NowCompleteDiff);
		completes("sin(x) + x cos(x) + 3cos(x) + 2x cos(x^2)");

		wizard("File", "Try these yourself", "TryDiffXSqrd");
		type(Ball.getFieldText());
		assertTrue(type("2x") instanceof bal.diff.NextDiffProd);
		enter("e^x sin(x)", 4, 0);
		assertTrue(enter("e^x cos(x)", 4, 2) instanceof bal.diff.NextDiffChain);
		enter("cos(x)", 5, 2);
		assertTrue(enter("2u", 5, 0) instanceof NowCompleteDiff);
		completes("2x + e^x sin(x) + e^x cos(x) + 2 sin(x) cos(x)");
	}

	@Test
	public void inverseTrigAloneShowsItsOwnMessage() throws Exception {
		wizard();
		State s = type("asin(x)");
		assertTrue(s instanceof OneDiffInverseTrig);
		assertTrue(Ball.getLivePanel().getAttString().contains("inverse trig function"));
		assertSame(s, type("1/sqrt(1-x^2)"));
	}

	@Test
	public void rejectedInputChangesNothing() throws Exception {
		State s = wizard();
		assertTrue(s instanceof WelcomeDiff);
		assertSame(s, type(""));
		assertSame(s, type("sin("));
		s = type("x^2");
		assertSame(s, type(""));
		assertSame(s, type("sin("));
		assertEquals(" ", balloon(2, 0).getText());
	}

	/** approx, removeDec and equalVar, whose faults would only show as wrongly coloured lines. */
	@Test
	public void helperRules() throws Exception {
		// w is set by no one else, so a blank variable name must mean the tree's own variable
		assertTrue(Ball.approx(Ball.parseAndSim("2w cos(w^2)"), " ", Ball.parseAndSim("cos(w^2)*2*w"), " "));
		assertFalse(Ball.approx(Ball.parseAndSim("cos(w)"), " ", Ball.parseAndSim("-cos(w)"), " "));
		assertFalse(Ball.approx(Ball.parseAndSim("x^2"), null, Ball.parseAndSim("x^2+1"), null));
		assertTrue(Ball.approx(Ball.parseAndSim("t^2"), "t", Ball.parseAndSim("x^2"), "x"));
		assertFalse(Ball.approx(Ball.parseAndSim("t^2"), "t", Ball.parseAndSim("x^3"), "x"));
		assertFalse(Ball.approx(239.0161, 400.0));
		assertEquals("2*x^3+10-0.5", Ball.removeDec("2.0*x^3.0+10.00-0.5"));
		assertEquals("x^2.05", Ball.removeDec("x^2.05"));
		assertTrue(Ball.equalVar(Ball.parseAndSim("3"), Ball.parseAndSim("3x")));
		assertTrue(Ball.equalVar(Ball.parseAndSim("x"), Ball.parseAndSim("e")));
		assertFalse(Ball.equalVar(Ball.parseAndSim("t"), Ball.parseAndSim("x")));
		// the string of an empty balloon is "null", which must not read as a variable
		assertNull(Ball.parseAndSim("(null)+(x)"));
		// a parameter with no value of its own takes one, as in the table's x^n pair
		assertTrue(Ball.approx(Ball.getJ().differentiate(Ball.parseAndSim("x^(k+1)/(k+1)"), "x"), "x",
				Ball.parseAndSim("x^k"), "x"));
	}
}
