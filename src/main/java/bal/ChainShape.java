/*
 * Builds and manages a five-balloon chain shape: two big ChainBalloons (bottom and top), each
 * paired with a small YolkBalloon, plus a by-product balloon. Both constructors fill the fixed
 * balloon slots, pair the partners through setOther, and push each balloon, its node stack and any
 * line link onto the shape's stacks in slot order. setDashedNode pushes one expression into both
 * little balloons and substitutes or zooms the big ones. revalidate then grades the
 * littleTop–byProd and bigTop–bigBottom links, setShape lays everything out before setLinks, and
 * drawShape paints it. The dashClick counter (0 to 3) picks the little balloons' display mode
 * through clickDashed.
 */
package bal;

import bal.diff.NextDiffChain;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.Serializable;
import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.Node;

public class ChainShape extends BalloonShape implements Serializable {

	/*
	 * bigBottom and bigTop are linked to each other by a dashed link,
	 * as are littleBottom and littleTop; littleTop is linked to byProd.
	 * dashClick cycles the display mode of the little Balloons
	 * (plain, blank-yolked, mini, sub).
	 */
	
	//variables
	protected ChainBalloon bigBottom, bigTop;
	/**
	 * The small balloons share their layout mode with the shape: clickDashed rewrites both layouts
	 * together.
	 */
	protected YolkBalloon littleBottom, littleTop;
    protected ByProdBalloon byProd;
	/**
	 * Transient, so it comes back null after deserialization until setDashedNode runs again.
	 */
	private transient Node dashedNode;
	/**
	 * Stays in 0..3 when changed through clickDashed(); clickDashed(int) accepts any value but
	 * only 0 to 3 change the flags or layouts.
	 */
	protected int dashClick;
	protected boolean isBlankYolked, isMini, isSub;
	
	//constructor
	public ChainShape(Diagram p) {
		panel = p;

        // Slot order is fixed and relied on elsewhere: setDashedNode reaches big balloons at 3*i
        // and little ones at 3*i+1, and drawShape draws by slot.
        balloon = new Balloon[5];
        // The summary and temporary-text balloons get negative ids and stay outside the balloon
        // array.
        sum = new Balloon(this, -1);
		tempText = new Balloon(this, -2);

		bigBottom = new ChainBalloon(this, 0);
		littleBottom = new YolkBalloon(this, 1);
        byProd = new ByProdBalloon(this, 2);
		bigTop = new ChainBalloon(this, 3);
		littleTop = new YolkBalloon(this, 4);

        balloon[0] = bigBottom;
        balloon[1] = littleBottom;
        balloon[2] = byProd;
		balloon[3] = bigTop;
		balloon[4] = littleTop;

		littleBottom.setOther(littleTop);
		littleTop.setOther(littleBottom);
		bigBottom.setOther(bigTop);
        bigTop.setOther(bigBottom);

		bigBottom.setSubVari("u");
		bigTop.setSubVari("u");

		// Only bigTop and littleTop get a link here; the other three have none, which is why the
		// stacking loop below tests for null.
		bigTop.setLineLink(new DashedLink(bigTop, bigBottom, 1));

		littleTop.setLineLink(new LineLink(littleTop,byProd,0));

        // byProd's back text is tied to bigBottom, and the pre-node chain runs byProd to bbLink to
        // bigBottom; locking the back text keeps that text fixed.
        byProd.getBackText().setPartner(bigBottom);

        LinkTextMul bbLink = new LinkTextMul(byProd.getBackText());
        byProd.getBackText().addText(bbLink);
			
        byProd.setPreNod(bbLink);
        bbLink.setPreNod(bigBottom);

		byProd.getBackText().setLocked(true);


		//button stack is
        //bigBottom; littleBottom; byProd; bigTop; littleTop...
		for (int i = 0; i < 5; i++) {
			// Each balloon is followed on the node stack by its own nodes, so the order is
			// bigBottom and its nodes, then littleBottom, byProd, bigTop, littleTop.
			getNodStack().push(balloon[i]);
			getNodStack().addAll(balloon[i].getNodStack());
			if (balloon[i].getLineLink() != null) {
			    getLineStack().push(balloon[i].getLineLink());
			}
		}
	}

