package bal;

import bal.diff.DiffPanel;
import bal.diff.TryDiff2XCubed;
import bal.diff.TryDiff3XFour;
import bal.diff.TryDiffXSinX;
import bal.diff.TryDiffXSqrd;
import bal.diff.egdiff.EgDiff;
import bal.eq.EquationPanel;
import bal.eq.egeq.EgEqu;
import bal.inte.TryBal1Over;
import bal.inte.TryBal1OverSqrt;
import bal.inte.TryBalXCosX;
import bal.inte.TryBalXOverSqrt;
import bal.inte.TryBalXSqrdCosX;
import bal.inte.TryBalXTimesPow7;
import bal.inte.WelcomeInt;
import bal.inte.eg1over.Eg1Over;
import bal.inte.egxcosx.EgXcosX;
import bal.inte.egxover.EgXOverSqrt;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.lsmp.djep.djep.DJep;
import org.lsmp.djep.djep.diffRules.MacroFunctionDiffRules;
import org.lsmp.djep.xjep.MacroFunction;
import org.nfunk.jep.ASTConstant;
import org.nfunk.jep.ASTFunNode;
import org.nfunk.jep.ASTVarNode;
import org.nfunk.jep.Node;
import org.nfunk.jep.ParseException;
import org.nfunk.jep.ParserTreeConstants;
import org.nfunk.jep.Variable;

/**
 * The main window. It holds the controls, the text field and the back panel on which the
 * diagrams are stacked, and the one parser that every balloon shares. Every member the states
 * use is static: there is one window and one live panel at a time.
 */
public class Ball extends JFrame implements ActionListener {

	protected static final long serialVersionUID = 42L;

	/* the parser, and the last expression typed into the text field */

	private static MyJep j;

	private static Node inputNode;

	private static boolean expressionOk;

	/** Operator prototypes; only their toString() is compared. */
	public static Node addNode, subNode, mulNode, divNode, powNode;

	/** Old form of setTextEnabled(true), still set by a few diff states. */
	public static boolean textEnabled;

	/* fonts, colours and strokes */

	private static Font f = new Font("Serif", Font.PLAIN, 16),
			fa = new Font("Serif", Font.PLAIN, 18),
			ff = new Font("Serif", Font.PLAIN, 16);

	private static FontRenderContext frc = new FontRenderContext(null, true, false);

	private static Hashtable map = new Hashtable();

	public static Color focusBack = new Color(1.0f, 0.93f, 0f),
			dullback = new Color(228, 228, 228),
			yellback = new Color(255, 255, 215);

	private static Color green = new Color(205, 255, 205),
			grey = new Color(210, 210, 210),
			orange = new Color(255, 210, 160);

	public static Stroke stroke = new BasicStroke(1f),
			dashed = new BasicStroke(1f, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_MITER, 10f, new float[] {5f, 5f}, 0f);

	/* the controls, which the states enable */

	private static JTextField textField = new JTextField(60);

	private static JButton forward = new JButton("Forward"),
			back = new JButton("Back"),
			reStart = new JButton("ReStart"),
			fast = new JButton("Fast"),
			zoom = new JButton("Zoom"),
			cycle = new JButton("Cycle"),
			swotch = new JButton("Switch"),
			cycleChain = new JButton("Cycle"),
			swotchChain = new JButton("Switch"),
			invert = new JButton("Invert"),
			prodShape = new JButton("product"),
			chainShape = new JButton("chain"),
			plainShape = new JButton("plain"),
			bigText = new JButton("text"),
			mapLink = new JButton("map link"),
			reset = new JButton("Reset"),
			breakButt = new JButton("Break"),
			insert = new JButton("insert"),
			table = new JButton("i"),
			open = new JButton("Open"),
			print = new JButton("Print"),
			hint = new JButton("Hint"),
			yes = new JButton("yes"),
			no = new JButton("no");

	/* the panels */

	private static Diagram livePanel;

	private static Vector panelVector = new Vector();

	private static Background backPanel = new Background();

	private static JScrollPane scrollPane = new JScrollPane(backPanel);

	private static HintWindow hintWindow;

	private static JFileChooser chooser;

