/*
 * Saves a Differentiation Wizard panel to a temporary .bal file through the File menu's chooser,
 * opens it back, and checks that one panel is added and the state class is kept. It also checks
 * that the opened panel can go on to its end. Two more tests check that a file that is not a
 * diagram gives a message and adds no panel, and that the hint window shows the panel's
 * instructions. The menu entry is chosen later on the event thread, so the test thread stays free
 * to look for the chooser dialog and approve the file.
 */
package bal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Saving the live panel to a .bal file and opening it back; the hint window.
 */
public class OpenSaveTest {

	@Test
	public void savedDifferentiationOpensAndGoesOnToItsEnd() throws Exception {
		Gui.menu("File", "Differentiation Wizard");
		Gui.type("sin(x)");
		String midway = Gui.current().getClass().getSimpleName();
		File file = File.createTempFile("sinx", ".bal");
		file.deleteOnExit();
		choose("Save...", file);
		// The count is taken after saving, so opening must add exactly one panel.
		int panels = Ball.getPanelVector().size();

		choose("Open...", file);
		assertEquals(panels + 1, Ball.getPanelVector().size());
		assertEquals(midway, Gui.current().getClass().getSimpleName());
		Gui.paint("opened");
		Gui.type("cos(x)");
		// cos(x) is the derivative of sin(x), so the opened panel completes with the top line
		// valid.
		assertEquals("NowTryDiffPlain", Gui.current().getClass().getSimpleName());
		assertEquals(1, ((Balloon) Gui.current().getOpenShape().getTop()).getLineLink().isValid());
	}

	/** A constant keeps its text, in a plain or a product shape, and a chain shape opens and goes on. */
	@Test
	public void savedConstantsAndChainsOpenAgain() throws Exception {
		Gui.menu("File", "Differentiation Wizard");
		Gui.type("5");
		reopen();
		// After reopening, shape 2 still holds the constant 5 and its derivative 0.
		assertEquals("5", ((SuperShape) Gui.current().getShapeStack().get(2)).getBalloon(1).getText());
		assertEquals("0", ((SuperShape) Gui.current().getShapeStack().get(2)).getBalloon(0).getText());

		Gui.menu("File", "Differentiation Wizard");
		Gui.type("x sin(x)");
		Gui.type("5");
		reopen();
		assertEquals("5", ((SuperShape) Gui.current().getShapeStack().get(3)).getBalloon(0).getText());

		Gui.menu("File", "Differentiation Wizard");
		Gui.type("sin(x^2)");
		Gui.type("2x");
		String midway = Gui.current().getClass().getSimpleName();
		int panels = Ball.getPanelVector().size();
		reopen();
		assertEquals(panels + 1, Ball.getPanelVector().size());
		assertEquals(midway, Gui.current().getClass().getSimpleName());
	}

	@Test
	public void aFileThatIsNotADiagramGivesAMessage() throws Exception {
		File file = File.createTempFile("notes", ".bal");
		file.deleteOnExit();
		FileWriter w = new FileWriter(file);
		w.write("not a diagram");
		w.close();
		Gui.start();
		int panels = Ball.getPanelVector().size();
		choose("Open...", file);
		JOptionPane message = (JOptionPane) find(JOptionPane.class);
		// The message is found among the showing dialogs. Closing it clicks its first button, and
		// the panel count must not change.
		assertTrue(String.valueOf(message.getMessage()).contains("not a saved diagram"));
		close(message);
		assertEquals(panels, Ball.getPanelVector().size());
	}

	@Test
	public void hintShowsTheInstructionsOfTheState() throws Exception {
		Gui.menu("File", "Differentiation Wizard");
		Gui.type("x sin(x)");
		Gui.press("Hint");
		final String box = Ball.getLivePanel().attString;
		final TextBoxGen[] shown = new TextBoxGen[1];
		Gui.onEdt(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					if (w instanceof HintWindow && w.isShowing()) shown[0] = (TextBoxGen) ((HintWindow) w).getContentPane();
				}
			}
		});
		StringBuilder text = new StringBuilder();
		// Rebuilds the hint's text by walking its CharacterIterator from first() until DONE.
		for (char c = shown[0].para.first(); c != java.text.CharacterIterator.DONE; c = shown[0].para.next()) text.append(c);
		assertEquals(box, text.toString());
	}

	/** Saves the live panel and opens it back as a new one. */
	private static void reopen() throws Exception {
		File file = File.createTempFile("saved", ".bal");
		file.deleteOnExit();
		choose("Save...", file);
		choose("Open...", file);
	}

	/** Chooses the File menu entry, then the file in its chooser. */
	private static void choose(final String entry, File file) throws Exception {
		Gui.start();
		// Queued rather than called, so the test thread can go on to look for the chooser the menu
		// entry shows.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					Gui.menu("File", entry);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		final JFileChooser chooser = (JFileChooser) find(JFileChooser.class);
		final File f = file;
		Gui.onEdt(new Runnable() {
			public void run() {
				chooser.setSelectedFile(f);
				chooser.approveSelection();
			}
		});
		// The callers read results as soon as Gui.onEdt returns, so this empty pass lets the work
		// queued by approval run before choose returns.
		Gui.onEdt(new Runnable() {
			public void run() {
			}
		});
	}

	private static Component find(final Class type) throws Exception {
		final Component[] found = new Component[1];
		// Polls up to 200 times, 50 ms apart (about 10 s), and searches each showing JDialog.
		for (int i = 0; i < 200 && found[0] == null; i++) {
			Thread.sleep(50);
			Gui.onEdt(new Runnable() {
				public void run() {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing()) found[0] = find((Container) w, type);
					}
				}
			});
		}
		if (found[0] == null) throw new AssertionError("no " + type.getSimpleName() + " showing");
		return found[0];
	}

	private static Component find(Container c, Class type) {
		// Searches depth first and returns the first match in component order; the container
		// passed in is not itself tested.
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) return k;
			if (k instanceof Container) {
				Component f = find((Container) k, type);
				if (f != null) return f;
			}
		}
		return null;
	}

	private static void close(final JOptionPane pane) throws Exception {
		Gui.onEdt(new Runnable() {
			public void run() {
				// Clicks the first AbstractButton found under any child of the pane, which closes
				// the message.
				for (Component k : pane.getComponents()) {
					AbstractButton b = (AbstractButton) find((Container) k, AbstractButton.class);
					if (b != null) {
						b.doClick();
						return;
					}
				}
			}
		});
	}
}