	//copy constructor
	public ChainShape(SuperShape g) {
		// g must really be a ChainShape with at least five balloons, since it is cast below and
		// gb[0] to gb[4] are read.
		super(g);
		
		//do summaries
        sum = new Balloon(this, -1);
		tempText = new Balloon(this, -2);
		
		//put correct pointers into new balloon[] array
        Balloon[] gb = g.getBalloons();
        balloon = new Balloon[gb.length];

        // Each new balloon is built from the source balloon in the same slot, so the roles carry
        // over slot for slot.
        bigBottom = new ChainBalloon(this, gb[0]);
		littleBottom = new YolkBalloon(this, gb[1]);
        byProd = new ByProdBalloon(this, gb[2]);
		bigTop = new ChainBalloon(this, gb[3]);
		littleTop = new YolkBalloon(this, gb[4]);

        balloon[0] = bigBottom;
        balloon[1] = littleBottom;
        balloon[2] = byProd;
		balloon[3] = bigTop;
		balloon[4] = littleTop;

		//then do same as above
		for (int i = 0; i < 5; i++) {
			getNodStack().push(balloon[i]);
			getNodStack().addAll(balloon[i].getNodStack());
			if (balloon[i].getLineLink() != null) {
			    getLineStack().push(balloon[i].getLineLink());
			}
		}
		// Partners are paired only after stacking here, the reverse of the first constructor.
		littleBottom.setOther(littleTop);
		littleTop.setOther(littleBottom);
		bigBottom.setOther(bigTop);
		bigTop.setOther(bigBottom);

        //set dashClick, isSub etc.
		clickDashed( ( (ChainShape) g).getDashClick());

		// clickDashed above already set the three flags from the copied mode; these calls then
		// overwrite them with the source's own flags.
		setSubVari(g.getSubVari());
		setMini( ( (ChainShape) g).isMini());
		setBlankYolked( ( (ChainShape) g).isBlankYolked());
		setSub( ( (ChainShape) g).isSub());

	}

	//more copying...
    public SuperShape newInstance(){
    	return new ChainShape(this);
    }

	public FreeState getNewState(FreeState freeState) {
        return new ChainState(freeState);
	}

	public FreeState getNewDiffState(FreeState freeState) {
        return new NextDiffChain(freeState);
	}

	//Chains have own first and last focuses
	public ShapeChild getFirstFocus(){
		return bigBottom;
	}
	
	public ShapeChild getLastFocus(){
		// Focus ends on littleTop's link to byProd rather than on a balloon.
		return littleTop.getLineLink();
	}
	
	public Balloon getBalloon(int i){
		// Indices outside 0..4 throw before the null test is reached.
		if(balloon[i] != null)
			return balloon[i];
		else return null;
	}
	
	public Balloon getTop(){
		return bigTop;
	}
	
	public Balloon getBottom(){
		return byProd;
	}
	
	public Balloon getLeftBottom(){
		return bigBottom;
	}
	
	public Balloon getRightBottom(){
		return byProd;
	}
	
	/**
	 * Maps one of this shape's balloons to the matching balloon in the next shape: bigTop pairs
	 * with its top, byProd with its left bottom; anything else prints a message and yields null.
	 */
	public Balloon getNextShapeLeftBalloon(Balloon byProd) {
		if(byProd == bigTop)
			return getNextShape().getTop();
		else if(byProd == this.byProd)
			return getNextShape().getLeftBottom();
		else {
			System.out.println("shome mishtake? ChainShape.getNextShapeLeftBalloon(Balloon)");
			return null;
		}
	}
	
	/**
	 * Mirror of the above for the previous shape: bigTop pairs with its top, bigBottom with its
	 * right bottom.
	 */
	public Balloon getPreShapeRightBalloon(Balloon to) {
		if(to == bigTop)
			return getPreShape().getTop();
		else if(to == bigBottom)
			return getPreShape().getRightBottom();
		else {
			System.out.println("shome mishtake? ChainShape.getPreShapeRightBalloon(Balloon)");
			return null;
		}
		
	}
	
	public float getShapeWidth(){
		// Width runs to whichever of the two right-hand balloons reaches further.
		return Math.max(byProd.getFarRightBound(),bigTop.getFarRightBound());
	}

	//standard accessors
	boolean isBlankYolked() {
		return isBlankYolked;
	}

	void setBlankYolked(boolean b) {
		isBlankYolked = b;
	}

	boolean isMini() {
		return isMini;
	}

	void setMini(boolean b) {
		isMini = b;
	}

	boolean isSub() {
		return isSub;
	}

	void setSub(boolean b) {
		isSub = b;
	}

