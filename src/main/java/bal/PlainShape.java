/*
 * Models a two-balloon shape, top and bottom, joined by one LineLink held by the top balloon. The
 * constructors register both balloons, their nods and that link on the shape's stacks. revalidate
 * marks the link 1 when the top's getNodeDiffSim approximately matches the bottom's getNodeSim
 * under outVari; it marks 0 when they differ, and -1 when their variables differ or either text is
 * blocked. setShape gives the wider or sole unblocked balloon left bound 0 and centres the other
 * on its x, with the top at y 0 and the bottom at y 150.
 */
package bal;

import bal.diff.NextDiffInverseTrig;
import bal.diff.NextDiffPlain;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.Serializable;

public class PlainShape extends BalloonShape implements Serializable {
	private Balloon bottom;
	private Balloon top;
	
	// Constructor
	public PlainShape(Diagram panel) {
		super();
		this.panel = panel;
		// Index 0 is the bottom balloon and index 1 the top; drawShape relies on this order.
		balloon = new Balloon[2];
		balloon[0] = new Balloon(this,0);
		balloon[1] = new Balloon(this,1);
		bottom = balloon[0];
		top = balloon[1];
		top.setLineLink(new LineLink(top,bottom,0));
		for (int i = 0; i<balloon.length; i++) {
			getNodStack().push(balloon[i]);
			// The nod stack gets each balloon followed by that balloon's own nods.
			getNodStack().addAll(balloon[i].getNodStack());
			if (balloon[i].getLineLink() != null) {
				getLineStack().push(balloon[i].getLineLink());
			}
		}
	}
	
	/**
	 * Copies from another shape's balloons; the array takes the source's length, but only the
	 * first two entries are filled.
	 */
	public PlainShape(SuperShape shape) {
		super(shape);
		Balloon[] balloonSup = shape.getBalloons();
		balloon = new Balloon[balloonSup.length];
		balloon[0] = new Balloon(this, balloonSup[0]);
		balloon[1] = new Balloon(this, balloonSup[1]);
		bottom = balloon[0];
		top = balloon[1];
		for (int i = 0; i< 2; i++) {
			getNodStack().push(balloon[i]);
			getNodStack().addAll(balloon[i].getNodStack());
			if (balloon[i].getLineLink() != null) {
				getLineStack().push(balloon[i].getLineLink());
			}
		}
	}
	
	public SuperShape newInstance() {
		return new PlainShape(this);
	}
	
	public FreeState getNewState(FreeState dadsState) {
		return new PlainState(dadsState);
	}
	
	public FreeState getNewDiffState(FreeState dadsState) {
		// The top balloon's node decides the next state: NextDiffInverseTrig when
		// Ball.isInverseTrig holds, otherwise NextDiffPlain.
		if (Ball.isInverseTrig(getTop().getNodeSim())) {
			return new NextDiffInverseTrig(dadsState);
		} 
		return new NextDiffPlain(dadsState);
	}
	
	public Balloon getBalloon(int n) {
		if (balloon[n] != null) return balloon[n];
		return null;
	}
	
	public ShapeChild getFirstFocus() {
		return top;
	}
	
	public ShapeChild getLastFocus() {
		return top.getLineLink();
	}
	
	public Balloon getTop() {
		return top;
	}
	
	public Balloon getBottom() {
		return bottom;
	}
	
	/**
	 * The single bottom balloon serves as both left and right bottom, so neighbouring shapes can
	 * ask for either side.
	 */
	public Balloon getLeftBottom() {
		return bottom;
	}
	
	public Balloon getRightBottom() {
		return bottom;
	}
	
	
	public float getShapeWidth() {
		// Width is the larger far-right bound of the two balloons.
		return (Math.max(bottom.getFarRightBound(),top.getFarRightBound()));
	}
	
	public boolean revalidate() {
		boolean valid = true;
		if (!top.isTextBlocked() & !bottom.isTextBlocked()) {
			if (Ball.equalVar(top.getNodeSim(), bottom.getNodeSim())) {
				if (Ball.approx(top.getNodeDiffSim(),outVari, bottom.getNodeSim(),outVari)) {
					top.getLineLink().setValid(1);
				} else {
					top.getLineLink().setValid(0);
					valid = false;
				}
			} else {
				top.getLineLink().setValid(-1);
				valid = false;
			}
		} else {
			top.getLineLink().setValid(-1);
			valid = false;
		}
		return valid;
	}
	
	/**
	 * Maps the top balloon to the next shape's top and the bottom one to that shape's left bottom;
	 * any other balloon logs a message and gets null.
	 */
	public Balloon getNextShapeLeftBalloon(Balloon b) {
		if(b == getTop()) {
			return getNextShape().getTop();
		} else if (b == getBottom()) {
			return getNextShape().getLeftBottom();
		}
		System.out.println("shome mishtake? PlainShape.getNextShapeLeftBalloon(Balloon)");
		return null;
	}
	
	public Balloon getPreShapeRightBalloon(Balloon b) {
		if(b == getTop()) {
			return getPreShape().getTop();
		} else if (b == getBottom()) {
			return getPreShape().getRightBottom();
		}
		System.out.println("shome mishtake? PlainShape.getPreShapeRightBalloon(Balloon)");
		return null;
	}
	
	public void setShape() {
		int top0=0, bottom0=150;
		
		top.setBalloonSize(0,null);
		bottom.setBalloonSize(0,null);
		
		// A blocked balloon yields the anchor to the other one. For example, with bottom blocked,
		// if the top's x is 100 and the bottom is 60 wide, the bottom's left bound becomes 70.
		if (bottom.isBalloonBlocked()) {
			top.setLeftBound(0);
			top.setX();
			bottom.setX(top.getX());
			bottom.setLeftBound(bottom.getX()-bottom.getBalloonWidth()/2);
		} else if (top.isBalloonBlocked()) {
			bottom.setLeftBound(0);
			bottom.setX();
			top.setX(bottom.getX());
			top.setLeftBound(top.getX()-top.getBalloonWidth()/2);
		} else {
			// centre the narrower balloon under the wider one
			if (top.getBalloonWidth() > bottom.getBalloonWidth()) {
				top.setLeftBound(0);
				top.setX();
				bottom.setX(top.getX());
				bottom.setLeftBound(bottom.getX()-bottom.getBalloonWidth()/2);
			} else {
				bottom.setLeftBound(0);
				bottom.setX();
				top.setX(bottom.getX());
				top.setLeftBound(top.getX()-top.getBalloonWidth()/2);
			}
		}
		top.setY(top0);
		top.setRecAndRight();
		bottom.setY(bottom0);
		bottom.setRecAndRight();
	}
	
	public void drawShape(Graphics2D d, Color highLight) {
		// Draws the top balloon (index 1) before the bottom, skipping blocked ones; each draws its
		// links, then its outline, then its text layouts.
		for (int i = 1; i >-1; i--) {
			if (!balloon[i].isBalloonBlocked()) {
				balloon[i].drawLinks(d);
				balloon[i].drawBalloon(d, highLight);
				balloon[i].drawLayouts(d);
			}
		}
	}
	
}
