/*
 * Drives the Equation Wizard, the free-form editor reached by leaving a wizard's trail, and the
 * table of standard pairs. Each test acts through Gui with typed words, F1 presses, control
 * presses and clicks at panel coordinates, then reads the live state's class, focus and shape
 * stack. The private helpers turn objects into click points and look up shapes on the current
 * state's stack. They read whatever state is live when called, so each must run after the action
 * whose result it inspects.
 */
package bal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.util.Stack;

import org.junit.Test;

import bal.diff.LeaveDiffTrail;
import bal.diff.NowTryDiffPlain;
import bal.diff.OneDiffPlain;
import bal.eq.LeaveEqTrail;
import bal.eq.WelcomeEq;

/**
 * The Equation Wizard, free-form work after a wizard's trail is left, free text inside a wizard,
 * navigation between states and panels, and the table of standard derivatives and integrals.
 */
public class EquationFreeFormTest {

	@Test
	public void equationWizardShowsItsTemplateAndLeavesTheTrail() throws Exception {
		Gui.menu("File", "Equation Wizard");
		State s = Gui.current();
		assertTrue(s instanceof WelcomeEq);
		assertTrue(s.getMainLabelShape() != null);
		assertEquals("dy/dx", s.getOpenShape().getBalloon(2).getText());
		assertEquals("g(x)", s.getOurShape().getBalloon(0).getText());
		Gui.type("x^2 + y");
		assertTrue(Gui.current() instanceof LeaveEqTrail);
		assertNull(Gui.current().getFocussedObject());
		// nothing is highlighted: the next input goes free-form, and the pending product request
		// then puts a product shape where the user clicks
		Gui.press("product");
		// The same point is clicked twice. The first click takes the state from the trail to a
		// plain FreeState, and the second uses the pending request to put the product shape there.
		click(500, 60);
		State free = Gui.current();
		assertEquals(FreeState.class, free.getClass());
		assertNull(free.getMainLabelShape());
		click(500, 60);
		assertTrue(Gui.current() instanceof ProdState);
		assertTrue(top() instanceof ProdShape);
		// The click was at x 500 and the left bound is 433, so the shape sits 67 to the left of
		// the click; the plain-shape drag test below matches this offset.
		assertEquals(433f, ((ProdShape) top()).getLeftBound(), 0f);
		Gui.paint("eq-free");
	}

	@Test
	public void leavingEitherTrailWithNothingHighlightedGoesFreeForm() throws Exception {
		Gui.menu("File", "Differentiation Wizard");
		Gui.type("sin(x)");
		assertTrue(Gui.current() instanceof OneDiffPlain);
		// A click on an empty spot clears the focus before the product request is queued.
		click(560, 350);
		assertNull(Gui.current().getFocussedObject());
		Gui.press("product");
		click(560, 350);
		// Leaving the differentiation trail this way gives LeaveDiffTrail, not a free-form state;
		// only the insert that follows reaches FreeState.
		assertTrue(Gui.current() instanceof LeaveDiffTrail);
		Gui.press("insert");
		assertEquals(FreeState.class, Gui.current().getClass());
		assertNull(Gui.current().getMainLabelShape());

		Gui.menu("File", "Equation Wizard");
		Gui.type("y");
		Gui.press("insert");
		assertEquals(FreeState.class, Gui.current().getClass());
	}

	@Test
	public void tabGoesRoundPastTheMainLineAndLeavingTheTrailOnItGoesFreeForm() throws Exception {
		Gui.menu("File", "Equation Wizard");
		// With g(x) focused, the two entries give a PlainState instead of leaving the trail.
		clickOn(Gui.current().getOurShape().getBalloon(0));
		Gui.type("y");
		Gui.type("y");
		assertTrue(Gui.current() instanceof PlainState);
		// from g(x) past its '=', its line and the gap after its shape
		for (int i = 0; i < 4; i++) Gui.key("F1");
		State s = Gui.current();
		assertEquals(FreeState.class, s.getClass());
		assertSame(s.getMainLineShape().getFirstFocus(), s.getFocussedObject());
		Gui.paint("main-line");
		// Thirteen more presses come all the way round to g(x), so the tab order is a cycle that
		// includes the main line.
		for (int i = 0; i < 13; i++) Gui.key("F1");
		assertEquals("g(x)", ((Balloon) Gui.current().getFocussedObject()).getText());

		Gui.menu("File", "Equation Wizard");
		// One F1 in the fresh wizard moves the focus, and that entry leaves the trail; the next
		// entry lands on the main line in FreeState.
		Gui.key("F1");
		Gui.type("y");
		assertTrue(Gui.current() instanceof LeaveEqTrail);
		Gui.type("x^2");
		s = Gui.current();
		assertEquals(FreeState.class, s.getClass());
		assertNull(s.getMainLabelShape());
		assertSame(s.getMainLineShape().getFirstFocus(), s.getFocussedObject());
		// the line takes no input
		Gui.type("x^2");
		assertSame(s, Gui.current());
	}