	public void setDashedNode(Node n) {

        //store it
        try {
			// If the copy throws, dashedNode keeps its earlier value and the code below still uses
			// it.
			dashedNode = Ball.getJ().deepCopy(n);
			System.out.println("dashedNode = " + Ball.getJ().toString(dashedNode));
        } catch (Exception e) {
			System.out.println(" jep exception deepCopying dashedNode, ChainShape.setDashedNode");
        }

		// s1 is the text of the node as passed in; s2a is the variable of the stored copy.
		String s1 = Ball.getJ().toString(n);
		String s2a = Ball.getVar(dashedNode);

		//i = 0: bottom pair (balloons 0, 1); i = 1: top pair (balloons 3, 4)
		for (int i = 0; i < 2; i++) {
			// Both little balloons receive the same text s1 with outVari and are unblocked.
			balloon[3 * i + 1].eat(true, s1, outVari);
			balloon[3 * i + 1].setTextBlock(false);
			System.out.println("ChainShape.setDashedNode: littleTop.getText() = " + littleTop.getText());

			ChainBalloon cb = (ChainBalloon) balloon[3 * i];
			// A text-blocked big balloon is unzoomed, and if its substitution variable clashes
			// with the dashed one it swaps between "u" and "t": s2a "u" gives "t", and s2a "t"
			// with subVari "t" gives "u".
			if (cb.isTextBlocked()) {
				System.out.println("setDashedNode 1");
				cb.setZoomedIn(false);

				if (cb.getSubVari().equals(s2a)) {
					System.out.println("setDashedNode 2");
					if (s2a.equals("u")) {
						System.out.println("setDashedNode 3");
						cb.setSubVari("t");
					}
					else {
						System.out.println("setDashedNode 4");
						cb.setSubVari("u");
					}
				}

			} else {
				// Same variable as the big balloon's node: find the dashed term in its chain
				// vector and zoom to it, or unzoom when vectorContainsNode gives -1.
				if (Ball.equalVar(dashedNode, cb.getNodeSim())) {
					System.out.println("dashedNode = " + Ball.getJ().toString(dashedNode));
                    cb.getNodeSim();
					for (int j = 0; j < cb.getChainVector().size(); j++) {
						System.out.println("balloon " + (3 * i) +
                                           " chainVector( " + j + ") = " +
										   Ball.getJ().toString( (Node) cb.getChainVector().get(j)));
					}
					int k = Ball.vectorContainsNode(cb.getChainVector(), dashedNode, s2a);
					System.out.println("setDashedNode k = " + k);
					if (k > -1) {
						cb.setZoomedIn(true);
						cb.cycle(k); //cycles it to that term
						// Reapplies the current dash mode so the little balloons' layouts follow
						// the new zoom.
						clickDashed(getDashClick());
					} else {
						cb.setZoomedIn(false);
					}
				} else {
					// Different variable: adopt the node's variable as subVari and fill the
					// balloon with the tree from Ball.treeForVariable, using its text with
					// Ball.removeDec for eat.
					cb.setSubVari(Ball.getVar(cb.getNodeSim()));
					Node subNode = Ball.treeForVariable(cb.getNodeSim(), cb.getVar(), dashedNode, s2a);

					cb.eat(true, Ball.removeDec(Ball.getJ().toString(subNode)), null);
					cb.setText(Ball.getJ().toString(subNode));
					cb.setSubTexts(s1, s1);
					// This balloon always ends zoomed; its partner is unzoomed only when both have
					// a subVari and the two differ.
					if (cb.getOther().isTextBlocked()) {
						cb.setZoomedIn(true);
					    System.out.println("setDashedNode aaa");
					} else {
						if (cb.getOther().getSubVari() == null) {
							cb.setZoomedIn(true);
						    System.out.println("setDashedNode ddd");
						} else {
							if (cb.getSubVari().equals(cb.getOther().getSubVari())) {
								cb.setZoomedIn(true);
								cb.getOther().setZoomedIn(true);
							    System.out.println("setDashedNode bbb");
							} else {
								cb.setZoomedIn(true);
								cb.getOther().setZoomedIn(false);
							    System.out.println("setDashedNode ccc");
							}
						}
					}
				}
			}
		}

	}

	public Node getDashedNode() {
		return dashedNode;
	}

	public void setSubVariNode(Node n) {
		subVariNode = n;
	}

	public void setSubVari(String s) {
		subVari = s;
	}

	//chainShapes always accept
	public boolean willAccept() {
		return true;
	}

    public String acceptableSub() {
        System.out.println("getSubVari()" + getSubVari());
        // A single space stands for "no substitution" and becomes null; a null subVari would throw
        // here.
        if (getSubVari().equals(" ")) {
            return null;
        }
        else {
            return getSubVari();
        }
    }

