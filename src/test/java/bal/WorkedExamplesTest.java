package bal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Each worked example, opened as a user opens it, runs by Forward alone to its last step, where
 * Forward is off and the balloons it filled hold valid lines; at each step its shapes lie within
 * its panel.
 */
public class WorkedExamplesTest {

	@Test
	public void differentiationFromTheWelcomePanel() throws Exception {
		Gui.start();
		click((Diagram) Ball.getPanelVector().get(0));
		assertTrue(Gui.current() instanceof bal.diff.Welcome);
		assertEquals(25, forwardToEnd("diff"));
		State s = Gui.current();
		assertTrue(s instanceof bal.diff.egdiff.EgNowTryDiff);
		assertEquals("sin(x)+x*cos(x)+3*cos(x)+2*x*cos(x^2)", s.getOpenShape().getBottom().getText());
		assertFilledLinksValid(s);
		assertEquals(1, s.getOpenShape().getTop().getLineLink().isValid());
	}

	@Test
	public void integrationBySubstitution() throws Exception {
		Gui.menu("File", "Integration example: x / sqrt(x-3)");
		assertEquals(17, forwardToEnd("xoversqrt"));
		State s = Gui.current();
		assertTrue(s instanceof bal.inte.egxover.EgXOverSqrtNowTry1);
		assertEquals("6*sqrt(x-3)+(2/3)*(x-3)^(3/2)", s.getOpenShape().getTop().getText());
		assertPlusC(s.getOpenShape().getTop());
		assertFilledLinksValid(s);
	}

	@Test
	public void integrationWithXEqualsTanT() throws Exception {
		Gui.menu("File", "Integration example: 1 / (1 + x^2)^2");
		assertEquals(15, forwardToEnd("oneover"));
		State s = Gui.current();
		assertTrue(s instanceof bal.inte.eg1over.Eg1OverNowTry);
		assertEquals("atan(x)/2+x/(2+2*x^2)", s.getOpenShape().getTop().getText());
		assertEquals("atan(tan(t))/2+tan(t)/(2+2*tan(t)^2)", s.getOpenShape().getNextShape().getTop().getText());
		assertEquals("t/2+(1/4)*sin(2*t)", s.getOpenShape().getRightmostShape().getTop().getText());
		assertFilledLinksValid(s);
		for (int n = 0; n < 20 && !(Gui.current() instanceof bal.inte.eg1over.Eg1OverInNewSing1); n++) Gui.press("Back");
		assertEquals("Re-write your expression for the highlighted balloon.", Ball.getLivePanel().getAttString());
	}

	@Test
	public void integrationByPartsZoomed() throws Exception {
		Gui.menu("File", "Integration example: x cos(x)");
		assertEquals(19, forwardToEnd("xcosx"));
		State s = Gui.current();
		assertTrue(s instanceof bal.inte.egxcosx.EgXcosXPlusC);
		assertEquals("x*sin(x)+cos(x)", s.getOpenShape().getTop().getText());
		assertPlusC(s.getOpenShape().getTop());
		ProdShape parts = (ProdShape) s.getOpenShape().getNextShape();
		assertEquals("sin(x)", parts.getRightBottom().getText());
		assertEquals("-cos(x)", parts.getNextShape().getTop().getText());
		assertFilledLinksValid(s);
	}

	/** A panel added after the example starts below it. */
	@Test
	public void equationSeparatedAndIntegrated() throws Exception {
		Gui.menu("File", "Equation example");
		Diagram eq = Ball.getLivePanel();
		assertEquals(16, forwardToEnd("eq"));
		State s = Gui.current();
		assertTrue(s instanceof bal.eq.egeq.EgEqFree15);
		ChainShape ySide = (ChainShape) s.getOpenShape();
		ySide.revalidate();
		assertEquals("(1/2)*ln(1+(t^2)^2)", ySide.getTop().getText());
		assertEquals(1, ySide.getTop().getLineLink().isValid());
		SuperShape xSide = s.getOurShape();
		xSide.revalidate();
		assertEquals("2*atan(x)", xSide.getTop().getText());
		assertEquals(1, xSide.getTop().getLineLink().isValid());
		Gui.press("i");
		assertEquals(eq.getY() + eq.getHeight() + 15, Ball.getLivePanel().getY());
	}

	/** Every shape ends above the panel's bottom edge, and no balloon starts left of its left edge. */
	private static void assertShapesInside(Diagram p) throws Exception {
		for (Object o : Gui.current().getShapeStack()) {
			SuperShape ss = (SuperShape) o;
			assertTrue(Gui.current() + ": " + ss + " below the panel's " + p.getHeight(),
					Math.max(ss.getBottomBound(), ss.getLowBound()) <= p.getHeight());
			for (Balloon b : ss instanceof BalloonShape ? ss.getBalloons() : new Balloon[0]) {
				assertTrue(Gui.current() + ": " + b + " left of the panel", b == null || b.getAbsLeft() >= 0);
			}
		}
	}

	/**
	 * Lines are checked with each balloon's own variable, whatever the shape's variable: a plain
	 * term in x or in t, right or wrong, typed in the Differentiation Wizard.
	 */
	@Test
	public void typedDerivativesAreCheckedInTheirOwnVariable() throws Exception {
		String[][] cases = {{"sqrt(x)", "1/(2 sqrt(x))", "NowTryDiffPlain"},
				{"sin(t)", "cos(t)", "NowTryDiffPlain"}, {"tan(t)", "sec(t)^2", "NowTryDiffPlain"},
				{"sqrt(x)", "1/sqrt(x)", "NearlyDiffPlain"}, {"sin(t)", "-cos(t)", "NearlyDiffPlain"}};
		for (String[] c : cases) {
			Gui.menu("File", "Differentiation Wizard");
			Gui.type(c[0]);
			Gui.type(c[1]);
			assertEquals(c[0] + " -> " + c[1], c[2], Gui.current().getClass().getSimpleName());
		}
	}

	/** Presses Forward while it is on, painting each step; returns the number of presses. */
	private static int forwardToEnd(String name) throws Exception {
		int n = 0;
		assertShapesInside(Ball.getLivePanel());
		while (Gui.enabled("Forward", 0)) {
			State before = Gui.current();
			Gui.press("Forward");
			assertTrue("Forward did nothing after " + before, Gui.current() != before);
			Gui.paint(name + (++n));
			assertTrue("no end", n < 40);
			assertShapesInside(Ball.getLivePanel());
		}
		return n;
	}

	/** A click on the panel, as the mouse gives it. */
	private static void click(final Diagram p) throws Exception {
		Gui.onEdt(new Runnable() {
			public void run() {
				Gui.press(p, 5, 5, 5, 5);
			}
		});
		Gui.paint("click");
	}

	/** Every line joining two filled balloons is valid. */
	private static void assertFilledLinksValid(State s) {
		for (Object o : s.getShapeStack()) {
			if (!(o instanceof BalloonShape)) continue;
			((BalloonShape) o).revalidate();
			for (Balloon b : ((BalloonShape) o).getBalloons()) {
				LineLink l = b == null ? null : b.getLineLink();
				if (l == null || b.isTextBlocked() || l.getPartner().isTextBlocked()) continue;
				assertEquals(s + ": line above " + l.getPartner().getText(), 1, l.isValid());
			}
		}
	}

	private static void assertPlusC(Balloon top) {
		assertTrue(top.getNextNod() instanceof LinkTextAdd);
		assertEquals("c", ((LinkText) top.getNextNod().getNextNod()).getText());
		assertFalse(top.isTextBlocked());
	}
}