	@Test
	public void aTextAddedInThePlainFreeFormStateTakesTyping() throws Exception {
		goFreeForm();
		// The class is compared exactly, so a subclass of FreeState would fail where instanceof
		// would pass.
		Gui.press("text");
		click(450, 200);
		assertEquals(FreeState.class, Gui.current().getClass());
		Gui.type("+ c");
		assertEquals("+ c", textOf((TextShape) last(TextShape.class)));
		Gui.paint("free-text");
	}

	@Test
	public void freeFormShapesTextsMapsDragsJoinsAndBreaks() throws Exception {
		goFreeForm();
		Gui.press("plain");
		click(500, 40);
		assertTrue(Gui.current() instanceof PlainState);
		// plain(3) is the shape just placed, and each click on its top or bottom balloon focuses
		// that balloon before typing.
		clickOn(plain(3).getTop());
		Gui.type("sin(x)");
		clickOn(plain(3).getBottom());
		Gui.type("cos(x)");
		assertEquals("sin(x)", plain(3).getTop().getText());
		assertEquals("cos(x)", plain(3).getBottom().getText());
		clickOn(plain(3).getTop().getLineLink());
		Gui.paint("free-line");
		// Clicking the line link colours it, and 1 is the value a line that checks out gives.
		assertEquals(1, plain(3).getTop().getLineLink().isValid());

		Gui.press("chain");
		click(1100, 40);
		assertTrue(Gui.current() instanceof ChainState);
		assertTrue(top() instanceof ChainShape);
		Gui.press("map link");
		click(450, 300);
		assertTrue(Gui.current() instanceof MapState);
		assertTrue(top() instanceof MapShape);
		// Typing straight after placing the map shape fills its focused link text with no click
		// needed.
		Gui.type("u");
		assertEquals("u", ((LinkText) Gui.current().getFocussedObject()).getText());
		Gui.press("text");
		click(450, 200);
		assertTrue(Gui.current().getFocussedObject() instanceof LinkTextBlank);
		Gui.type("+ c");
		assertEquals("+ c", textOf((TextShape) last(TextShape.class)));

		// drag one plain shape, put a second beside it, join them and break them apart again
		Point2D p = at(plain(3).getBottom());
		// The plain shape was placed at x 500, so its left bound was 433. A drag of 60 to the
		// right gives 493, and the 10 pixels down leave the left bound alone.
		Gui.drag(p, p.getX() + 60, p.getY() + 10);
		assertEquals(493f, plain(3).getLeftBound(), 0f);
		Gui.press("plain");
		click(700, 40);
		clickOn(((PlainShape) last(PlainShape.class)).getTop());
		p = at(((PlainShape) last(PlainShape.class)).getTop());
		// The second shape, placed at x 700, sits at 633 by the same offset, and dragging it 60
		// left gives 573. After that drag, Reset is enabled.
		Gui.drag(p, p.getX() - 60, p.getY());
		assertEquals(573f, ((PlainShape) last(PlainShape.class)).getLeftBound(), 0f);
		assertTrue(Gui.enabled("Reset", 0));
		Gui.press("Reset");
		// Reset joins the pair, making the first shape the second one's pre-shape. Break then
		// clears the link on both sides.
		assertSame(plain(3), ((PlainShape) last(PlainShape.class)).getPreShape());
		assertTrue(Gui.enabled("Break", 0));
		Gui.press("Break");
		assertNull(((PlainShape) last(PlainShape.class)).getPreShape());
		assertNull(plain(3).getNextShape());
		Gui.paint("free-edits");
	}