	public boolean revalidate() {
        // Starts true; any failed check clears it. Link validity is 1 for an approximate match, 0
        // for the same variable but no match, and -1 for different variables, a blocked balloon or
        // a missing node.
        boolean b = true;

		if ( ( (littleTop.isTextBlocked() == false) & (byProd.isTextBlocked() == false))) {
			if (Ball.equalVar(littleTop.getNodeDiffSim(), byProd.getNodeSim())) {
                if (Ball.approx(littleTop.getNodeDiffSim(), outVari, byProd.getNodeSim(), outVari)) {
					littleTop.getLineLink().setValid(1);
                }
                else {
					littleTop.getLineLink().setValid(0);
                    b = false;
                }
            }
            else {
				littleTop.getLineLink().setValid(-1);
                b = false;
			}
		}
		else {
				littleTop.getLineLink().setValid(-1);
                b = false;
        }


        System.out.println("hmmmmm....");

        // The null tests come before equalVar and approx are called, so a missing sub-node gives
        // -1 instead of a call on null.
        if ( ( (bigTop.isTextBlocked() == false) & (bigBottom.isTextBlocked() == false) &
			(bigTop.getSubNodeDiffSim() != null) & (bigBottom.getSubNodeSim() != null))) {

			System.out.println("getSubVari() = " + getSubVari());
			if (bigTop.getSubNodeDiffSim() != null) {
				System.out.println("bigTop.subNodeDiffSim = " + Ball.getJ().toString(bigTop.getSubNodeDiffSim()));
			}
			if (bigBottom.getSubNodeSim() != null) {
				System.out.println("bigBottom.subNodeSim = " + Ball.getJ().toString(bigBottom.getSubNodeSim()));
			}

			if (Ball.equalVar(bigTop.getSubNodeDiffSim(), bigBottom.getSubNodeSim())) {

				// Both sides are compared in terms of the same subVari.
				if (Ball.approx(bigTop.getSubNodeDiffSim(), subVari, bigBottom.getSubNodeSim(), subVari)
									) {
                    bigTop.getLineLink().setValid(1);
                }
                else {
                    bigTop.getLineLink().setValid(0);
                    b = false;
                }
			}
			else {
                bigTop.getLineLink().setValid(-1);
                b = false;
            }
        }
        else {
            bigTop.getLineLink().setValid(-1);
            b = false;
        }

		return b;
	}
	
	public void setShape() {
		// Sizes come first because every bound below uses balloon widths.
		littleBottom.setBalloonSize(2,bigBottom);
		bigBottom.setBalloonSize(littleBottom);
        byProd.setBalloonSize(2,bigBottom);
		littleTop.setBalloonSize(2,bigTop);
		bigTop.setBalloonSize(littleTop);
		
		// The bottom row sits at y 150 and the top row at y 0.
		bigBottom.setLeftBound(0);
		bigBottom.setX();
		bigBottom.setY(150);
		bigBottom.setRecAndRight();
		
		// If zoomed, or if both are blocked, the little balloon moves onto the big one's row. If
		// blocked or with no sub-texts, it sits 20 inside the right edge (right bound 300, width
		// 40 gives 240). Otherwise it sits 10 left of the top sub-text for type 1, or of the one
		// beneath it for type 0.
		if( (bigBottom.isZoomedIn())
			| ( (bigBottom.isTextBlocked()) & (littleBottom.isTextBlocked()) ) ) {
			Stack subStack = bigBottom.getSubTextStack();
			if( (bigBottom.isTextBlocked()) | (subStack.size() == 0) )
				littleBottom.setLeftBound(bigBottom.getRightBound() -
                                          littleBottom.getBalloonWidth() - 20);
			else if( ( (SubText) subStack.peek()).getType() == 1)
				littleBottom.setLeftBound(bigBottom.getLeftBound() +
                                          ( (SubText) subStack.peek()).getLeftBound() - 10);
			else if( ( (SubText) subStack.peek()).getType() == 0) {
				littleBottom.setLeftBound(bigBottom.getLeftBound() +
					( (SubText) subStack.get(subStack.size() - 2)).getLeftBound() - 10);
			}
			littleBottom.setX();
			littleBottom.setY(150);
		}
		else {
			// Otherwise it hangs 35 right and 35 down from the big balloon's centre, with its left
			// bound centred on that point.
			littleBottom.setX(bigBottom.getX() + 35);
			littleBottom.setY(bigBottom.getY() + 35);
			littleBottom.setLeftBound(littleBottom.getX() - littleBottom.getBalloonWidth() / (float) 2);
		}
		littleBottom.setRecAndRight();
		
		// byProd sits 45 right of bigBottom.
		byProd.setLeftBound(bigBottom.getRightBound() + 45);
		byProd.setX();
		byProd.setY(150);
		byProd.setRecAndRight();
		
		// bigTop is centred over the bottom row: bottom centres 100 and 400 give x 250.
		bigTop.setX((int) ( (bigBottom.getX() + byProd.getX()) / (float) 2));
		bigTop.setLeftBound(bigTop.getX() - bigTop.getBalloonWidth() / (float) 2);
		bigTop.setY(0);
		bigTop.setRecAndRight();

		if( (bigTop.isZoomedIn() ) |
			( (bigTop.isTextBlocked()) & (littleTop.isTextBlocked()) ) ) {
			Stack sv = bigTop.getSubTextStack();
			if( (bigTop.isTextBlocked()) | (sv.size() == 0) )
				littleTop.setLeftBound(bigTop.getRightBound() - littleTop.getBalloonWidth() - 20);
			else if( ( (SubText) sv.peek()).getType() == 1)
				littleTop.setLeftBound(bigTop.getLeftBound() +
                                          ( (SubText) sv.peek()).getLeftBound() - 10);
			else if( ( (SubText) sv.peek()).getType() == 0) {
				littleTop.setLeftBound(bigTop.getLeftBound() +
					( (SubText) sv.get(sv.size() - 2)).getLeftBound() - 10);
			}
			littleTop.setX();
			littleTop.setY(0);
		}
		else {
			littleTop.setX(bigTop.getX() + 35);
			littleTop.setY(bigTop.getY() + 35);
			littleTop.setLeftBound(littleTop.getX() - littleTop.getBalloonWidth() / (float) 2);
		}
		littleTop.setRecAndRight();
			
		// Runs last so the links see the final positions.
		setLinks();
	}
	
