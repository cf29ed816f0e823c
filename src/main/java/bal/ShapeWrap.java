/*
 * Keeps a shape off the panel: its SuperShape, one BalloonWrap per balloon on a stack, a zoom
 * flag, an out variable and top and left bounds. Either constructor fills the balloon stack;
 * setShape copies the stored bounds into the shape and then lays it out.
 */
package bal;

/**
 *  We keep information about shapes and associated balloons in an off-panel stack, to be moved to panel when user requests.
 */
public class ShapeWrap {

	private SuperShape s;
	private boolean isZoomedIn;
	/**
	 * Balloons are pushed in index order, so the last balloon ends up on top of the stack.
	 */
	private	java.util.Stack balloonStack = new java.util.Stack();	// stack of balloonWraps
	private  	String outVari = " ";
  private double topBound, leftBound;

	/**
	 * These codes match the key numbers the states' receive methods use, for example 10 yes, 11
	 * no, 12 input; only 3, 4 and 14 are read here.
	 */
	private static final int BACKPLEASE = 1;
	private static final int FORWARDPLEASE = 2;
	private static final int PRODPLEASE = 3;
	private static final int CHAINPLEASE = 4;
    private static final int REPLEASE = 5;
    private static final int FASTPLEASE = 6;
    private static final int CYCLEPLEASE = 7;
    private static final int SWITCHPLEASE = 8;
    private static final int ZOOMPLEASE = 9;
    private static final int YESPLEASE = 10;
    private static final int NOTHANKS = 11;
    private static final int INPUT = 12;
    private static final int CLICKDASHEDPLEASE = 13;
    private static final int PLAINPLEASE = 14;

	
	
	ShapeWrap(SuperShape s) {
			
			this.s = s;
			for (int i=0; i<s.getBalloons().length; i++) {
				balloonStack.push(new BalloonWrap(s.getBalloon(i)));
				}
		
	}

	/**
	 * shapeID takes the same codes as the constants: 14 plain, 3 product, 4 chain.
	 */
	ShapeWrap(Diagram panel, int shapeID) {
		
		if (shapeID == PLAINPLEASE)
			s = new PlainShape(panel);
		else if (shapeID == PRODPLEASE)
			s = new ProdShape(panel);
		else if (shapeID== CHAINPLEASE)
			s = new ChainShape(panel);
		
		for (int i=0; i<s.getBalloons().length; i++) {
			balloonStack.push( new BalloonWrap(s.getBalloon(i)) );
			}
	}


  public void setTopBound(double y) { topBound = y; }
  public double getTopBound() { return topBound; }
  public void setLeftBound(double x) { leftBound = x; }
  public double getLeftBound() { return leftBound; }
	public boolean isZoomedIn()  { return isZoomedIn; }
	public void setZoomedIn(boolean z)  { isZoomedIn = z; }
	public SuperShape getShape() { return s; }
	public java.util.Stack getBalloonStack() { return balloonStack; } 
	public void setOutVari(String bg) { outVari = bg; }
	
	public void setShapeBlock(boolean b) { s.setShapeBlock(b); }
	
	/**
	 * The bounds are cast to int, so a stored left bound of 45.9 reaches the shape as 45.
	 */
	public void setShape() { 
    s.setTopBound((int)topBound);
    s.setLeftBound((int)leftBound);
		s.setShape();
	}
	
	
	
}