	/**
	 * A bracket alone at a map arrow's out end is highlighted by the mouse, and one joined to its
	 * own arrow breaks away again.
	 */
	@Test
	public void bracketsOnAMapArrow() throws Exception {
		goFreeForm();
		Gui.press("map link");
		click(450, 300);
		clickIn(arrow().getRightMouseArea());
		Gui.press("insert");
		// Subtracting the arrow's area leaves only the part of the bracket outside the arrow, so
		// the click cannot land on the arrow itself.
		Area a = ((Bracket) arrow().getNextOut()).getMouseArea();
		a.subtract(arrow().getMouseArea());
		clickIn(a);
		assertSame(arrow().getNextOut(), Gui.current().getFocussedObject());

		clickIn(arrow().getLeftMouseArea());
		Gui.press("insert");
		// The in end's area is wrapped in a new Area, so subtract acts on that new object rather
		// than on the one the bracket returned.
		a = new Area(((Bracket) arrow().getNextIn()).getMainMouseArea());
		a.subtract(arrow().getMouseArea());
		clickIn(a);
		assertSame(arrow().getNextIn(), Gui.current().getFocussedObject());
		// Reset joins the bracket to its own arrow, which is read back through the bracket's out
		// link. After Break the arrow's in end still holds a Bracket.
		Gui.press("Reset");
		assertSame(arrow(), ((Bracket) arrow().getNextIn()).getNextOut());
		Gui.press("Break");
		assertTrue(arrow().getNextIn() instanceof Bracket);
	}

	@Test
	public void typedWordsDeleteInsertTabAndFlip() throws Exception {
		goFreeForm();
		Gui.press("plain");
		click(500, 40);
		clickOn(plain(3).getBottom());
		Gui.type("x^2");
		// The word ins inserts a blank link text and focuses it, and the next entry fills it with
		// 3.
		Gui.type("ins");
		assertTrue(Gui.current().getFocussedObject() instanceof LinkTextBlank);
		Gui.type("3");
		assertEquals("3", ((LinkText) Gui.current().getFocussedObject()).getText());
		// backtab and tab each move the focus one step between the bottom balloon and the inserted
		// text.
		Gui.type("backtab");
		assertSame(plain(3).getBottom(), Gui.current().getFocussedObject());
		Gui.type("tab");
		assertTrue(Gui.current().getFocussedObject() instanceof LinkText);
		Gui.type("backtab");
		// del on the bottom balloon leaves it text-blocked rather than removing it.
		Gui.type("del");
		assertTrue(plain(3).getBottom().isTextBlocked());

		Gui.press("map link");
		click(450, 300);
		MapShape m = (MapShape) top();
		// flip is compared with the value read before it, so the assert holds whichever way the
		// map shape started.
		Gui.type("flip");
		assertEquals(!m.isUpper(), ((MapShape) top()).isUpper());

		Gui.press("text");
		click(450, 200);
		Gui.type("+ c");
		assertEquals("+ c", textOf((TextShape) last(TextShape.class)));
		// After del the text shape keeps a blank link text, and textOf reads its word as the
		// string null.
		Gui.type("del");
		assertTrue(Gui.current().getFocussedObject() instanceof LinkTextBlank);
		assertEquals("null", textOf((TextShape) last(TextShape.class)));
	}

	@Test
	public void zoomCycleSwitchAndInvertOnChainAndProductShapes() throws Exception {
		goFreeForm();
		Gui.press("chain");
		click(500, 40);
		clickOn(((ChainShape) top()).getBalloon(3));
		// Zooming sin(cos(x^2)) shows cos(x^2) in balloon 4, and the second Cycle control goes one
		// level deeper to x^2.
		Gui.type("sin(cos(x^2))");
		Gui.press("Zoom");
		ChainShape c = (ChainShape) top();
		assertTrue(c.getBalloon(3).isZoomedIn());
		assertEquals("cos(x^2)", c.getBalloon(4).getText());
		Gui.press("Cycle", 1);
		assertEquals("x^2", ((ChainShape) top()).getBalloon(4).getText());
		Gui.press("Switch", 1);
		// Switch steps dashClick round four values, so 3 wraps to 0 by the modulo.
		assertEquals((c.getDashClick() + 1) % 4, ((ChainShape) top()).getDashClick());
		Gui.press("Invert");
		// With x^2 in the zoomed balloon, Invert gives x = u^(1/2). For sin(x^2 + x) it gives the
		// fixed no-inverse words instead.
		assertEquals("x = u^(1/2)", textOf((TextShape) top()));

		Gui.press("chain");
		click(900, 40);
		clickOn(((ChainShape) top()).getBalloon(3));
		Gui.type("sin(x^2 + x)");
		Gui.press("Zoom");
		Gui.press("Invert");
		assertEquals("x = Sorry, no inverse available", textOf((TextShape) top()));

		Gui.press("product");
		click(1250, 40);
		ProdShape pr = (ProdShape) top();
		clickOn(pr.getBalloon(0));
		// The three factors are split into two sub-balloons, x*sin(x) and cos(x), and the first
		// Cycle control then swaps them.
		Gui.type("x sin(x) cos(x)");
		Gui.press("Zoom");
		pr = (ProdShape) top();
		assertTrue(pr.getBalloon(0).isZoomedIn());
		String parts = pr.getBalloon(0).getSubBalloon(0).getText() + " | " + pr.getBalloon(0).getSubBalloon(1).getText();
		assertEquals("x*sin(x) | cos(x)", parts);
		Gui.press("Cycle", 0);
		pr = (ProdShape) top();
		assertEquals("cos(x) | x*sin(x)", pr.getBalloon(0).getSubBalloon(0).getText() + " | "
				+ pr.getBalloon(0).getSubBalloon(1).getText());
		// The home is read first because the assert expects 1 - home, so a home of 0 becomes 1 and
		// a home of 1 becomes 0.
		int home = pr.getZoomHome();
		Gui.press("Switch", 0);
		assertEquals(1 - home, ((ProdShape) top()).getZoomHome());
		Gui.paint("zoom-invert");
	}