	static {
		map.put(TextAttribute.FONT, new Font("Serif", Font.PLAIN, 14));

		j = new MyJep();
		j.addStandardFunctions();
		j.addStandardConstants();
		j.setImplicitMul(true);
		j.setAllowUndeclared(true);
		j.addStandardDiffRules();
		// whole numbers print without ".0"
		j.getPrintVisitor().setNumberFormat(new DecimalFormat("0.##########"));
		addMacro("sec", "1/cos(x)");
		addMacro("cosec", "1/sin(x)");
		addMacro("cot", "cos(x)/sin(x)");
		try {
			addNode = j.parse("x+x");
			subNode = j.parse("x-x");
			mulNode = j.parse("x*x");
			divNode = j.parse("x/x");
			powNode = j.parse("x^x");
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void addMacro(String name, String body) {
		try {
			MacroFunction mf = new MacroFunction(name, 1, body, j);
			j.addFunction(name, mf);
			j.addDiffRule(new MacroFunctionDiffRules(j, mf));
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new Ball().setVisible(true);
			}
		});
	}

	/**
	 * Builds the window and opens it on the welcome panel.
	 */
	public Ball() {
		super("Balloon Calculus");
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		JPanel buttons = new JPanel(new GridLayout(3, 1));
		JPanel row1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 2));
		JPanel row2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 2));
		JPanel row3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 2));
		buttons.add(row1);
		buttons.add(row2);
		buttons.add(row3);
		AbstractButton[] first = {open, print, hint, table, back, forward, fast, reStart,
				insert, reset, breakButt};
		AbstractButton[] second = {zoom, cycle, swotch, cycleChain, swotchChain, invert,
				prodShape, chainShape, plainShape, bigText, mapLink};
		for (int i = 0; i < first.length; i++) {
			row1.add(first[i]);
		}
		for (int i = 0; i < second.length; i++) {
			row2.add(second[i]);
		}
		row3.add(textField);
		forward.setMnemonic(KeyEvent.VK_A);
		chainShape.setMnemonic(KeyEvent.VK_C);
		swotchChain.setMnemonic(KeyEvent.VK_I);
		table.setMnemonic(KeyEvent.VK_T);
		swotchChain.setToolTipText("switch on a chain shape");
		cycleChain.setToolTipText("cycle on a chain shape");
		table.setToolTipText("table of standard derivatives and integrals");
		yes.setActionCommand("yesAction");
		no.setActionCommand("noAction");
		AbstractButton[] all = {open, print, hint, table, back, forward, fast, reStart, zoom,
				cycle, swotch, cycleChain, swotchChain, invert, prodShape, chainShape,
				plainShape, bigText, mapLink, reset, breakButt, insert, yes, no};
		for (int i = 0; i < all.length; i++) {
			all[i].addActionListener(this);
			all[i].setFocusable(all[i] == yes | all[i] == no);
		}
		textField.addActionListener(this);
		// F1 and F2 move the highlight, as typing "tab" and "backtab" do
		bindKey("F1", Diagram.TAB);
		bindKey("F2", Diagram.BACKTAB);

		backPanel.setLayout(null);
		backPanel.add(yes);
		backPanel.add(no);
		scrollPane.getVerticalScrollBar().setUnitIncrement(20);

		getContentPane().add(buttons, BorderLayout.NORTH);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		setJMenuBar(makeMenuBar());
		setSize(new Dimension(1000, 750));

		addPanel(new DiffPanel(true));
	}

	private void bindKey(String key, final int code) {
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(key), key);
		getRootPane().getActionMap().put(key, new javax.swing.AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				livePanel.getCurrent().receive(code);
				repaintAll();
			}
		});
	}

	private JMenuBar makeMenuBar() {
		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu("File");
		file.add(menuItem("Differentiation Wizard", null, false));
		file.add(menuItem("Differentiation example", EgDiff.class, false));
		file.addSeparator();
		file.add(menuItem("Integration Wizard", WelcomeInt.class, false));
		file.add(menuItem("Integration example: x / sqrt(x-3)", EgXOverSqrt.class, false));
		file.add(menuItem("Integration example: 1 / (1 + x^2)^2", Eg1Over.class, false));
		file.add(menuItem("Integration example: x cos(x)", EgXcosX.class, false));
		file.addSeparator();
		file.add(menuItem("Equation Wizard", null, true));
		file.add(menuItem("Equation example", EgEqu.class, false));
		file.addSeparator();
		JMenu tries = new JMenu("Try these yourself");
		Class[] presets = {TryDiff2XCubed.class, TryDiff3XFour.class, TryDiffXSinX.class,
				TryDiffXSqrd.class, TryBal1Over.class, TryBal1OverSqrt.class, TryBalXCosX.class,
				TryBalXOverSqrt.class, TryBalXSqrdCosX.class, TryBalXTimesPow7.class};
		for (int i = 0; i < presets.length; i++) {
			tries.add(menuItem(presets[i].getSimpleName(), presets[i], false));
		}
		file.add(tries);
		file.addSeparator();
		JMenuItem openItem = new JMenuItem("Open...");
		openItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doOpen();
			}
		});
		file.add(openItem);
		JMenuItem saveItem = new JMenuItem("Save...");
		saveItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doSave();
			}
		});
		file.add(saveItem);
		bar.add(file);

		JMenu help = new JMenu("Help");
		JMenuItem hintItem = new JMenuItem("Hint");
		hintItem.addActionListener(this);
		hintItem.setActionCommand("Hint");
		help.add(hintItem);
		JMenuItem about = new JMenuItem("About");
		about.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new AboutWindow(Ball.this);
			}
		});
		help.add(about);
		bar.add(help);
		return bar;
	}

	/**
	 * A menu entry that adds a new panel: a wizard panel opening on the given state class, or,
	 * when the class is null, the differentiation wizard or the equation wizard.
	 */
	private JMenuItem menuItem(String name, final Class opener, final boolean equation) {
		JMenuItem item = new JMenuItem(name);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (opener == null) {
					addPanel(equation ? new EquationPanel() : new DiffPanel(false));
				} else {
					addWizard(opener);
				}
			}
		});
		return item;
	}

	/**
	 * Adds a wizard panel whose opener is built from the panel by the class's (Diagram)
	 * constructor.
	 */
	public static Diagram addWizard(Class opener) {
		WizardPanel p = new WizardPanel();
		try {
			Constructor c = opener.getConstructor(new Class[] {Diagram.class});
			p.setOpener((State) c.newInstance(new Object[] {p}));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		addPanel(p);
		return p;
	}

	/**
	 * Adds the panel below the others, with its text boxes above it, makes it live and sets its
	 * opener going.
	 */
	public static void addPanel(Diagram p) {
		showPanel(p);
		p.getOpener().goLive(null);
		setScrollPane();
		repaintAll();
	}

	private static void showPanel(Diagram p) {
		panelVector.add(p);
		p.getGreenBox1().setBackground(green());
		p.getGreenBox2().setBackground(green());
		// a new panel lies over the panels above it and any of their boxes that hang down
		backPanel.add(p, 0);
		backPanel.add(p.getTextBox(), 0);
		backPanel.add(p.getSorryBox(), 0);
		backPanel.add(p.getGreenBox1(), 0);
		backPanel.add(p.getGreenBox2(), 0);
		setLivePanel(p);
	}

	/**
	 * Adds the table of standard derivatives and integrals in a panel of its own.
	 */
	public static void addTable() {
		FreePanel p = new FreePanel();
		p.setOpener(new TableState(p));
		addPanel(p);
	}

	public void actionPerformed(ActionEvent e) {
		Object s = e.getSource();
		Diagram p = livePanel;
		if (s == textField) {
			p.doInput();
		} else if (s == forward) {
			p.doForward();
		} else if (s == back) {
			p.doBack();
		} else if (s == reStart) {
			p.doRe();
		} else if (s == fast) {
			p.doFast();
		} else if (s == zoom) {
			p.doZoom();
		} else if (s == cycle | s == cycleChain) {
			p.doCycle();
		} else if (s == swotch | s == swotchChain) {
			p.doSwitch();
		} else if (s == invert) {
			p.doInvert();
		} else if (s == prodShape) {
			p.doProd();
		} else if (s == chainShape) {
			p.doChain();
		} else if (s == plainShape) {
			p.doPlain();
		} else if (s == bigText) {
			p.doBigText();
		} else if (s == mapLink) {
			p.doMapLink();
		} else if (s == reset) {
			p.doReSet();
		} else if (s == breakButt) {
			p.doBreak();
		} else if (s == insert) {
			p.getCurrent().receive(Diagram.INSERT);
		} else if (s == table) {
			addTable();
		} else if (s == open) {
			doOpen();
		} else if (s == hint | "Hint".equals(e.getActionCommand())) {
			doHint();
		} else if ("yesAction".equals(e.getActionCommand())) {
			p.doYes();
		} else if ("noAction".equals(e.getActionCommand())) {
			p.doNo();
		}
		repaintAll();
	}

	/** Repaints the back panel, the panels and their boxes after an action. */
	public static void repaintAll() {
		backPanel.revalidate();
		backPanel.repaint();
		for (int i = 0; i < panelVector.size(); i++) {
			((Diagram) panelVector.get(i)).repaint();
		}
	}

	/** Shows the hint window with the live panel's present box text. */
	public void doHint() {
		if (hintWindow == null) {
			hintWindow = new HintWindow();
			hintWindow.works = this;
			hintWindow.setContentPane(new TextBoxGen());
			hintWindow.setBounds(120, 120, 420, 260);
		}
		String text = livePanel.attString;
		((TextBoxGen) hintWindow.getContentPane()).setBox(text == null ? " " : text);
		hintWindow.setVisible(true);
		hintWindow.repaint();
	}

	private static JFileChooser chooser() {
		if (chooser == null) {
			chooser = new JFileChooser();
			chooser.setFileFilter(new BallFilter());
		}
		return chooser;
	}

	/**
	 * Reads a saved .bal diagram back as a new live panel: every balloon rebuilds its parsed
	 * trees, and the panel goes on from the state it was saved in.
	 */
	public void doOpen() {
		if (chooser().showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		File file = chooser.getSelectedFile();
		Diagram d;
		try {
			FileInputStream fin = new FileInputStream(file);
			try {
				ObjectInputStream in = new ObjectInputStream(fin);
				// only the classes a saved diagram is made of are read
				in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
						"bal.**;java.awt.**;java.lang.*;java.text.*;java.util.*;javax.swing.**;!*"));
				d = (Diagram) in.readObject();
			} finally {
				fin.close();
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, file.getName() + " is not a saved diagram.");
			return;
		}
		State[] ends = {d.getCurrent(), d.getFurthest()};
		for (int i = 0; i < ends.length; i++) {
			for (State s = ends[i]; s != null; s = s.getSource()) {
				for (int k = 0; k < s.getShapeStack().size(); k++) {
					Balloon[] b = ((SuperShape) s.getShapeStack().get(k)).getBalloons();
					for (int m = 0; b != null && m < b.length; m++) {
						if (b[m] != null) b[m].recon();
					}
				}
			}
		}
		// reading a Swing component reinstalls its look and feel's colours, over the boxes' white
		d.getTextBox().setBackground(Color.WHITE);
		d.getSorryBox().setBackground(Color.WHITE);
		showPanel(d);
		d.setOpen(this);
		d.getCurrent().goLive(null);
		setScrollPane();
		repaintAll();
	}

	/** Writes the live panel to a .bal file chosen with BallFilter. */
	public void doSave() {
		if (chooser().showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
		File file = chooser.getSelectedFile();
		if (!new BallFilter().accept(file)) file = new File(file.getPath() + ".bal");
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				out.writeObject(livePanel);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, "Could not save " + file.getName() + ": " + e);
		}
	}

	/* panels and layout */

	public static Diagram getLivePanel() {
		return livePanel;
	}

	/** Makes the panel live; every panel repaints, since only the live one is bright. */
	public static void setLivePanel(Diagram d) {
		livePanel = d;
		// the live panel's boxes, then Yes and No, lie over everything
		Component[] top = {d.getTextBox(), d.getSorryBox(), d.getGreenBox1(), d.getGreenBox2(), yes, no};
		for (int i = 0; i < top.length; i++) {
			backPanel.setComponentZOrder(top[i], 0);
		}
		repaintAll();
	}

	public static Vector getPanelVector() {
		return panelVector;
	}

	public static Background getBackPanel() {
		return backPanel;
	}

	/** Scrolls the live panel into view. */
	public static void setScrollPane() {
		scrollPane.validate();
		if (livePanel != null) {
			backPanel.scrollRectToVisible(livePanel.getBounds());
		}
	}

	public static Stack stack() {
		return new Stack();
	}

	/* the text field */

	public static JTextField getTextField() {
		return textField;
	}

	public static String getFieldText() {
		return textField.getText();
	}

	/* fonts, colours and the text attribute map */

	public static Font getF() {
		return f;
	}

	public static Font getFa() {
		return fa;
	}

	public static Font getFf() {
		return ff;
	}

	public static FontRenderContext getFRC() {
		return frc;
	}

	public static Map getMap() {
		return map;
	}

	/**
	 * The text boxes take their font from the attribute map, so there is no Graphics font to
	 * set here.
	 */
	public static void setG2FontF() {
	}

	public static Color green() {
		return green;
	}

	public static Color grey() {
		return grey;
	}

	public static Color orangeBack() {
		return orange;
	}

	/* enabling the controls */

	public static void setForwardButtEnabled(boolean b) {forward.setEnabled(b);}

	public static void setBackEnabled(boolean b) {back.setEnabled(b);}

	public static void setReStartEnabled(boolean b) {reStart.setEnabled(b);}

	public static void setFastEnabled(boolean b) {fast.setEnabled(b);}

	public static void setZoomEnabled(boolean b) {zoom.setEnabled(b);}

	public static void setCycleEnabled(boolean b) {cycle.setEnabled(b);}

	public static void setSwotchEnabled(boolean b) {swotch.setEnabled(b);}

	public static void setCycleChainEnabled(boolean b) {cycleChain.setEnabled(b);}

	public static void setSwotchChainEnabled(boolean b) {swotchChain.setEnabled(b);}

	public static boolean isSwotchChainEnabled() {return swotchChain.isEnabled();}

	public static void setInvertEnabled(boolean b) {invert.setEnabled(b);}

	public static void setProdShapeEnabled(boolean b) {prodShape.setEnabled(b);}

	public static void setChainShapeEnabled(boolean b) {chainShape.setEnabled(b);}

	public static void setPlainShapeEnabled(boolean b) {plainShape.setEnabled(b);}

	public static void setBigTextEnabled(boolean b) {bigText.setEnabled(b);}

	public static void setMapLinkEnabled(boolean b) {mapLink.setEnabled(b);}

	public static void setResetEnabled(boolean b) {reset.setEnabled(b);}

	public static void setBreakEnabled(boolean b) {breakButt.setEnabled(b);}

	public static void setTextEnabled(boolean b) {
		textEnabled = b;
		textField.setEnabled(b);
	}

	public static void setOpenEnabled(boolean b) {open.setEnabled(b);}

	public static void setPrintEnabled(boolean b) {print.setEnabled(b);}

	public static void setHintEnabled(boolean b) {hint.setEnabled(b);}

	public static void setYesEnabled(boolean b) {yes.setEnabled(b);}

	public static void setYesVisible(boolean b) {yes.setVisible(b);}

	public static void setNoEnabled(boolean b) {no.setEnabled(b);}

	public static void setNoVisible(boolean b) {no.setVisible(b);}

	public static void setYesLabel(String s) {yes.setText(s);}

	public static void setNoLabel(String s) {no.setText(s);}

	public static void setYesCommand(String s) {yes.setActionCommand(s);}

	public static void setNoCommand(String s) {no.setActionCommand(s);}

	public static boolean isYesEnabled() {return yes.isEnabled();}

	public static JButton getYes() {return yes;}

	public static JButton getNo() {return no;}

	/* the parser and the expression helpers */

	public static DJep getJ() {
		return j;
	}

	/**
	 * Parses and simplifies the typed text for getInputNode, expressionOk and getVar(); a text that
	 * does not parse leaves the last tree in place.
	 */
	public static void eatString(String s) {
		Node n = parseAndSim(s);
		expressionOk = n != null;
		if (expressionOk) inputNode = n;
	}

	public static boolean expressionOk() {
		return expressionOk;
	}

	public static Node getInputNode() {
		return inputNode;
	}

	/** The variable of the last typed expression, or "x" when it has none. */
	public static String getVar() {
		String v = getVar(inputNode);
		return v == null ? "x" : v;
	}

	/**
	 * The variable of the tree, x where it has several and x is one, or null when it has none.
	 */
	public static String getVar(Node n) {
		if (n == null) return null;
		String found = null;
		Vector vars = j.getVarsInEquation(n, new Vector());
		for (int i = 0; i < vars.size(); i++) {
			Variable v = (Variable) vars.get(i);
			if (!v.isConstant()) {
				if (v.getName().equals("x")) return "x";
				if (found == null) found = v.getName();
			}
		}
		return found;
	}

	/**
	 * Parses, preprocesses and simplifies the string; null when it does not parse or holds the
	 * string of an empty balloon.
	 */
	public static Node parseAndSim(String s) {
		// an empty balloon gives its string as "null", which must not read as a variable
		if (s == null || s.contains("null")) return null;
		try {
			return insertFractions(j.simplify(j.preprocess(j.parse(s))));
		} catch (Throwable e) {
			return null;
		}
	}

	/** Strips the ".0" of whole numbers that the parser prints: "2.0*x^3.0" gives "2*x^3". */
	public static String removeDec(String s) {
		return s.replaceAll("(\\d)\\.0+(?![0-9])", "$1");
	}

	/**
	 * Replaces each constant whose value is a fraction p/q with small q by one that prints as that
	 * fraction. Constants already carrying a fraction are left alone.
	 */
	public static Node insertFractions(Node n) {
		if (n == null) return null;
		for (int i = 0; i < n.jjtGetNumChildren(); i++) {
			Node c = n.jjtGetChild(i);
			Node d = insertFractions(c);
			if (d != c) {
				n.jjtAddChild(d, i);
				d.jjtSetParent(n);
			}
		}
		if (!(n instanceof ASTConstant) || n instanceof MyConstant
				|| !(((ASTConstant) n).getValue() instanceof Double)) return n;
		double v = ((Double) ((ASTConstant) n).getValue()).doubleValue();
		if (v == Math.rint(v)) return n;
		for (int q = 2; q <= 12; q++) {
			double p = Math.rint(v * q);
			if (Math.abs(p / q - v) < 1e-9) {
				MyConstant m = new MyConstant(ParserTreeConstants.JJTCONSTANT);
				m.setValue(((ASTConstant) n).getValue());
				m.setFractionString("(" + (long) p + "/" + q + ")");
				return m;
			}
		}
		return n;
	}

	// modulo 2 pi each lies where sin and cos are positive, so that sqrt(1 + tan(t)^2) is sec(t) in
	// a change of variable; the last three lie above 3
	private static final double[] SAMPLES = {0.37, 0.71, 1.3, 6.5, 6.9, 7.3};

	/**
	 * True when the two trees are equal as functions: each is evaluated with its own variable set
	 * to the same sample values, skipping points where either is undefined.
	 */
	public static boolean approx(Node a, String va, Node b, String vb) {
		if (a == null | b == null) return false;
		int valid = 0;
		try {
			for (int i = 0; i < SAMPLES.length; i++) {
				double x = value(a, va, SAMPLES[i]);
				double y = value(b, vb, SAMPLES[i]);
				if (Double.isNaN(x) | Double.isInfinite(x) | Double.isNaN(y) | Double.isInfinite(y)) continue;
				if (!approx(x, y)) return false;
				valid++;
			}
		} catch (Throwable e) {
			return false;
		}
		return valid > 0;
	}

	private static double value(Node n, String var, double t) throws ParseException {
		// each tree is evaluated in its own variable, and in the one given, if any
		if (var != null && !var.trim().equals("")) j.setVarValue(var, Double.valueOf(t));
		if (getVar(n) != null) j.setVarValue(getVar(n), Double.valueOf(t));
		Vector vars = j.getVarsInEquation(n, new Vector());
		for (int i = 0; i < vars.size(); i++) {
			// a parameter, such as n or a in the table, takes 3 as a sub-variable does
			if (((Variable) vars.get(i)).getValue() == null) ((Variable) vars.get(i)).setValue(Double.valueOf(3.0));
		}
		Object o = j.evaluate(n);
		return o instanceof Double ? ((Double) o).doubleValue() : Double.NaN;
	}

	/** True when the numbers agree to a millionth of their size. */
	public static boolean approx(double a, double b) {
		return Math.abs(a - b) <= 1e-6 * Math.max(1, Math.max(Math.abs(a), Math.abs(b)));
	}

	/** False only when both trees have a variable and the two differ. */
	public static boolean equalVar(Node a, Node b) {
		String va = getVar(a), vb = getVar(b);
		return va == null || vb == null || va.equals(vb);
	}

	public static boolean isConstant(Node n) {
		return n != null && getVar(n) == null;
	}

	public static boolean isVariable(Node n) {
		return n instanceof ASTVarNode && !((ASTVarNode) n).getVar().isConstant();
	}

	private static boolean isOp(Node n, Node prototype) {
		return n instanceof ASTFunNode && n.jjtGetNumChildren() == 2
				&& n.toString().equals(prototype.toString());
	}

	/** A product or quotient of two factors that both hold the variable. */
	public static boolean isProduct(Node n) {
		return (isOp(n, mulNode) | isOp(n, divNode))
				&& !isConstant(n.jjtGetChild(0)) && !isConstant(n.jjtGetChild(1));
	}

	public static boolean isChain(Node n, String var) {
		return getInputIfCompFunction(n, n, var) != null;
	}

	/** c*f with the constant c first, as the simplifier puts it. */
	public static boolean isConstantMultiple(Node n) {
		return isOp(n, mulNode) && isConstant(n.jjtGetChild(0)) && !isConstant(n.jjtGetChild(1));
	}

	public static Node peelIfConstantMultiple(Node n) {
		return isConstantMultiple(n) ? n.jjtGetChild(1) : n;
	}

	public static boolean isInverseTrig(Node n) {
		if (!(n instanceof ASTFunNode) || ((ASTFunNode) n).isOperator()) return false;
		String name = ((ASTFunNode) n).getName();
		return name.equals("asin") | name.equals("acos") | name.equals("atan");
	}

	/** True when the function is the base of a square. */
	public static boolean isSquared(ASTFunNode n) {
		Node p = n.jjtGetParent();
		return isOp(p, powNode) && p.jjtGetChild(0) == n
				&& approx(value(p.jjtGetChild(1)), 2);
	}

	private static double value(Node n) {
		try {
			Object o = j.evaluate(n);
			return o instanceof Double ? ((Double) o).doubleValue() : Double.NaN;
		} catch (Throwable e) {
			return Double.NaN;
		}
	}

	/**
	 * The input of the component when it is a function of something other than the bare
	 * variable: sin(x^2) gives x^2, (3x^4-5)^7 gives 3x^4-5 and 3 sin(x) gives sin(x); null for a
	 * function of the bare variable, a sum, a product or a constant.
	 */
	public static Node getInputIfCompFunction(Node component, Node whole, String var) {
		if (!(component instanceof ASTFunNode) || isConstant(component)) return null;
		ASTFunNode fn = (ASTFunNode) component;
		Node input = null;
		if (!fn.isOperator()) {
			if (fn.jjtGetNumChildren() == 1) input = fn.jjtGetChild(0);
		} else if (fn.jjtGetNumChildren() == 1) {
			input = fn.jjtGetChild(0); // unary minus
		} else if (isConstantMultiple(fn)) {
			input = fn.jjtGetChild(1);
		} else if (isOp(fn, divNode) | isOp(fn, powNode)) {
			if (isConstant(fn.jjtGetChild(1))) input = fn.jjtGetChild(0);
			else if (isConstant(fn.jjtGetChild(0))) input = fn.jjtGetChild(1);
		}
		if (input == null || input instanceof ASTVarNode || isConstant(input)) return null;
		return input;
	}

	/**
	 * The inverse of the one-variable function f, written in the variable u, or null when there
	 * is none to be had.
	 */
	public static Node getInverse(Node f, ASTVarNode u) {
		String s = inverse(f, "(" + u.getName() + ")");
		return s == null ? null : parseAndSim(s);
	}

	private static String inverse(Node f, String y) {
		if (f instanceof ASTVarNode) return y;
		if (!(f instanceof ASTFunNode) || isConstant(f)) return null;
		ASTFunNode fn = (ASTFunNode) f;
		if (fn.jjtGetNumChildren() == 1) {
			Node g = fn.jjtGetChild(0);
			String name = fn.getName();
			String[][] pairs = {{"sin", "asin"}, {"cos", "acos"}, {"tan", "atan"},
					{"asin", "sin"}, {"acos", "cos"}, {"atan", "tan"}, {"ln", "exp"},
					{"exp", "ln"}};
			if (fn.isOperator()) return inverse(g, "(-" + y + ")");
			if (name.equals("sqrt")) return inverse(g, "(" + y + ")^2");
			for (int i = 0; i < pairs.length; i++) {
				if (name.equals(pairs[i][0])) return inverse(g, pairs[i][1] + "(" + y + ")");
			}
			return null;
		}
		if (fn.jjtGetNumChildren() != 2) return null;
		Node a = fn.jjtGetChild(0), b = fn.jjtGetChild(1);
		boolean left = isConstant(a);
		if (left == isConstant(b)) return null;
		String c = "(" + j.toString(left ? a : b) + ")";
		Node g = left ? b : a;
		if (isOp(fn, addNode)) return inverse(g, "(" + y + "-" + c + ")");
		if (isOp(fn, subNode)) return inverse(g, left ? "(" + c + "-" + y + ")" : "(" + y + "+" + c + ")");
		if (isOp(fn, mulNode)) return inverse(g, "(" + y + "/" + c + ")");
		if (isOp(fn, divNode)) return inverse(g, left ? "(" + c + "/" + y + ")" : "(" + y + "*" + c + ")");
		if (isOp(fn, powNode)) return inverse(g, left ? "(ln(" + y + ")/ln" + c + ")" : "(" + y + "^(1/" + c + "))");
		return null;
	}

	/**
	 * A copy of the tree with every subtree that prints as sub replaced by a copy of varNode.
	 */
	public static Node variableForTree(String var, Node tree, Node sub, Node varNode) {
		try {
			String s = j.toString(sub);
			if (j.toString(tree).equals(s)) return j.deepCopy(varNode);
			Node copy = j.deepCopy(tree);
			replace(copy, s, varNode);
			return copy;
		} catch (Throwable e) {
			return null;
		}
	}

	private static void replace(Node n, String s, Node varNode) throws ParseException {
		for (int i = 0; i < n.jjtGetNumChildren(); i++) {
			Node c = n.jjtGetChild(i);
			if (j.toString(c).equals(s)) {
				Node v = j.deepCopy(varNode);
				n.jjtAddChild(v, i);
				v.jjtSetParent(n);
			} else {
				replace(c, s, varNode);
			}
		}
	}

	/**
	 * A copy of the tree with the variable var replaced by a copy of the replacement.
	 */
	public static Node treeForVariable(Node tree, String var, Node replacement, String replacementVar) {
		try {
			Node copy = j.deepCopy(tree);
			if (var == null) return copy;
			return j.substitute(copy, var, j.deepCopy(replacement));
		} catch (Throwable e) {
			return null;
		}
	}

	/** The index of the first entry equal to the node, or -1. */
	public static int vectorContainsNode(Vector v, Node n, String var) {
		for (int i = 0; i < v.size(); i++) {
			Node e = (Node) v.get(i);
			if (e != null && (j.toString(e).equals(j.toString(n)) || approx(e, var, n, var))) return i;
		}
		return -1;
	}

	/**
	 * Appends the strings of start and the Nods after it, up to the next equals sign or between
	 * two adjacent balloons.
	 */
	public static StringBuffer getRightwardString(Nod start, StringBuffer sb) {
		Nod n = start;
		while (n != null && !(n instanceof LinkTextEquals)) {
			sb.append(n.getString());
			if (n instanceof Balloon & n.getNextNod() instanceof Balloon) break;
			n = n.getNextNod();
		}
		return sb;
	}

	public static Node getAddNode() {
		return operator(addNode);
	}

	public static Node getMulNode() {
		return operator(mulNode);
	}

	public static Node getPowNode() {
		return operator(powNode);
	}

	private static Node operator(Node prototype) {
		return j.getNodeFactory().buildUnfinishedOperatorNode(((ASTFunNode) prototype).getOperator());
	}

	public static Node createOneNode() throws ParseException {
		return j.getNodeFactory().buildConstantNode(Double.valueOf(1.0));
	}
}
