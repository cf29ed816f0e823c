/*
 * Models a product-shaped diagram of three balloons. Balloon two sits on top, centred above one
 * and three. revalidate checks the top balloon's derivative against the two bottom balloons,
 * either as whole expressions or, when zoomed in, pair by pair through each balloon's two
 * ZoomBalloon sub-balloons. Both constructors gather every balloon, sub-balloon and their nodes
 * into the shared nod and line stacks. setShape lays out positions and link blocking for the
 * current zoom state, and drawShape paints from that layout. zoomHome chooses which sub-balloon
 * index pairs with the left bottom balloon; switchLines flips it.
 */
package bal;

import bal.diff.NextDiffProd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.Serializable;

import org.nfunk.jep.Node;

public class ProdShape extends BalloonShape implements Serializable{

	
	/**
	 * Aliases for balloon[0], balloon[1] and balloon[2]: one is the left bottom, two the top and
	 * three the right bottom, as the getters and setShape place them.
	 */
	protected ProdBalloon one;
	protected ProdBalloon two;
	protected ProdBalloon three;

	
	
		
	
	//zoom things
	protected int cycle;
	/**
	 * Used as a sub-balloon index with 1 - zoomHome as its partner, so it is expected to be 0 or
	 * 1. switchLines keeps it in that range when it starts from the default 0.
	 */
	protected int zoomHome;
	protected int whichWay;
	protected int relativeZoomHome;
	
	
	/**
	 * creates a product shape. The top balloon is linked to the two bottom balloons,
	 * and each balloon holds two zoom sub-balloons.
	 *
	 */
	public ProdShape(Diagram panel){
		this.panel = panel;
		balloon = new ProdBalloon[3];
		for (int i = 0; i < 3; i++){
			// Each sub-balloon is pointed back to its owning ProdBalloon and to its sibling, so
			// either one of the pair can reach the other.
			balloon[i] = new ProdBalloon(this, i);
			((ProdBalloon)balloon[i]).setSubBalloon(0, new ZoomBalloon(this, 0));
			((ProdBalloon)balloon[i]).setSubBalloon(1,new ZoomBalloon(this, 1));
			((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(0)).setBallo(((ProdBalloon)balloon[i]));
			((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(0)).setOther(((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(1)));
			((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(1)).setBallo(((ProdBalloon)balloon[i]));
			((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(1)).setOther(((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(0)));
			}
		
		//layout the tree for the sake of the LineLinks
		one = ((ProdBalloon)balloon[0]);
		two = ((ProdBalloon)balloon[1]);
		three = ((ProdBalloon)balloon[2]);
		// Links run from three to two and from two to one, and each sub-balloon index repeats that
		// chain, so one and its sub-balloons get no link of their own here.
		two.setLineLink(new LineLink(two,one,0));
		three.setLineLink(new LineLink(three,two,0));
		two.getSubBalloon(0).setLineLink(new LineLink(two.getSubBalloon(0), one.getSubBalloon(0), 0));
		two.getSubBalloon(1).setLineLink(new LineLink(two.getSubBalloon(1), one.getSubBalloon(1), 0));
		three.getSubBalloon(0).setLineLink(new LineLink(three.getSubBalloon(0), two.getSubBalloon(0), 0));
		three.getSubBalloon(1).setLineLink(new LineLink(three.getSubBalloon(1), two.getSubBalloon(1), 0));
		
		
		//create the LinkText on the bottom balloon.
		three.getBackText().setPartner(one);
		// Chains three to the new LinkTextAdd and that to one; setDiffLinks later swaps this entry
		// for a LinkTextSub when the sign calls for one.
		LinkText next = new LinkTextAdd(three.getBackText());
		three.getBackText().addText(next);
		three.setPreNod(next);
		next.setPreNod(one);
		
		// For each balloon, pushes the balloon, then its nodes, then each sub-balloon followed by
		// that sub-balloon's nodes. A line link is added only where one is set, so any balloon
		// without a link adds nothing to the line stack.
		for (int i = 0; i < 3; i++){
			getNodStack().push(balloon[i]);
			getNodStack().addAll(balloon[i].getNodStack());
			if (balloon[i].getLineLink() != null)
				getLineStack().push(balloon[i].getLineLink());
			for (int z = 0; z < 2; z++){
				getNodStack().push(((ProdBalloon)balloon[i]).getSubBalloon(z));
				getNodStack().addAll(((ProdBalloon)balloon[i]).getSubBalloon(z).getNodStack());
				if (((ProdBalloon)balloon[i]).getSubBalloon(z).getLineLink() != null)
					getLineStack().push(((ProdBalloon)balloon[i]).getSubBalloon(z).getLineLink());
				}
			}
		}


	/**
	 * creates a prod shape like sh, but with no unique objects
	 * so individual changes can be made.
	 */
	
	public ProdShape(SuperShape sh){
		// sh is cast to ProdShape below, so passing any other SuperShape throws
		// ClassCastException. The loop copies al.length balloons, but the aliases after it need at
		// least three.
		super(sh);
		Balloon[] al = sh.getBalloons();
		this.balloon = new Balloon[al.length];
		
		this.setWhichWay(((ProdShape)sh).getWhichWay());
		this.setZoomHome(((ProdShape)sh).getZoomHome());
		this.setCycle(((ProdShape)sh).getCycle());
		
		for (int i = 0; i < al.length; i++){
			balloon[i] = new ProdBalloon(this, al[i]);
			((ProdBalloon)balloon[i]).setSubBalloon(0, new ZoomBalloon(this, al[i].getSubBalloon(0)));
			((ProdBalloon)balloon[i]).setSubBalloon(1, new ZoomBalloon(this, al[i].getSubBalloon(1)));
			((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(0)).setBallo(((ProdBalloon)balloon[i]));
			((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(1)).setBallo(((ProdBalloon)balloon[i]));
			((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(0)).setOther(((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(1)));
			((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(1)).setOther(((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(0)));
			}
		
		one = ((ProdBalloon)balloon[0]);
		two = ((ProdBalloon)balloon[1]);
		three = ((ProdBalloon)balloon[2]);

		
		
		
		
		for (int i = 0; i < 3; i++){
			getNodStack().push(balloon[i]);
			getNodStack().addAll(balloon[i].getNodStack());
			if (balloon[i].getLineLink() != null)
				getLineStack().push(balloon[i].getLineLink());
			for (int z = 0; z < 2; z++){
				getNodStack().push(((ProdBalloon)balloon[i]).getSubBalloon(z));
				getNodStack().addAll(((ProdBalloon)balloon[i]).getSubBalloon(z).getNodStack());
				if (((ProdBalloon)balloon[i]).getSubBalloon(z).getLineLink() != null)
					getLineStack().push(((ProdBalloon)balloon[i]).getSubBalloon(z).getLineLink());
				}
			}
		}
	
		@Override
		public SuperShape newInstance(){
			return new ProdShape(this);
		}
	
	
	public FreeState getNewState(FreeState next){
		return new ProdState(next);
		}
	
	public FreeState getNewDiffState(FreeState fs){
		return new NextDiffProd(fs);
		}
	
	public Balloon getBalloon(int i){
		return balloon[i];
		}
	
	/**
	 * While zoomed in, focus starts on one's sub-balloon 0 instead of one itself.
	 */
	public ShapeChild getFirstFocus(){
		if (this.isZoomedIn())
			return one.getSubBalloon(0);
		else return one;
		}
	
	/**
	 * Returns the link that revalidate marks second and that setShape leaves unblocked while
	 * zoomed in.
	 */
	public ShapeChild getLastFocus(){
		if (this.isZoomedIn())
			return three.getSubBalloon(1 - zoomHome).getLineLink();
		else return three.getLineLink();
		}
	
	public Balloon getTop(){
		return two;
		}
	
	public Balloon getBottom(){
		return three;
		}
	
	public Balloon getLeftBottom(){
		return one;
		}
	
	public Balloon getRightBottom(){
		return three;
		}
	
	
	/**
	 * Only two and three have a neighbour in the next shape. Any other balloon, such as one,
	 * prints a message and yields null, which callers must allow for.
	 */
	public Balloon getNextShapeLeftBalloon(Balloon ball){
		if (ball == two)
			return getNextShape().getTop();
		else if (ball == three)
			return getNextShape().getLeftBottom();
		else {
			System.out.println("shome mishtake? ProdShape.getNextShapeLeftBalloon(Balloon)");
			return null;
			}
		}
	
	/**
	 * The mirror of getNextShapeLeftBalloon: two maps to the previous shape's top and one to its
	 * right bottom. Any other balloon gives null.
	 */
	public Balloon getPreShapeRightBalloon(Balloon ball){
		if (ball == two)
			return getPreShape().getTop();
		else if (ball == one)
			return getPreShape().getRightBottom();
		else {
			System.out.println("shome mishtake? ProdShape.getPreShapeRightBalloon(Balloon)");
			return null;
			}
		}
	
	
	
	@Override
	public void setZoomedIn(boolean newBool){
		isZoomedIn = newBool;
		}
	public boolean isShapeZoomedIn(){
		return isZoomedIn();
		}

	public int getCycle(){
		return cycle;
		}
	public void setCycle(int num){
		cycle = num;
		}
	public void setZoomHome(int num){
		zoomHome = num;
		}
	public int getZoomHome(){
		return zoomHome;
		}
	public int getWhichWay(){
		return whichWay;
		}
	public void setWhichWay(int num){
		whichWay = num;
		}
	public int getRelativeZoomHome(){
		return relativeZoomHome;
		}
	/**
	 * The state is toggled first, so the merge runs only when leaving the zoomed-in view. For each
	 * balloon whose two sub-balloons are both unblocked, the sub strings are joined with "*" and
	 * fed back to the owner. For example, "x" and "sin(x)" become "x*sin(x)". The owner's text
	 * block is then cleared.
	 */
	public void zoom(){
		setZoomedIn(!isZoomedIn());
		if (! isZoomedIn()){
			for (int i = 0; i < 3; i++){
				ProdBalloon ball = (ProdBalloon)getBalloon(i);
				if (! (ball.getSubBalloon(0).isTextBlocked() | ball.getSubBalloon(1).isTextBlocked())){
					ball.eat(true, ball.getSubBalloon(0).getString() + "*" + ball.getSubBalloon(1).getString(), null);
					ball.processProduct();
					ball.setTextBlock(false);
					}
				}
			}
		
		}
	
	/**
	 * one starts at left bound 0, so the widest extent is whichever right side of two or three
	 * reaches further.
	 */
	public float getShapeWidth(){
		return Math.max(two.getFarRightBound(), three.getFarRightBound());
	}
	
	/**
	 * When zoomed in, runs three checks and sets the result on two sub-balloon links. A link gets
	 * -1 when text is blocked or variables differ, 0 when the expressions differ and 1 when they
	 * match. For example, with zoomHome 0 and top subs x and sin(x), passing needs one's subs to
	 * read 1 and sin(x) and three's subs to read x and cos(x). Unzoomed, both main links get the
	 * same mark.
	 */
	public boolean revalidate(){
		boolean ok = true;
		if (isZoomedIn()){
			System.out.println("prod reval ");
			if (two.getSubBalloon(zoomHome).isTextBlocked() | one.getSubBalloon(zoomHome).isTextBlocked()){
				System.out.println("prod reval a");
				two.getSubBalloon(zoomHome).getLineLink().setValid(-1);
				ok = false;
				}
			else if (Ball.equalVar(two.getSubBalloon(zoomHome).getNodeDiffSim(), one.getSubBalloon(zoomHome).getNodeSim())){
				System.out.println("prod reval b");
				if (Ball.approx(two.getSubBalloon(zoomHome).getNodeDiffSim(), outVari, one.getSubBalloon(zoomHome).getNodeSim(), outVari)){
					System.out.println("prod reval b.5");
					two.getSubBalloon(zoomHome).getLineLink().setValid(1);
					}
				else {
					System.out.println("prod reval c");
					two.getSubBalloon(zoomHome).getLineLink().setValid(0);
					ok = false;
					}
				}
			else {
				System.out.println("prod reval d");
				two.getSubBalloon(zoomHome).getLineLink().setValid(-1);
				ok = false;
				}
			if (two.getSubBalloon(1 - zoomHome).isTextBlocked() | three.getSubBalloon(1 - zoomHome).isTextBlocked()){
				System.out.println("prod reval e");
				three.getSubBalloon(1 - zoomHome).getLineLink().setValid(-1);
				ok = false;
				}
			else if (Ball.equalVar(two.getSubBalloon(1 - zoomHome).getNodeDiffSim(), three.getSubBalloon(1 - zoomHome).getNodeSim())){
				System.out.println("prod reval f");
				if (Ball.approx(two.getSubBalloon(1 - zoomHome).getNodeDiffSim(), outVari, three.getSubBalloon(1 - zoomHome).getNodeSim(), outVari)){
					System.out.println("prod reval g");
					three.getSubBalloon(1 - zoomHome).getLineLink().setValid(1);
					}
				else {
					System.out.println("prod reval h");
					three.getSubBalloon(1 - zoomHome).getLineLink().setValid(0);
					ok = false;
					}
				}
			else {
				System.out.println("prod reval i");
				three.getSubBalloon(1 - zoomHome).getLineLink().setValid(-1);
				ok = false;
				}
			// This cross check compares plain, underived expressions with no output variable and
			// changes only the result, not any link state.
			if (two.getSubBalloon(1 - zoomHome).isTextBlocked() | one.getSubBalloon(1 - zoomHome).isTextBlocked() | two.getSubBalloon(zoomHome).isTextBlocked() | three.getSubBalloon(zoomHome).isTextBlocked()){
				System.out.println("prod reval j");
				ok = false;
				}
				
			else if ((! Ball.equalVar(two.getSubBalloon(1 - zoomHome).getNodeSim(), one.getSubBalloon(1 - zoomHome).getNodeSim())) | 
					(! Ball.equalVar(two.getSubBalloon(zoomHome).getNodeSim(), three.getSubBalloon(zoomHome).getNodeSim()))){
				System.out.println("prod reval k");
				ok = false;
				}
			
			else if ((! Ball.approx(two.getSubBalloon(1 - zoomHome).getNodeSim(), null, one.getSubBalloon(1 - zoomHome).getNodeSim(), null)) | 
					(! Ball.approx(two.getSubBalloon(zoomHome).getNodeSim(), null, three.getSubBalloon(zoomHome).getNodeSim(), null))){
				System.out.println("prod reval l");
				ok = false;
				}
			}
		else if ((! one.isTextBlocked()) & (! two.isTextBlocked()) & (! three.isTextBlocked())){
			// Variables are compared against one: one must match both two's derivative and three.
			// For example, top x*sin(x) passes with one as sin(x) and three as x*cos(x), and both
			// links get 1.
			if (Ball.equalVar(one.getNodeSim(), two.getNodeDiffSim()) & Ball.equalVar(one.getNodeSim(), three.getNodeSim())){
				// the top balloon's derivative is compared with the sum of the two bottom balloons
				Node addNode = Ball.getAddNode();
				// one is child 0 and three is child 1, so the sum reads one + three.
				addNode.jjtAddChild(one.getNodeSim(), 0);
				addNode.jjtAddChild(three.getNodeSim(), 1);
				System.out.println("reval n = " + Ball.getJ().toString(addNode));
				System.out.println("reval top diff = " + Ball.getJ().toString(two.getNodeDiffSim()));
				boolean approx = Ball.approx(two.getNodeDiffSim(), outVari, addNode, outVari);
				if (approx){
					System.out.println("approx = " + approx);
					two.getLineLink().setValid(1);
					three.getLineLink().setValid(1);
					}
				else {
					two.getLineLink().setValid(0);
					three.getLineLink().setValid(0);
					ok = false;
					}
				}
			else {
				two.getLineLink().setValid(-1);
				three.getLineLink().setValid(-1);
				ok = false;
				}
			
			}
		else {
			two.getLineLink().setValid(-1);
			three.getLineLink().setValid(-1);
			ok = false;
			}
		
		return ok;
		}
	public void setShape(){
		// While zoomed in, the main links are blocked, along with the two sub links that
		// revalidate never marks. The two sub links it does mark stay open. Sub-balloon 0 is sized
		// from its owner, and sub-balloon 1 is sized from sub-balloon 0.
		if (isZoomedIn()){
			two.getLineLink().setBlocked(true);
			three.getLineLink().setBlocked(true);
			two.getSubBalloon(1-zoomHome).getLineLink().setBlocked(true);
			three.getSubBalloon(zoomHome).getLineLink().setBlocked(true);
			two.getSubBalloon(zoomHome).getLineLink().setBlocked(false);
			three.getSubBalloon(1-zoomHome).getLineLink().setBlocked(false);
			for (int i = 0; i < 3; i++){
				((ProdBalloon)balloon[i]).getSubBalloon(0).setBalloonSize(2,balloon[i]);
				((ProdBalloon)balloon[i]).getSubBalloon(1).setBalloonSize(2,((ProdBalloon)balloon[i]).getSubBalloon(0));
				}
			}
		else {
			two.getLineLink().setBlocked(false);
			three.getLineLink().setBlocked(false);
			}
		// Lays out the balloons with one at x bound 0 and three 45 units past one's right bound,
		// both at y 150. two sits at y 0, centred between them. For example, one.x 40 and three.x
		// 200 put two.x at 120, with its left bound 120 minus half its width.
		one.setBalloonSize(0, null);
		one.setLeftBound(0f);
		one.setX();
		one.setY(150f);
		one.setRecAndRight();
		two.setBalloonSize(0, one);
		three.setBalloonSize(0, one);
		three.setLeftBound(one.getRightBound() + 45f);
		three.setX();
		three.setY(150f);
		three.setRecAndRight();
		two.setX((int)((one.getX() + three.getX()) / 2f));
		two.setLeftBound(two.getX() - (two.getBalloonWidth() / 2f));
		two.setY(0);
		two.setRecAndRight();
		if (this.isZoomedIn()){
			for (int i = 0; i < 3; i++){
				((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(0)).setLocation();
				((ZoomBalloon)((ProdBalloon)balloon[i]).getSubBalloon(1)).setLocation();
				((ProdBalloon)balloon[i]).getSubBalloon(0).setLinks();
				((ProdBalloon)balloon[i]).getSubBalloon(1).setLinks();
				}
			}
		else
			setLinks();
		}
	
	
	
	
	/**
	 * Draws balloons from index 2 down to 0, then their sub-balloons. The zoomHome sub is drawn
	 * last, so it paints over its sibling. Unlike drawShape's unzoomed branch, it skips the null
	 * and blocked checks.
	 */
	public void drawZoomProd(Graphics2D g2, Color c){
		for (int i = 2; i > -1; i--){
			balloon[i].drawLinks(g2);
			balloon[i].drawBalloon(g2, c);
			}
		for (int i = 2; i > -1; i--){
			balloon[i].subBalloon[1-zoomHome].drawLinks(g2);
			balloon[i].subBalloon[1-zoomHome].drawBalloon(g2, c);
			balloon[i].subBalloon[1-zoomHome].drawLayouts(g2);
			balloon[i].subBalloon[zoomHome].drawLinks(g2);
			balloon[i].subBalloon[zoomHome].drawBalloon(g2, c);
			balloon[i].subBalloon[zoomHome].drawLayouts(g2);
			}
		}
	
	
	
	
	/**
	 * draws the LineLinks and the Balloons
	 */
	public void drawShape(Graphics2D g2, Color c){
		if (isZoomedIn()){
			zoomIn();
			drawZoomProd(g2,c);
			}
		else{
			zoomOut();
			for (int i = 2; i > -1; i--)
				if ((balloon[i] != null) && (! balloon[i].isBalloonBlocked())){
					balloon[i].drawLinks(g2);
					balloon[i].drawBalloon(g2, c);
					balloon[i].drawLayouts(g2);
					}
				
			}
		}
	
	public void zoomIn(){
		}
	
	public void zoomOut(){
		}
	
	
	
	/**
	 * Advances cycle until it reaches the last index of two's partStrings, then wraps to 2 when
	 * unzoomed or 1 when zoomed. For example, with five entries, 3 goes to 4, then 4 wraps to 2
	 * when unzoomed.
	 */
	public void diffCycle(){
		if (cycle < two.partStrings.size() - 1)
			cycle++;
		else if (! isZoomedIn())
			cycle = 2;
		else cycle = 1;
		}
	/**
	 * Flips the pairing, so one's side now uses the other sub index; for example, 0 becomes 1.
	 */
	public void switchLines(){
		zoomHome = 1 - zoomHome;
		}
	
	/**
	 * After the superclass step, makes three's back text start with a LinkTextAdd when the sign is
	 * 1 or a LinkTextSub when it is 0. An empty stack gets the new entry. A stack headed by the
	 * other kind is cleared whole and replaced. A matching head, or any other sign, leaves the
	 * text unchanged.
	 */
	@Override
	public void setDiffLinks(NodeWrap nod, SuperShape rewrittenShape){
		super.setDiffLinks(nod, rewrittenShape);
		LinkText next = null;
		if (nod.getSign() == 1){
			if (three.getBackText().isEmpty()){
				next = new LinkTextAdd(three.getBackText());
				three.getBackText().addText(next);
				three.setPreNod(next);
				next.setPreNod(one);
				}
			else if (! (three.getBackText().getTextStack().get(0) instanceof LinkTextAdd)){
				three.getBackText().getTextStack().clear();
				next = new LinkTextAdd(three.getBackText());
				three.getBackText().addText(next);
				three.setPreNod(next);
				next.setPreNod(one);
				}
			}
		else if (nod.getSign() == 0){
			if (three.getBackText().isEmpty()){
				next = new LinkTextSub(three.getBackText());
				three.getBackText().addText(next);
				three.setPreNod(next);
				next.setPreNod(one);
				}
			else if (! (three.getBackText().getTextStack().get(0) instanceof LinkTextSub)){
				three.getBackText().getTextStack().clear();
				next = new LinkTextSub(three.getBackText());
				three.getBackText().addText(next);
				three.setPreNod(next);
				next.setPreNod(one);
				}
			}
		}
	
	}
