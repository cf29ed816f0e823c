package bal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JPanel;

/**
 * a panel displaying a paragraph of text wrapped with
 * <code>LineBreakMeasurer</code> and <code>TextLayout</code>.
 *
 *@see Diagram
 */

public class TextBox extends JPanel {

	protected Diagram panel;
	protected transient int preferredWidth = 100;
	protected transient int preferredHeight = 100;
	protected transient Dimension size;
	protected transient int paraStart;
	protected transient int paraEnd;
	protected transient float attStringY = 60f;
	protected transient LineBreakMeasurer lineMeasurer;
	protected transient AttributedString att;
	protected transient AttributedCharacterIterator para;
	protected transient double horiz;// wrapping width of the text
	protected static final long serialVersionUID = 42L;
	private Color background;// for boxes
	private TextBox greenBox1, greenBox2, parent; // represent up to two
	// descriptions for
	// boxes ...

	/**
	 * no argument TextBox constructor contains no field initialisations
	 *
	 */
	public TextBox() {
	}

	/**
	 * a primary TextBox coloured WHITE
	 * @param p given {@link Diagram}
	 */
	public TextBox(Diagram p) {
		panel = p;
		setBackground(Color.WHITE);

	}// END TextBox(Diagram p)

	/**
	 * a green TextBox belonging to the given parent box and sharing its panel
	 *
	 */
	public TextBox(TextBox t) {
		super();
		parent = t;
		panel = t.getPanel();
		setBackground(Ball.green());
	}

	/**
	 * toString display.
	 */
	public String toString() {
		// Needs a panel; a box built with the no-argument constructor throws a
		// NullPointerException here.
		return "TextBox " + panel.getOpener();
	}// END toString()

	/**
	 * get TextBox ancestral panel
	 * @return this TextBox' {@link Diagram}
	 */
	public Diagram getPanel() {
		return panel;
	}// END getPanel()

	/**
	 * Set the value of attStringY i.e. top value of the text in the box
	 * @param f
	 */
	public void setAttStringY(float f) {
		attStringY = f;
	}// END setAttStringY(float f)

	/**
	 *
	 * get green box 1
	 */
	public TextBox getGreenBox1() {
		return greenBox1;
	}

	/**
	 *
	 * get green box 2
	 */
	public TextBox getGreenBox2() {
		return greenBox2;
	}

	/**
	 * ...<i>set</i> this {@code Background color}
	 */
	public void setBackground(Color bkg) {
		// The colour is kept in this field for paintStuff and is not passed on to JPanel.
		background = bkg;
	}

	/**
	 * set text area given {@link String} s and compute the preferred size
	 */
	public void setTextArea(String s) {
		// A null string changes nothing; text and sizes from the previous call stay in place.
		// paintStuff needs para, so at least one non-null call must come before the first paint.
		if (s != null) {
			// Wrapping width grows with the square root of the text length. For 100 characters it
			// is 5.26 * sqrt(600), about 128.8; Dimension.setSize rounds that up to 129, giving a
			// preferred width of 149.
			horiz = 5.26 * Math.sqrt(6 * s.length());
			att = new AttributedString(s, Ball.getMap());

			para = att.getIterator();

			paraStart = para.getBeginIndex();
			paraEnd = para.getEndIndex();

			// This pass only measures. It steps through the lines as paintStuff will but draws
			// nothing, to find how tall the text is.
			LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(para,
					Ball.getFRC());

			// getSize returns a copy, so resizing it below does not resize the panel.
			size = getSize();

			size.setSize(horiz, 1000d);
			float wrappingWidth = size.width;

			float margin = 10f;

			this.attStringY = getPanel().getCurrent().getBoxAttY();

			float drawPosY = attStringY;
			lineMeasurer.setPosition(paraStart);
			while (lineMeasurer.getPosition() < paraEnd) {
			// layout each line of text
			Ball.setG2FontF();
				TextLayout layout = lineMeasurer.nextLayout(wrappingWidth);

				// move down to the baseline of this line
				drawPosY += layout.getAscent();

				// Increment y position by the line's descent
				// and the line height defined in the
				// TextLayout. This is where the next line
				// in the paragraph would be placed.

				drawPosY += layout.getDescent() + layout.getLeading();

			} // end of while loop for rows of text

			int bottomY = (int) drawPosY;

			preferredWidth = size.width + 20;
			// Height is the text height plus 20. For example, attStringY 60 and three lines of 15
			// end at 105, and 105 - (60 - 20) gives 65.
			preferredHeight = bottomY - (int) (attStringY - 20f);
			setPreferredSize(new Dimension(preferredWidth, preferredHeight));

		}// END if s !=null

	} // END setTextArea(String s)

