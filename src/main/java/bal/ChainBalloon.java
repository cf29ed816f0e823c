/*
 * Holds an expression balloon that splits its expression into a chain of nested inner expressions
 * and shows one of them as a sub-variable. eat parses the text, and setChainVector fills
 * chainVector recursively, with peelVector getting one inverse per level. cycle picks an entry,
 * rewrites the text through Ball helpers and calls setSubTexts, which cuts the text into plain and
 * substituted SubText pieces on subTextStack. setBalloonSize lays those pieces out, and
 * setLocation, setAreas and drawLayouts then use the widths, left bounds and yolk areas it leaves,
 * so sizing comes first.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.ASTVarNode;
import org.nfunk.jep.Node;

public class ChainBalloon extends Balloon{
	
    /**
     * Ordered pieces of the text from setSubTexts: type 0 is plain text, and type 1 is a match of
     * the replaced string, drawn as a yolk.
     */
    private Stack subTextStack = new Stack();
    protected transient TextLayout subVariLayout;
    /**
     * The last arguments of setSubTexts, kept so recon can rebuild the pieces.
     */
    protected String replaced;
    protected String replacemnt;
    protected float totalSubTextWidth;
    protected transient Area yolkArea;
    protected transient Area yolkFocusArea;
    /**
     * chainVector holds nodeSim first and then each inner input; peelVector gets one
     * Ball.getInverse result per entry.
     */
    private transient Vector chainVector = new Vector();
	private transient Vector peelVector = new Vector();
	/**
	 * Index into chainVector of the entry shown as the sub-variable; cycle() wraps it to 1, never
	 * 0.
	 */
	private int cycle;
	private ChainBalloon other;
	private transient Node subVariNode;
	
	protected static final long serialVersionUID = 42L;


	public ChainBalloon () {
		super();
	}
	
	public ChainBalloon(SuperShape superShape, int balloonNumber) {
		super(superShape, balloonNumber);
	}
	
	public ChainBalloon(SuperShape superShape, Balloon balloon) {
		super(superShape, balloon);
		// setChainVector and setPeelVector are given copies of the source's Vectors, so the copy
		// does not share them with the source balloon. The subText stack below gets a new Stack
		// holding the same SubText objects.
		setChainVector(new Vector(((ChainBalloon) balloon).getChainVector()));
		setPeelVector(new Vector(((ChainBalloon) balloon).getPeelVector()));
		setCycle(((ChainBalloon) balloon).getCycle());
		for (int i = 0; i < ((ChainBalloon) balloon).getSubTextStack().size(); i++) subTextStack.add(((ChainBalloon) balloon).getSubTextStack().get(i));
		setSubVari(balloon.getSubVari());
		setSubValueString(((ChainBalloon) balloon).getSubValueString());
		replaced = ((ChainBalloon) balloon).replaced;
		replacemnt = ((ChainBalloon) balloon).replacemnt;
	}
	
	@Override
	public void recon(){
		// the chain, its inverses and the sub-variable's node and layout are not serialized
		chainVector = new Vector();
		peelVector = new Vector();
		if (getSubVari() != null) setSubVari(getSubVari());
		super.recon();
		if (subTextStack.size() > 1) setSubTexts(replaced, replacemnt);
	}
	
	public Node getSubVariNode() {
		return subVariNode;
	}
	
	@Override
	public void setSubVari(String subVari) {
		// Also registers var with the JEP parser as a non-constant valued 3.0 and parses the
		// sub-variable into subVariNode. A failure is only printed and leaves subVariNode as it
		// was.
		this.subVari = subVari;
        setSubVariLayout(subVari);
        try {
			Ball.getJ().addVariable(var, 3.0);
			Ball.getJ().getVar(var).setIsConstant(false);
			subVariNode = Ball.getJ().parse(getSubVari());
			System.out.println("subVariNode  = " + Ball.getJ().toString(subVariNode) + " ...ChainBalloon.setSubVari(String)");
		} catch (Exception e) {
			System.out.println("jep exception ChainBalloon.setSubVari(String)");
		}
	}
	
	@Override
	public String suppose (String text) {
		// Returns the previous text, or null if the balloon was text-blocked.
		String oldText = null;
		if (!isTextBlocked()) {
			oldText = getText();
		}
		eat(true, text, null);
		setTextBlock(false);
		YolkBalloon yolkBalloon = (YolkBalloon) ((getShape().getBalloon(getBalloonNumber() + 1)));
		// An unblocked yolk has its node dashed. Otherwise a chain shorter than two leaves the
		// balloon unzoomed. A longer chain starts at entry 2 when its first entry is a constant
		// multiple and there are more than two entries, and at entry 1 in every other case.
		if (!yolkBalloon.isTextBlocked()) {
			System.out.println("ChainBalloon.suppose J");
			((ChainShape) (getShape())).setDashedNode(yolkBalloon.getNodeSim());
		} else {
			System.out.println("ChainBalloon.suppose K");
			if (getChainVector().size() < 2) {
				System.out.println("G");
				setZoomedIn(false);
			} else {
				System.out.println("H");
				if (Ball.isConstantMultiple((Node) getChainVector().get(0))) {
					if (getChainVector().size() > 2) cycle(2); 
					else {
						System.out.println("ChainBalloon.suppose why chainVector.size not > 2?");
						cycle(1);
					}
				} else cycle(1);
			}
		}
		return oldText;
	}
		
	@Override
	public void eat (boolean fromRight, String string, String var) {
		super.eat(fromRight, string, null);
		if (getNodeSim() == null) return;
		// The sub-variable must differ from the expression's variable. The chain is rebuilt
		// afterwards, so its inverses use the new sub-variable node.
		if (getVar().equals(getSubVari())) {
			//hackalert: assumes not more than two vars
			if (getVar().equals("u")) setSubVari("t");
			else setSubVari("u");
		}
		System.out.println("chain Balloon after super.eat: nodeSim = " + Ball.getJ().toString(getNodeSim()));
		setChainVector(getNodeSim(), getVar());
		System.out.println("chain Balloon after super.eat: chainVector.size = " + getChainVector().size());
		for (int i=0; i < getChainVector().size(); i++) {
			System.out.println("chain Balloon after super.eat: chainVector.get(" + i + ") = " + Ball.getJ().toString((Node) chainVector.get(i)));
			if (peelVector.size() > i) {
				if (peelVector.get(i) instanceof Node) System.out.println("and peelVector.get(" + i + ") = " + Ball.getJ().toString((Node) peelVector.get(i)));
				else System.out.println("and peelVector.get(" + i + ") not instanceof Node");
			}
		}
	}
	
	public ChainBalloon getOther() {
		return other;
	}
	
	public void setOther(ChainBalloon other) {
		this.other = other;
	}
	
	/**
	 * The cast fails if the next balloon is not a YolkBalloon.
	 */
	public YolkBalloon getYolk() {
		return ((YolkBalloon) getShape().getBalloon(getBalloonNumber() + 1));
	}
	
	@Override
	public ShapeChild getNextFocus() {
		// Focus goes to the first nod of the back text's first link text, else to the next nod,
		// else to the next balloon.
		if ((this.getBackText()).isEmpty()) {
			if (this.getForwardText().isEmpty()) {
				return getFocusPass();
			} else return getNextNod();
		} else return (this.getBackText()).getFirstNod((LinkText) (this.getBackText()).getTextStack().get(0));
	}

	@Override
	public ShapeChild getFocusPass() {
		return ((ChainShape) (getShape())).getBalloon(getBalloonNumber() + 1);
	}

	@Override
	public ShapeChild getPreFocus() {
		ChainShape superShape = (ChainShape) getShape();
		// Balloon 0 has nothing before it. Others step back into the right-bottom balloon: the
		// last nod of its forward text, else its pre nod, else that balloon itself.
		if (getBalloonNumber() == 0) return null;
		else if (((((ChainShape) superShape).getRightBottom()).getForwardText()).isEmpty()) {
			if (((((ChainShape) superShape).getRightBottom()).getBackText()).isEmpty()) {
				return (((ChainShape) superShape).getRightBottom());
			} else return ((ShapeChild) ((((ChainShape) superShape).getRightBottom()).getPreNod()));
		} else 	return ((ShapeChild) (((((ChainShape) superShape).getRightBottom()).getForwardText()).getLastNod((LinkText) (((ChainShape) superShape).getRightBottom()).getNextNod())));
	}

    public String getSubValueString() {
		return subValueString;
	}

	public void setSubValueString(String subValueString) {
		this.subValueString = subValueString;
	}
	
    public Stack getSubTextStack () {
    	return subTextStack;
    }
	
	public void setSubVariLayout(String string) {
		subVariLayout = new TextLayout(string, Ball.getF(), Ball.getFRC());
	}
	
	public void setSubVariLayout (TextLayout layout) {
		subVariLayout = layout;
	}
	
	public TextLayout getSubVariLayout() {
		return subVariLayout;
	}
	
	public void setChainVector(Node n, String var) {
		// clear() empties the current Vector object, which this balloon does not share with the
		// source of a copy. The recursion then returns that same object.
		chainVector.clear();
		chainVector.add(n);
		peelVector.clear();
		// The new chain starts from n alone; chainVector(...) appends the inner inputs and refills
		// peelVector.
		chainVector = chainVector(chainVector, 0, var);
	}
	
	public void setChainVector(Vector v) {
		chainVector = v;
	}
	
	public Vector getChainVector() {
		return chainVector;
	}
	
	public void setPeelVector(Vector v) {
		peelVector = v;
	}
	
	public Vector getPeelVector() {
		return peelVector;
	}
	
	public void setCycle(int x) {
		cycle = x;
	}
	
	public int getCycle() {
		return cycle;
	}
	
	public void cycle() {
		// Advances through indexes 1 to size-1 and wraps to 1: with three entries, 1 goes to 2 and
		// 2 goes back to 1.
		if (chainVector.size() < 2) System.out.println("no chainVector? ChainBalloon.cycle()");
		else if (cycle < chainVector.size()-1) cycle++;
		else cycle = 1;
		System.out.println("cycle = " + cycle);
		for (int i=0; i < chainVector.size(); i++){ 		
			System.out.println("chainVector.get(" + i + ") = " + Ball.getJ().toString((Node) chainVector.get(i)));
		}
		Node n = (Node) chainVector.get(cycle);
		((ChainShape) getShape()).setDashedNode(n);
		
	}

	public void cycle(int i) {
		// Deep copies leave nodeSim and the chain entry untouched while the Ball calls rebuild the
		// tree with the sub-variable. The chosen entry's string is both the replaced text and what
		// its pieces show.
		setCycle(i);
		Node m = null;
		Node l = null;
		System.out.println("nodeSim = " + Ball.getJ().toString(nodeSim));
		System.out.println("chainVector.get(" + i + ") = " + Ball.getJ().toString((Node) chainVector.get(cycle)));
		try {
				l = Ball.getJ().deepCopy(nodeSim);
				m = Ball.getJ().deepCopy((Node) chainVector.get(cycle));
		} catch (Exception e) {System.out.println("deepCopy exception ChainBalloon,cycle(int)");}
		
		String string = Ball.getJ().toString(m);
		System.out.println("l = " + Ball.getJ().toString(l));
		System.out.println("n = " + Ball.getJ().toString(m));
		System.out.println("l = " + Ball.getJ().toString(l));
		l = Ball.variableForTree(getVar(), l, m, getSubVariNode());
		System.out.println("m = " + Ball.getJ().toString(l));
		l = Ball.treeForVariable(l, getSubVari(), m, null);
		System.out.println("m = " + Ball.getJ().toString(l));
		setText(Ball.removeDec(Ball.getJ().toString(l)));
		setSubTexts(Ball.removeDec(string), Ball.removeDec(string));

	}

	public void addLink(Balloon balloon, int balloonNumber) {
		Link link = new Link(this, balloon, balloonNumber);
		this.link[balloonNumber] = link;
		numberOfLinks++;
	}
	
	@Override
	public void zoomIn () {
		super.zoomIn();
	}
	
	@Override
	public void zoomOut () {
		super.zoomOut();
	}
		
	public Area getYolkArea() {
		return yolkArea;
	}

	public Area getYolkFocusArea() {
		return yolkFocusArea;
	}
	
	public void setBalloonSize (Balloon other) {
		if (layout == null) layout = new TextLayout(text, Ball.getF(), Ball.getFRC());
        recWidth = layout.getAdvance();
        recHeight = layout.getDescent();
        // Unzoomed widths build on the other balloon's width. Blocked adds 80; unblocked adds the
        // text width plus 30, so 100 and 40 give 170.
        if (this.isTextBlocked() & !this.isZoomedIn()) balloonWidth = other.balloonWidth + 80;
        else if (!this.isZoomedIn()) balloonWidth = other.balloonWidth + recWidth + 30;
        else {
        	// When zoomed in, a blocked balloon eats an unblocked other's text. If the other is
        	// blocked, the last chain entry is dashed instead.
        	if (!other.isTextBlocked()) {
				if (isTextBlocked()) this.eat(true, other.getText(), other.getVar());
			} else ((ChainShape) getShape()).setDashedNode((Node) chainVector.get(chainVector.size() - 1));
			if (subTextStack.size() > 1) {
	        	this.setSubLayouts();
		        // The width is the last piece's left bound plus 20, plus its width. A yolk adds
		        // the sub-variable's width in sub mode, or nothing in mini mode, and then 10 more.
		        // A plain last piece at 90 with width 30 gives 140.
		        balloonWidth = ((SubText) (subTextStack.peek())).getLeftBound() + 20;
		        if (((ChainShape) superShape).isSub() & this.isZoomedIn() & ((SubText) (subTextStack.peek())).getType() == 1) balloonWidth += subVariLayout.getAdvance();
		        else if (!((ChainShape) superShape).isMini() & this.isZoomedIn() | ((SubText) (subTextStack.peek())).getType() == 0) balloonWidth += ((SubText) (subTextStack.peek())).getAdvance();
		        if (((SubText) (subTextStack.peek())).getType() == 1) balloonWidth += 10;
			} else {
				this.setZoomedIn(false);
				System.out.println("why no subTexts? 0" + this.toString());
				// so it takes its unzoomed width now; a copied balloon has no width till then
				this.setBalloonSize(other);
			}    
        }
        balloonHeight = 80;
	}
	
	@Override
	public void setLocation (int positionType, Balloon other) {
		// Other position types keep the old leftBound, and only rightBound is recomputed.
		if (positionType == -2) {
			this.leftBound = other.rightBound + clear;
			this.x = (int) ((leftBound + balloonWidth/2));
			this.y = 268;
             this.recLeft = x - layout.getAdvance() / 2;
		} else System.out.println("chainBalloon positionType?");
		this.rightBound = leftBound + balloonWidth;
	}
	
	@Override
	public void setAreas() {
		super.setAreas();
		// Each yolk gets an outer ellipse and a focus ellipse inset by 5. The outer ellipse is a
		// 20-wide circle in mini mode. Otherwise it is 40 high and 20 wider than the sub-variable,
		// or in other modes 20 wider than the piece.
		if (this.isZoomedIn()) {
			yolkArea = new Area();
			yolkFocusArea = new Area();
        	for (int i = 0; i < subTextStack.size(); i++) {
        		if (((SubText) subTextStack.get(i)).getType() == 1) {
					Area yolk;
					Area yolkFocus;	
					if (((ChainShape) superShape).isMini() & this.isZoomedIn()) {
						yolk = new Area(new Ellipse2D.Double(leftBound + thisShapeLeft + ((SubText) subTextStack.get(i)).getLeftBound() - 10, thisShapeTop + y - 10, 20, 20));
						yolkFocus = new Area(new Ellipse2D.Double(leftBound + thisShapeLeft + ((SubText) subTextStack.get(i)).getLeftBound() - 10 + 5, thisShapeTop + y - 10 + 5, 10, 10));
					} else if (((ChainShape) superShape).isSub() & this.isZoomedIn()) {						
						yolk = new Area(new Ellipse2D.Double(leftBound + thisShapeLeft + ((SubText) subTextStack.get(i)).getLeftBound() - 10, thisShapeTop + y - 20, subVariLayout.getAdvance() + 20, 40));
						yolkFocus = new Area(new Ellipse2D.Double(leftBound + thisShapeLeft + ((SubText) subTextStack.get(i)).getLeftBound() - 10 + 5, thisShapeTop + y - 20 + 5, subVariLayout.getAdvance() + 20 - 10, 30));
					} else {
						yolk = new Area(new Ellipse2D.Double(leftBound + thisShapeLeft + ((SubText) subTextStack.get(i)).getLeftBound() - 10, thisShapeTop + y - 20, ((SubText) subTextStack.get(i)).getAdvance() + 20, 40));
						yolkFocus = new Area(new Ellipse2D.Double(leftBound + thisShapeLeft + ((SubText) subTextStack.get(i)).getLeftBound() - 10 + 5, thisShapeTop + y - 20 + 5, ((SubText) subTextStack.get(i)).getAdvance() + 20 - 10, 30));
					}
					yolkArea.add(yolk);
					yolkFocusArea.add(yolkFocus);
				}
        	}
			// Yolks are cut from the mouse area, and from the focus area only while this balloon
			// is focussed.
			mouseArea.subtract(yolkArea);
			if (superShape.getPanel().getCurrent().getFocussedObject() == this) focusArea.subtract(yolkArea);
		}
	}
	
	@Override
	public void drawBalloon (Graphics2D g2d, Color c) {
		super.drawBalloon(g2d, c);
		// yolkArea exists only after setAreas has run while zoomed in.
		if (this.isZoomedIn() & !textBlock) {
			g2d.setStroke(Ball.dashed);
			g2d.draw(yolkArea);
			g2d.setStroke(Ball.stroke);
		}
	}

	@Override
	public void drawLayouts(Graphics2D g2d) {
		// When zoomed, plain pieces are always drawn at their left bounds. Yolks show their own
		// text unless the shape is blank-yolked or in sub mode, and in sub mode they show the
		// sub-variable.
		if (!textBlock & !this.isZoomedIn()) layout.draw(g2d, recLeft + thisShapeLeft, y + thisShapeTop + 4);
		else if (!textBlock & subTextStack.size() > 0) {
			for (int i = 0; i < subTextStack.size(); i++) {
				// the last two sub texts are skipped when they are yolks
				if ((!(((SubText) subTextStack.get(i)).getType() == 1) | !(i == subTextStack.size()-1 | i == subTextStack.size() - 2)) )
					if (((SubText) subTextStack.get(i)).getType() == 0 | !(((ChainShape)superShape).isBlankYolked()) & this.isZoomedIn() & !((ChainShape) superShape).isSub() & this.isZoomedIn()) 
						((SubText) subTextStack.get(i)).getLayout().draw(g2d, leftBound + thisShapeLeft + ((SubText) subTextStack.get(i)).getLeftBound(), y + thisShapeTop + 4);
					else if (((SubText) subTextStack.get(i)).getType() == 1 & ((ChainShape) superShape).isSub() & this.isZoomedIn()) 
						subVariLayout.draw(g2d, leftBound + thisShapeLeft + ((SubText) subTextStack.get(i)).getLeftBound(), y + thisShapeTop + 4);
			}
		}
	}

	@Override
	public void setSubLayoutBlocks(boolean blocked) {
		for (int i = 0; i < subTextStack.size(); i++) {
			// Only yolk pieces are blocked or unblocked.
			if (((SubText) subTextStack.get(i)).getType() == 1) ((SubText) subTextStack.get(i)).setBlocked(blocked);
		}
	}

	public void setSubTexts(int var) {
		// l is nodeSim itself, so nodeSim gains the sub-variable node as child number var.
		Node l = nodeSim;
		l.jjtAddChild(superShape.getSubVariNode(), var);
        subValueString = Ball.getJ().toString(l);
        System.out.println(subValueString);
	}

	public void setSubLayouts () {
        // Bounds are relative to the balloon: the first piece starts at 20, or 30 for a yolk, and
        // each next one starts 20 after the previous ends. A yolk's width counts as 0 in mini mode
        // and as the sub-variable's width in sub mode. A plain piece of width 15 at 20 puts the
        // next piece at 55.
        SubText firstSubText = (SubText) subTextStack.get(0);
        if (firstSubText.getType() == 0) firstSubText.setLeftBound(20);
        else if (firstSubText.getType() == 1) firstSubText.setLeftBound(30);
        for (int i = 1; i < subTextStack.size(); i++) {
            SubText present = (SubText) subTextStack.get(i);
            SubText previous = (SubText) subTextStack.get(i - 1);
			if (((ChainShape) superShape).isMini() & this.isZoomedIn() & previous.getType() == 1) present.setLeftBound(previous.getLeftBound() + 20);
			else if (((ChainShape) superShape).isSub() & this.isZoomedIn() & previous.getType() == 1) present.setLeftBound(previous.getLeftBound() + subVariLayout.getAdvance() + 20);
			else present.setLeftBound(previous.getLeftBound() + previous.getAdvance() + 20);
        }
    }
	
	public Vector chainVector(Vector vector, int l, String var) {
		// With entries n0, n1 and n2, levels 0 and 1 each append the next entry and a peel
		// inverse. Level 2 finds no input and adds the innermost inverse, so both vectors end with
		// three entries.
		Node component = (Node) vector.get(l);
		Node inputIfCofunction = Ball.getInputIfCompFunction(component, (Node) vector.get(0), var);
		Node peel = null;
		if (inputIfCofunction == null) {
			peelVector.add(Ball.getInverse(component, (ASTVarNode) getSubVariNode()));
			return vector;
		} else {
			vector.add(inputIfCofunction);
			// The peel is added only while peelVector holds one entry per earlier level, keeping
			// the two vectors aligned.
			if (peelVector.size() == vector.size() - 2) {
				peel = Ball.variableForTree(null, component, inputIfCofunction, getSubVariNode());
				peelVector.add(Ball.getInverse(peel, (ASTVarNode) getSubVariNode()));
			} else System.out.println("peelVector not chainVector-2 ?");
			return chainVector(vector, l + 1, var);
		}
	}
	
	public Node getInverseChain() {
		// Folds peelVector entries 1 to cycle into a copy of entry 0, using entry 0's variable;
		// cycle 2 uses entries 0 to 2. A failed copy or an entry that is not a Node gives null.
		System.out.println("cycle = " + cycle);
		Node node = null;
		try {
			node = Ball.getJ().deepCopy((Node) peelVector.get(0));
		} catch (Exception e) {
			System.out.println("deepCopy exception in getInverseChain");
			return null;
		}
		String string = Ball.getVar(node);
		for (int i=1; i < cycle+1; i++) {
			if (peelVector.get(i) instanceof Node) {
				Node m = (Node) peelVector.get(i);
				node = (Node) Ball.treeForVariable(m, Ball.getVar(m), node, string);
			} else return null;
		}
		return node;
	}
	
	public void setSubTexts(String replace, String replacement){
		// When nodeSim is constant, nothing past this point runs, and the old pieces remain.
		replace = Ball.removeDec(replace);
		replacement = Ball.removeDec(replacement);
		replaced = replace;
		replacemnt = replacement;
		System.out.println("text = " + text);
		System.out.println("removeDec(text) = " + Ball.removeDec(text));
	    StringBuffer textBuffer = new StringBuffer(Ball.removeDec(text));
	    //expBuffer minus subText, "compressed" 
	    expBuffer = new StringBuffer(" ");
	    //expBuffer with subText
	    expBufferComplete = new StringBuffer(" ");
	    System.out.println("string = " + replace);
	    System.out.println("replacement = " + replacement);
		if (!Ball.getJ().getTreeUtils().isConstant(nodeSim)){
			//eliminate double enclosures
			int int1;
			// Each (replace) becomes replace until none is left, so ((u)) becomes (u) and then u.
			while (textBuffer.indexOf("(" + replace + ")") > -1) {
				int1 = textBuffer.indexOf("(" + replace + ")");
				textBuffer = textBuffer.replace(int1, int1 + replace.length() + 2, replace);
			}
   	        System.out.println("textBuffer = " + textBuffer.toString());
			StringBuffer textBuffer2 = new StringBuffer(textBuffer.toString());
            int1 = 0;
            int int2;
			// The search resumes after each inserted (subVari), so it is not matched again: 3x+x
			// with x and u gives 3(u)+(u).
			while (textBuffer2.substring(int1).indexOf(replace) > - 1) {
				int2 = int1 + textBuffer2.substring(int1).indexOf(replace);
   	   	        textBuffer2 = textBuffer2.replace(int2, int2 + replace.length(), "(" + getSubVari() + ")");
    		    int1 = int2 + getSubVari().length() + 2;          
			}
            subValueString = textBuffer2.toString();
            System.out.println("subValueString = " + subValueString);
            eatProcess(1, subValueString, null);
            System.out.println("getSubNodeDiffSim() = " + getSubNodeDiffSim());
            System.out.println("getSubNodeSim() = " + getSubNodeSim());
	        subTextStack.clear();
	        int int0 = 0;
	        //Each iteration of this while loop adds a typed subText to subTextStack
	        while (int0 < textBuffer.length()){
				while (textBuffer.indexOf(replace, int0) == int0) {
					//look for matches
		            subTextStack.add(new SubText(replacement, 1));
		            expBufferComplete.append(((SubText) subTextStack.peek()).getText());
					((SubText) subTextStack.peek()).setIndex(int0 + replace.length());
					int0 = ((SubText) subTextStack.peek()).getIndex();//index after the match
				}
				//or, if no more matches,
				if (int0 < textBuffer.length()){
					String brk = null;
					if (textBuffer.lastIndexOf(replace) > int0) {
						//return substring between the two matches.
						brk = textBuffer.substring(int0, textBuffer.indexOf(replace, int0));
					} else {
						//return substring between last match and end of string
						brk = textBuffer.substring(int0, textBuffer.length());
					}
					subTextStack.add(new SubText(brk, 0));
					expBufferComplete.append(((SubText) subTextStack.peek()).getText());
					((SubText) subTextStack.peek()).setIndex(int0 + brk.length());//index after the substring
					int0 = ((SubText) subTextStack.peek()).getIndex();
				}
			}
			// With the example, expBuffer becomes " 3+" and expBufferComplete becomes " 3x+x".
			for (int i=0; i < subTextStack.size(); i++)
	        	if (!(((SubText) subTextStack.get(i)).getText()).equals(replacement)) expBuffer.append(((SubText) subTextStack.get(i)).getText());
	        System.out.println("text = " + text);
	        System.out.println("expBuffer = " + expBuffer.toString());
	        System.out.println("expBufferComplete = " + expBufferComplete.toString());
	        System.out.println("subValueString = " + subValueString);

		}

	}

}
