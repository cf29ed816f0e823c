package bal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/**
 * Drives the program's own window as a user would: starts it as main does, presses its
 * controls and menu entries, and types into its text field, all on the event thread.
 */
public class Gui {

	private static Ball frame;

	static Ball frame() {
		return frame;
	}

	/** Starts the program once, as main does, and waits for its window. */
	public static Ball start() throws Exception {
		if (frame == null) {
			Ball.main(new String[0]);
			while (frame == null) {
				onEdt(new Runnable() {
					public void run() {
						for (Frame f : Frame.getFrames()) {
							if (f instanceof Ball && f.isVisible()) frame = (Ball) f;
						}
					}
				});
			}
		}
		return frame;
	}

	public static void onEdt(Runnable r) throws Exception {
		if (SwingUtilities.isEventDispatchThread()) r.run();
		else SwingUtilities.invokeAndWait(r);
	}

	/** Presses the index'th enabled or disabled control labelled so. */
	public static void press(String label, int index) throws Exception {
		AbstractButton b = find(start().getContentPane(), label, index);
		if (b == null) throw new AssertionError("no control " + label);
		press(b);
	}

	public static void press(String label) throws Exception {
		press(label, 0);
	}

	/** Whether the index'th control labelled so is enabled. */
	public static boolean enabled(String label, int index) throws Exception {
		final AbstractButton b = find(start().getContentPane(), label, index);
		if (b == null) throw new AssertionError("no control " + label);
		final boolean[] on = new boolean[1];
		onEdt(new Runnable() {
			public void run() {
				on[0] = b.isEnabled();
			}
		});
		return on[0];
	}

	/** Chooses a menu entry, naming the menus on its path first. */
	public static void menu(String... path) throws Exception {
		Container c = start().getJMenuBar();
		for (int i = 0; i < path.length; i++) {
			AbstractButton item = find(c, path[i], 0);
			if (item == null) throw new AssertionError("no menu entry " + path[i]);
			c = item instanceof JMenu ? ((JMenu) item).getPopupMenu() : null;
			if (c == null) press(item);
		}
	}

	private static void press(final AbstractButton b) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/** Types the text into the field, which must be open to typing, and presses Enter. */
	public static void type(final String text) throws Exception {
		start();
		if (!Ball.getTextField().isEnabled()) throw new AssertionError("field disabled before " + text);
		onEdt(new Runnable() {
			public void run() {
				Ball.getTextField().setText(text);
				Ball.getTextField().postActionEvent();
			}
		});
	}

	/** Presses the mouse at (x1, y1) on the panel and releases it at (x2, y2). */
	public static void press(Diagram d, double x1, double y1, double x2, double y2) {
		d.dispatchEvent(new MouseEvent(d, MouseEvent.MOUSE_PRESSED, 0, 0, (int) x1, (int) y1, 1,
				false, MouseEvent.BUTTON1));
		d.dispatchEvent(new MouseEvent(d, MouseEvent.MOUSE_RELEASED, 0, 0, (int) x2, (int) y2, 1,
				false, MouseEvent.BUTTON1));
	}

	/** Drags on the live panel from p to (x, y). */
	public static void drag(final Point2D p, final double x, final double y) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				press(Ball.getLivePanel(), p.getX(), p.getY(), x, y);
			}
		});
		paint("drag");
	}

	/** A point inside the area. */
	public static Point2D in(Area a) {
		Rectangle2D r = a.getBounds2D();
		for (double y = r.getCenterY(); y < r.getMaxY(); y += 2) {
			for (double x = r.getMinX(); x < r.getMaxX(); x += 2) {
				if (a.contains(x, y)) return new Point2D.Double(x, y);
			}
		}
		throw new AssertionError("no point in " + r);
	}

	/** Presses a key bound on the window: F1 or F2. */
	public static void key(final String name) throws Exception {
		final Ball b = start();
		onEdt(new Runnable() {
			public void run() {
				b.getRootPane().getActionMap().get(name).actionPerformed(null);
			}
		});
	}

	/**
	 * Paints the whole window into an image, so that an exception while painting reaches the
	 * test; with -Dgui.shots=DIR the picture is also written there.
	 */
	public static void paint(final String name) throws Exception {
		final Ball b = start();
		onEdt(new Runnable() {
			public void run() {
				java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(
						b.getWidth(), b.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
				java.awt.Graphics2D g = img.createGraphics();
				b.getRootPane().paint(g);
				g.dispose();
				String dir = System.getProperty("gui.shots");
				if (dir != null) {
					try {
						javax.imageio.ImageIO.write(img, "png", new java.io.File(dir, name + ".png"));
					} catch (java.io.IOException e) {
						throw new RuntimeException(e);
					}
				}
			}
		});
	}

	public static State current() throws Exception {
		start();
		final State[] s = new State[1];
		onEdt(new Runnable() {
			public void run() {
				s[0] = Ball.getLivePanel().getCurrent();
			}
		});
		return s[0];
	}

	private static AbstractButton find(Container c, String label, int index) {
		int[] left = {index};
		return find(c, label, left);
	}

	private static AbstractButton find(Container c, String label, int[] left) {
		Component[] cs = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
		for (Component k : cs) {
			if (k instanceof AbstractButton && label.equals(((AbstractButton) k).getText())) {
				if (left[0]-- == 0) return (AbstractButton) k;
			}
			if (k instanceof Container) {
				AbstractButton b = find((Container) k, label, left);
				if (b != null) return b;
			}
		}
		return null;
	}
}