	/**
	 * sets the text and the bounds of the first green text box.
	 */
	public void setGreenBox1(String s) {
		setTextArea(s);
		setBounds(getPanel().getX() + (int) getPanel().getCurrent().getBoxLeft(),
					getPanel().getY() + (int) getPanel().getCurrent().getBoxAttY(),
					preferredWidth, preferredHeight);
	} // END setGreenBox1(String s)

	/**
	 *
	 * sets the text and the bounds of the second green box, placed to the
	 * right of box t and aligned to its bottom.
	 */
	public void setGreenBox2(String s, TextBox t) {

		setTextArea(s);
		// The second box overlaps box t by 5 on the left, and its bottom sits 20 below t's bottom.
		setBounds(t.getX() + t.getWidth() - 5, t.getY() + t.getHeight()
				- preferredHeight + 20, preferredWidth, preferredHeight);

		int right = (int) getLocation().getX() + getWidth();
		int bottom = (int) getLocation().getY() + getHeight();

		// The panel's totals only ever grow; a smaller box leaves them as they were.
		panel.setTotalRight((int) Math.max(panel.getTotalRight(), right));
		panel.setTotalBottom((int) Math.max(panel.getTotalBottom(), bottom));

	} // setGreenBox2

	/**
	 * sets the text and places this box to the right of box t
	 */
	public void setBoxSecond(String s, TextBox t) {
		setTextArea(s);
		setBounds(t.getX() + t.getWidth() - 5, t.getY() + 20, preferredWidth,
				preferredHeight);
		int right = (int) getLocation().getX() + getWidth();
		int bottom = (int) getLocation().getY() + getHeight();

		panel.setTotalRight((int) Math.max(panel.getTotalRight(), right));
		panel.setTotalBottom((int) Math.max(panel.getTotalBottom(), bottom));

	}

	/**
	 * set Documentation Box text and bounds from the current state's box position
	 */
	public void setBox(String s) {
		setTextArea(s); // sets preferredWidth & Height
		setBounds(panel.getX() + (int) panel.getCurrent().getBoxLeft(),
				panel.getY() + (int) panel.getCurrent().getBoxAttY(),
				preferredWidth, preferredHeight);

		// These totals are in state coordinates, without the panel's own x and y that setBounds
		// adds above.
		int right = (int) panel.getCurrent().getBoxLeft() + getWidth();
		int bottom = (int) panel.getCurrent().getBoxAttY() + getHeight();

		panel.setTotalRight((int) Math.max(panel.getTotalRight(), right));
		panel.setTotalBottom((int) Math.max(panel.getTotalBottom(), bottom));

	} // END setBox(String s)

	/**
	 * paint the box background and border, then the text from layout;
	 * use: TextBox.paintComponent()
	 */
	public void paintStuff(Graphics g) {

		Graphics2D g2 = (Graphics2D) g;
		// Paint the background of the panel.
		if (panel == Ball.getLivePanel()) {
			g2.setColor(background);
		} else
			g2.setColor(Ball.grey());
		g2.fillRect(0, 0, getWidth(), getHeight());
		// Draw a rectangular border around the text.
		g2.setColor(Color.BLACK);
		// Width and height minus 1 keep the border inside the component.
		g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);

		paraStart = para.getBeginIndex();
		paraEnd = para.getEndIndex();

		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(para,
				Ball.getFRC());

		size = getSize();

		// Wraps at width minus 20, which for a box given preferredWidth equals the width measured
		// in setTextArea, so lines break the same way. That leaves 10 of margin on each side.
		float wrappingWidth = size.width - 20.f;
		float drawPosY = 10f;

		lineMeasurer.setPosition(paraStart);
		while (lineMeasurer.getPosition() < paraEnd) {

			// layout each line of text
			Ball.setG2FontF();
			TextLayout layout = lineMeasurer.nextLayout(wrappingWidth);

			// move down to the baseline of this line
			drawPosY += layout.getAscent();

			// Render the TextLayout; 10 is the left edge, drawPosY is
			// the baseline.
			layout.draw(g2, 10f, drawPosY);

			// Increment y position by the line's descent
			// and the line height defined in the
			// TextLayout. This is where we'll draw the next line
			// in the paragraph, if one exists.
			drawPosY += layout.getDescent() + layout.getLeading();
		}

	} // END paintStuff(Graphics g)

	/**
	 * override JComponent.paintComponent(Graphics) to paint the box
	 */
	public void paintComponent(Graphics g) {
		revalidate();
		super.paintComponent(g);
		paintStuff(g);
		if (greenBox1 != null && greenBox1.isVisible() == true) {
		}
	} // END paintComponent(Graphics g)

} // END class TextBox
