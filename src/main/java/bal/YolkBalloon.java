/*
 * Represents a dashed balloon tied to the ChainBalloon numbered one below it in the same
 * ChainShape, with an optional partner YolkBalloon that shares its focus highlight. setBalloonSize
 * stores the predecessor that setLocation reads, so sizing must come before placement. Forward
 * focus goes to the shape's right bottom for balloon 1 and to the top's line link otherwise.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.io.Serializable;
import java.util.Stack;

public class YolkBalloon extends Balloon implements Serializable{
	protected static final long serialVersionUID = 42l;
	protected boolean textBlock1;
	/**
	 * The partner balloon. When either one is focused, this one draws its focus fill.
	 */
	private YolkBalloon other;
	/**
	 * Set by setBalloonSize and read by setLocation.
	 */
	private ChainBalloon predecessor;
	public YolkBalloon(){}
	
	
	public YolkBalloon(SuperShape shape, Balloon balloon)
	{
		super(shape, balloon);
		isDashed = true;
	}
	/**
	 * Starts text-blocked, with a new back text and forward text attached to this balloon.
	 */
	public YolkBalloon(SuperShape super1, int type){
		balloonNumber = type;
		superShape = super1;
		isDashed = true;
		setTextBlock(true);
		setBackText(new BackText(this, null, 2));
		setForwardText(new ForwardText(this, null, 2));
	}
	public String toString()
	{return "YolkBalloon";}
	public YolkBalloon getOther()
	{return other;}
	public void setOther(YolkBalloon other)
	{this.other = other;}
	public ChainBalloon getWhite(){ 
		// Takes the balloon numbered one below this in the same shape and casts it to
		// ChainBalloon.
		ChainBalloon w =(ChainBalloon) getShape().getBalloon(getBalloonNumber()-1);
		return w;}
	public void zoom()
	{
		getShape().getBalloon(getBalloonNumber()-1).zoom();
		
	}
	public ShapeChild getNextFocus()
	{
		ChainShape p = (ChainShape)getShape();
		if (getBalloonNumber() == 1)
			return p.getRightBottom();
		return p.getTop().getLineLink();
		
	}
	public ShapeChild getFocusPass()
	{
		return getNextFocus();
	}
	/**
	 * Backward focus lands on the white balloon's last forward text if it has any. If it has only
	 * back text, focus goes to its pre-node. If it has neither, focus goes to the white balloon
	 * itself.
	 */
	public ShapeChild getPreFocus()
	{
		ChainShape p = (ChainShape)getShape();
		ChainBalloon w =(ChainBalloon) p.getBalloon(getBalloonNumber()-1);
		if (w.getForwardText().isEmpty())
			if (w.getBackText().isEmpty()) return w;
			else return w.getPreNod();
		else return w.getForwardText().getLastNod(((LinkText)w.getNextNod()));
	}
	public void setBalloonSize(int section, Balloon predecessor)
	{
		this.predecessor = (ChainBalloon)predecessor;
		if (layout == null)
			layout = new TextLayout(text, Ball.getF(), Ball.getFRC());
		recWidth = layout.getAdvance();
		recHeight = layout.getDescent();
		// A text-blocked balloon is 50 by 40 and a mini shape's balloon is 20 by 20. Otherwise it
		// is the text's advance plus 20 wide and 40 high, so an advance of 30 gives 50.
		if (isTextBlocked())
		{balloonWidth = 50; balloonHeight = 40;}
		else if (((ChainShape)superShape).isMini())
		{balloonWidth = 20; balloonHeight = 20;}
		else{balloonWidth = recWidth + 20; balloonHeight = 40;}
		
	}
	public void setLocation(int section, Balloon predecessor)
	{
		Stack subTextStack = this.predecessor.getSubTextStack();
		
			// With a text-blocked predecessor or no subtexts, the balloon sits 20 left of the
			// predecessor's right edge. For example, edge 200 and width 50 give a left bound of
			// 130 and x of 155. Otherwise it sits 10 left of the top subtext for type 1, or of the
			// one below it for type 0.
			if (this.predecessor.textBlock | subTextStack.size() == 0)
			{leftBound = this.predecessor.rightBound - balloonWidth - 20;}
			else if (((SubText)subTextStack.peek()).getType() == 1)
				leftBound = ((SubText)subTextStack.peek()).getLeftBound() - 10;
			else if (((SubText)subTextStack.peek()).getType() == 0)
				leftBound = ((SubText)subTextStack.get(subTextStack.size()-2)).getLeftBound() - 10;
			x = (int)(leftBound + (balloonWidth/2f));
			// recLeft offsets the text by half its advance so it is centred on x.
			recLeft = x - ( layout.getAdvance()/2);
			rightBound = leftBound + balloonWidth;
	}
	public void setFocusArea()
	{
		Object focussedObject = superShape.getPanel().getCurrent().getFocussedObject();
		if (focussedObject instanceof Balloon)
		{	
			Balloon b = (Balloon)focussedObject;
			// The focus fill is an ellipse inset 5 on each side of the balloon's bounding box.
			if (b == this | b == getOther())
				focusArea = new Area(new Ellipse2D.Double(getBalloonArea().getBounds().getX()+5,
						getBalloonArea().getBounds().getY()+5,
						getBalloonArea().getBounds().getWidth()-10,
						getBalloonArea().getBounds().getHeight()-10));
		}

	}
	public void drawBalloon(Graphics2D g, Color color)
	{
		// A blocked balloon draws neither fill nor outline, but the stroke is still reset to
		// Ball.stroke for the drawing that follows.
		if (!balloonBlock)
		{
			g.setColor(color);
			g.fill(balloonArea);
			Object focussedObject = superShape.getPanel().getCurrent().getFocussedObject();
			if (focussedObject instanceof Balloon)
			{
				Balloon b = (Balloon)focussedObject;
				if (b == this | b == getOther())
				{
					g.setColor(focusBack);
					g.fill(focusArea);
				}
			}
		g.setColor(Color.black);
		if (isDashed) g.setStroke(Ball.dashed);
		g.draw(balloonArea);
		}
		g.setStroke(Ball.stroke);
	}
	public void drawLayouts(Graphics2D g)
	{
		if (superShape != null)
			thisShapeLeft = superShape.getLeftBound();
		// The text is drawn only when this balloon is not text-blocked and the chain shape is not
		// blank-yolked.
		if (!textBlock & !((ChainShape)superShape).isBlankYolked()) 
			layout.draw((Graphics2D)g, (recLeft)+thisShapeLeft, y + thisShapeTop + 4);
			
	}

}