	@Test
	public void freeTextInsideAWizardKeepsTheTrail() throws Exception {
		Gui.menu("File", "Differentiation Wizard");
		Gui.type("sin(x)");
		State wizard = Gui.current();
		assertTrue(wizard instanceof OneDiffPlain);
		Gui.press("text");
		// A text placed inside a wizard keeps the class exactly OneDiffPlain and keeps the main
		// label, so the trail is not left.
		click(450, 60);
		assertEquals(OneDiffPlain.class, Gui.current().getClass());
		assertTrue(top() instanceof TextShape);
		Gui.type("+ c");
		assertEquals(OneDiffPlain.class, Gui.current().getClass());
		assertEquals("+ c", textOf((TextShape) top()));
		assertTrue(Gui.current().getMainLabelShape() != null);
		// The wizard still advances afterwards, and the added text shape stays on the stack.
		clickOn(((PlainShape) Gui.current().getOpenShape()).getBottom());
		Gui.type("cos(x)");
		assertTrue(Gui.current() instanceof NowTryDiffPlain);
		assertTrue(last(TextShape.class) != null);
		Gui.paint("wizard-text");
	}

	@Test
	public void backForwardFastReStartAndPanelsTakingTurnsLive() throws Exception {
		Gui.menu("File", "Equation Wizard");
		final Diagram eq = Ball.getLivePanel();
		Gui.type("y");
		Gui.press("insert");
		Gui.press("plain");
		click(500, 40);
		// furthest is kept so Fast can be shown to return the very same state object.
		State furthest = Gui.current();
		assertTrue(furthest instanceof PlainState);
		Gui.press("Back");
		assertEquals(FreeState.class, Gui.current().getClass());
		// Two presses of Back retrace the click and the insert, and Forward then redoes one step.
		Gui.press("Back");
		assertTrue(Gui.current() instanceof LeaveEqTrail);
		Gui.press("Forward");
		assertEquals(FreeState.class, Gui.current().getClass());
		Gui.press("Fast");
		assertSame(furthest, Gui.current());
		Gui.press("ReStart");
		assertTrue(Gui.current() instanceof WelcomeEq);
		// After ReStart there is nothing to go back to, while Forward stays enabled.
		assertFalse(Gui.enabled("Back", 0));
		assertTrue(Gui.enabled("Forward", 0));

		// The i control opens the table on a second panel placed 15 pixels below the equation
		// panel, and product stays off while the table is live.
		Gui.press("i");
		Diagram table = Ball.getLivePanel();
		assertTrue(table != eq);
		assertEquals(eq.getY() + eq.getHeight() + 15, table.getY());
		assertFalse(Gui.enabled("product", 0));
		// Gui.press on a panel dispatches its events directly, so onEdt runs it on the event
		// thread. The press makes the equation panel live again with its state unchanged.
		Gui.onEdt(new Runnable() {
			public void run() {
				Gui.press(eq, 20, 300, 20, 300);
			}
		});
		assertSame(eq, Ball.getLivePanel());
		assertTrue(Gui.current() instanceof WelcomeEq);
		assertTrue(Gui.enabled("Forward", 0));
		assertTrue(Gui.enabled("plain", 0));
		Gui.paint("panels");
	}

