package bal;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The program starts as main starts it, on the welcome panel, and Forward runs the worked
 * example's first step.
 */
public class BallTest {

	@Test
	public void startsOnWelcomeAndForwardRunsTheExample() throws Exception {
		Gui.start();
		assertTrue(Gui.current() instanceof bal.diff.Welcome);
		Gui.press("Forward");
		assertTrue(Gui.current() instanceof bal.diff.egdiff.EgDiff);
	}
}