	public void drawShape(Graphics2D g2, Color c) {
       // Links are drawn before the balloons they join so the balloons cover their ends;
       // littleTop's link comes after the big balloons but before byProd and littleTop, and
       // layouts go on top.
       balloon[0].drawLinks(g2);
       balloon[2].drawLinks(g2);
       balloon[3].drawLinks(g2);

       balloon[0].drawBalloon(g2,c);
       balloon[1].drawBalloon(g2,c);
       balloon[3].drawBalloon(g2,c);

       balloon[4].drawLinks(g2);

		balloon[2].drawBalloon(g2,c);
		balloon[4].drawBalloon(g2,c);
		
		for (int i = 0; i < 5; i++) {
            balloon[i].drawLayouts(g2);
		}
	}

	public Vector getMouseAreas() {
		return null;
	}
	
	public void setMouseAreas(){
	}
	
	//does nothing whatsoever:
	public void cycle() {
		
	}

	public void clickDashed() {
		// Cycles 0, 1, 2, 3, then back to 0.
		if(dashClick == 3) dashClick = 0;
		else dashClick++;
		clickDashed(dashClick);
		System.out.println("dashClick = " + dashClick);
	}
	
	public int getDashClick(){
		return dashClick;
	}
	
	public void setDashClick(int i){
		dashClick = i;
	}
			
	//some consequences of dash clicking:
	public void clickDashed(int i) {
		setDashClick(i);
		// The modes are 0 plain, 1 blank-yolked, 2 blank-yolked and mini, and 3 sub, which shows
		// the substitution variable instead of the text.
		switch (dashClick) {
		case 0:
			setBlankYolked(false);
			setMini(false);
			setSub(false);
			littleTop.setLayout(littleTop.getText());
			littleBottom.setLayout(littleBottom.getText());
			break;
		case 1:
			setBlankYolked(true);
			setMini(false);
			setSub(false);
			littleTop.setLayout(littleTop.getText());
			littleBottom.setLayout(littleBottom.getText());
			break;
		case 2:
			setBlankYolked(true);
			setMini(true);
			setSub(false);
			littleTop.setLayout(littleTop.getText());
			littleBottom.setLayout(littleBottom.getText());
			break;
		case 3:
			setBlankYolked(false);
			setMini(false);
			setSub(true);
			System.out.println("in case 3 subVari = " + bigBottom.getSubVari());
			// In sub mode bigTop's variable is preferred when it is zoomed; littleBottom uses
			// bigBottom's own variable only when bigBottom is zoomed too.
			if(bigTop.isZoomedIn()){
				littleTop.setLayout(bigTop.getSubVari());
				if(bigBottom.isZoomedIn())
					littleBottom.setLayout(bigBottom.getSubVari());
				else
					littleBottom.setLayout(bigTop.getSubVari());
			} else if(bigBottom.isZoomedIn()){
				littleTop.setLayout(bigBottom.getSubVari());
				littleBottom.setLayout(bigBottom.getSubVari());
			} else {
				littleTop.setLayout(littleTop.getText());
				littleBottom.setLayout(littleTop.getText());
			}

			break;
		}
	}

}