	@Test
	public void tableOfStandardDerivativesAndIntegrals() throws Exception {
		Gui.menu("File", "Equation Wizard");
		Gui.press("i");
		State t = Gui.current();
		assertTrue(t instanceof TableState);
		assertTrue(Ball.getLivePanel() instanceof FreePanel);
		// every pair checks out but "constant", which is read as a variable
		String valid = "";
		int pairs = 0;
		// Of the 18 pairs, 17 revalidate, and each valid pair's top text is added with a trailing
		// space, so the expected string ends in a space.
		for (Object o : t.getShapeStack()) {
			if (o instanceof PlainShape) {
				pairs++;
				if (((PlainShape) o).revalidate()) valid += ((PlainShape) o).getTop().getText() + " ";
			}
		}
		assertEquals(18, pairs);
		assertEquals("x^n x^(1+n)/(1+n) e^x ln(x) sin(x) -cos(x) ln(sec(x)) ln(tan((1/2)*x)) "
				+ "ln(sec(x)+tan(x)) ln(sin(x)) tan(x) cosec(x) sec(x) cot(x) asin(x/a) acos(x) "
				+ "(1/a)*atan(x/a) ", valid);
		// Index 7 holds the sin(x) pair. Reading it again after the click gives the same line
		// link, so the click kept the table's shapes.
		PlainShape sin = (PlainShape) t.getShapeStack().get(7);
		assertEquals("sin(x)", sin.getTop().getText());
		clickOn(sin.getTop().getLineLink());
		LineLink line = (LineLink) Gui.current().getFocussedObject();
		assertSame(plain(7).getTop().getLineLink(), line);
		Gui.paint("table");
		assertEquals(1, line.isValid());
		clickOn(plain(3).getTop());
		assertSame(plain(3).getTop(), Gui.current().getFocussedObject());
	}

	/* helpers */

	private static void goFreeForm() throws Exception {
		Gui.menu("File", "Equation Wizard");
		Gui.type("y");
		Gui.press("insert");
	}

	private static Object top() throws Exception {
		// peek returns the newest shape and throws EmptyStackException on an empty stack.
		return Gui.current().getShapeStack().peek();
	}

	private static Object top(int i) throws Exception {
		return Gui.current().getShapeStack().get(i);
	}

	/** The last shape of the kind; map shapes are copied after all others. */
	private static Object last(Class kind) throws Exception {
		// The scan runs from the top of the stack down, so the newest matching shape is returned,
		// and null is returned when none matches.
		Stack s = Gui.current().getShapeStack();
		for (int i = s.size() - 1; i >= 0; i--) {
			if (kind.isInstance(s.get(i))) return s.get(i);
		}
		return null;
	}

	private static PlainShape plain(int i) throws Exception {
		return (PlainShape) top(i);
	}

	private static String textOf(TextShape t) {
		StringBuilder b = new StringBuilder();
		Stack s = t.getTextStack();
		for (int i = 0; i < s.size(); i++) {
			// The first word gets no leading space, so a single word comes back unchanged.
			b.append(i == 0 ? "" : " ").append(((LinkText) s.get(i)).getText());
		}
		return b.toString();
	}

	private static void click(double x, double y) throws Exception {
		// A drag that ends where it starts acts as a click, and Gui.drag repaints afterwards.
		Gui.drag(new Point2D.Double(x, y), x, y);
	}

	private static void clickOn(Object o) throws Exception {
		Point2D p = at(o);
		click(p.getX(), p.getY());
	}

	private static MapArrow arrow() throws Exception {
		// This works only while the top of the stack is a map shape; otherwise the cast fails.
		return ((MapShape) top()).getMapArrow();
	}

	private static void clickIn(Area a) throws Exception {
		Point2D p = Gui.in(a);
		click(p.getX(), p.getY());
	}

	/** A point inside the mouse area of a balloon, link or text. */
	private static Point2D at(Object o) {
		// Anything that is neither a Balloon nor a LinkText is cast to Link, so any other object
		// throws ClassCastException.
		return Gui.in(o instanceof Balloon ? ((Balloon) o).getMouseArea()
				: o instanceof LinkText ? ((LinkText) o).getMouseArea() : ((Link) o).getMouseArea());
	}
}
