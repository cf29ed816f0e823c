/*
 * A by-product balloon that sits to the right of the chain balloon in its shape. Its size depends
 * on its own text and on that chain balloon's state, and its position is taken from the chain
 * balloon's right edge. Keyboard focus moves from it to the shape's top or back into the chain
 * balloon's text nods.
 */
package bal;

import java.awt.font.TextLayout;

public class ByProdBalloon extends Balloon{
		
	public ByProdBalloon () {
		super();
	}
	
	public ByProdBalloon(SuperShape superShape, int balloonNumber) {
		super(superShape, balloonNumber);
	}
	
	public ByProdBalloon(SuperShape superShape, Balloon balloon) {
		super(superShape, balloon);
	}
	
	@Override
	public String toString () {
		String balloonName = "ByProdBalloon, ";
		String balloonData = super.toString();
		String returnString = balloonName + balloonData;
		return returnString;
	}

	@Override
	public ShapeChild getNextFocus() {
		ChainShape superShape = (ChainShape) getShape();
		// Focus goes to the first nod of the back text's first link text. With no back text it
		// goes to the next nod, and with neither text it goes to the shape's top.
		if (getBackText().isEmpty()) {
			if (getForwardText().isEmpty()) return superShape.getTop();
			else return getNextNod();
		} else return getBackText().getFirstNod((LinkText) (getBackText()).getTextStack().get(0));
	}

	@Override
	public ShapeChild getFocusPass() {
		return getShape().getTop();
	}

	@Override
	public ShapeChild getPreFocus() {
		ChainBalloon chainBalloon = ((ChainBalloon) (getShape().getBalloon(0)));
		if (chainBalloon.getForwardText().isEmpty()) {
			if (chainBalloon.getBackText().isEmpty()) return chainBalloon;
			else return ((ShapeChild) ((chainBalloon.getPreNod())));
		} else return ((ShapeChild) ((chainBalloon.getForwardText()).getLastNod((LinkText) chainBalloon.getNextNod())));
	}
	
	@Override
	public void setBalloonSize(int positionType, Balloon balloon) {
		ChainBalloon chainBalloon = (ChainBalloon) balloon;
		if (layout == null) layout = new TextLayout(text, Ball.getF(), Ball.getFRC());
		recWidth = layout.getAdvance();
		recHeight = layout.getDescent();
		// & binds tighter than |, so the width follows the text when this balloon is unblocked, or
		// when the chain balloon has sub texts, is unblocked and this is not balloon 3; otherwise
		// it is 50.
		if ((!textBlock) | ((chainBalloon.numberOfSubTexts > 0) & !(chainBalloon.textBlock)) & (balloonNumber != 3)) 
			balloonWidth = recWidth + 20;
		else balloonWidth = 50;
		balloonHeight = 40;
	}
	

	@Override
	public void setLocation(int positionType, Balloon balloon) {
		ChainBalloon chainBalloon = (ChainBalloon) balloon;
		// The layout is read here, so setBalloonSize must run first.
		leftBound = chainBalloon.rightBound + clear;
		x = (int) (leftBound + balloonWidth/2);
		y = 268;
		recLeft = x - layout.getAdvance() / 2;
		rightBound = leftBound + balloonWidth;
	}

}
