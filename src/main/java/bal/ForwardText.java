package bal;

import java.awt.Graphics2D;
import java.io.Serializable;

public class ForwardText extends TextLink implements Serializable, LinkTextHolder {

	
	public ForwardText(Balloon ball, Balloon b, int main) {
		super(ball, b, main);
	}
	
	public ForwardText(TextLink tL) {
		super(tL);
	}
	
	public String toString() {
		return "ForwardText, " + getBallo().toString();
	}
	
	/*
	 * even gap between the links when they are spread from rb to lb
	 */
	public float getSpacing(float rb, float lb, int tS) {
		
		float w = 0f;
					
		for (int i = 0; i < getTextStack().size(); i++) {
			w += ((LinkText)getTextStack().get(i)).getWidth();
		}
		
		// rb is the left end and lb the right end, with tS + 1 equal gaps. For example, 100 to 400
		// with 120 of link width and tS 2 gives 60. Only this stack's widths are summed, and the
		// result is negative if the links overflow.
		return (lb - rb - w)/(tS + 1);	
	}
	
	public void reSetLink(float lb) {
		/*
		 * are there, to the right side of Trunk payball, any nod links
		 * set them right
		 */
		
		Nod n;
		
		// The & evaluates getNextNod even when there is no next shape.
		if (getShape().getNextShape() != null & getBallo().getNextNod() != null) {
			n = getBallo().getNextNod();
			float gap = getSpacing(lb + getBallo().getRightBound(),
					getBallo().getShape().getNextShape()
					.getLeftBound() + 
					getBallo().getNextShapeLeftBalloon().getLeftBound(), 
					getTextStack().size() + 
					getBallo().getNextShapeLeftBalloon()
					.getBackText()
					.getTextStack()
					.size());
			if (n != null && n instanceof LinkText) {
				// The walk stops at the first node outside this text stack. The last link in the
				// stack puts this link's right bound one gap further on.
				while (getTextStack().contains(n)) {
					n.setLeftBound(n.getPreNod().getRightBound() + gap);
					n.setRightBound(n.getLeftBound() + n.getWidth());
					if (!getTextStack().contains(n.getNextNod())) {
						setRightBound(n.getRightBound() + gap);
					}
                    n = n.getNextNod();
				}
			}	
		}
	}
	
	
	public float getRightBound() {
		if (isEmpty()) {
		// With no links, it reserves a fixed 30 past the balloon.
		return getBallo().getRightBound() + 30f;
		} else {
			return super.getRightBound();
		}
	}
	
	public void setLink() {
		/*
		 * are there, to the right side of Trunk payball, any nod links
		 * set them right
		 */
		
		Nod n = getBallo().getNextNod();
		// A fixed 30 gap here, unlike the computed spread in reSetLink. Each link's baseline is
		// aligned to the balloon.
		float gap = 30f;
		if (n != null && n instanceof LinkText) {
			while (getTextStack().contains(n)) {
				n.setLeftBound(n.getPreNod().getRightBound() + gap);
				n.setRightBound(n.getLeftBound() + n.getWidth());
				n.setBaseLine(getBallo().getBaseLine());
				if (!getTextStack().contains(n.getNextNod())) {
					setRightBound(n.getRightBound() + gap);
				}
                n = n.getNextNod();
			}
		}
	}
	
	public void drawLink(Graphics2D g2, float lDiff, float tDiff) {
		/* with no partner and a next shape, spread the links before drawing */
		
		if (getPartner() == null & getShape().getNextShape() != null && 
				!Ball.approx(239.0161, 400.0)) {
			
			// Bounds must be respread before areas are set, and both must be set before the parent
			// draws.
			reSetLink(lDiff);
			setAreas(lDiff, tDiff);
		}
		super.drawLink(g2, lDiff, tDiff);
	}
	
}
