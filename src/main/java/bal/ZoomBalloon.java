/*
 * Models a balloon hung beside a product balloon (ballo) and paired with a sibling ZoomBalloon
 * (other). Its shape, parent and vertical position all come from ballo, so setBallo must run
 * before getShape or setLocation. Focus moves between the pair and ballo by balloon number, and
 * setLocation lays the pair out left to right once setBalloonSize has fixed the widths.
 */
package bal;

import java.awt.font.TextLayout;
import java.io.Serializable;

public class ZoomBalloon extends Balloon implements Serializable
{
    protected static final long serialVersionUID = 42L;

    private ProdBalloon ballo;
    private ZoomBalloon other;

    public ZoomBalloon() { super(); }

    public ZoomBalloon(ProdShape newOwner, int newNumber)
    {
	super(newOwner, newNumber);
    }

    public ZoomBalloon(SuperShape newOwner, Balloon par)
    {
	super(newOwner, par);
    }

    public String toString(){ return "ZoomBalloon"; }

    public void setBallo(ProdBalloon newB) { ballo = newB; }
    public ProdBalloon getBallo() { return ballo; }
	
    public Balloon getParentBalloon() { return ballo; }

    public SuperShape getShape() { return ballo.getShape(); }

    public void setOther(ZoomBalloon n) { other = n; }

    public ZoomBalloon getOther() { return other; }

    /**
     * Balloon 0 passes focus to its sibling, and any other number passes it back to ballo.
     */
    public ShapeChild getNextFocus()
    {
	if (getBalloonNumber() == 0)
	    return getOther();
	else return getBallo();
    }
	
    public ShapeChild getFocusPass()
    {
	return getNextFocus();
    }
	
    /**
     * Balloon 1 steps back to its sibling; otherwise focus steps back to the shape balloon
     * numbered one below ballo's, or to null when ballo is balloon 0.
     */
    public ShapeChild getPreFocus()
    {
	if (getBalloonNumber() == 1)
	    return getOther();
	if (getBallo().getBalloonNumber()>0)
	    return getShape().getBalloon(getBallo().getBalloonNumber()-1);
	else return null;
    }
	
    public void recon()
    {
	if (text!=null&var!=null)
	    eat(true, text,  var);
	else
	    {
		text = " ";
		layout = new TextLayout(text, Ball.getF(), Ball.getFRC());
	    }
	int i;
	for (i=0;i<6;i++)
	    if (link[i]!=null)
		link[i].reLink();
    }

    /**
     * Width is the text advance plus 20, so an advance of 30 gives 50; a text-blocked balloon is
     * fixed at 50. Height is always 40.
     */
    public void setBalloonSize(int count, Balloon parentBalloon)
    {
	if (layout==null)
	    {
		layout = new TextLayout(text, Ball.getF(), Ball.getFRC());
	    }
	recWidth= layout.getAdvance();
	recHeight = layout.getDescent();
	if (textBlock==false)
	    balloonWidth = recWidth+20;
	else balloonWidth = 50;
	balloonHeight = 40;
    }

    public void setLocation()
    {
	// The balloon numbered getWhichWay() starts 20 right of ballo's left edge, and the other
	// starts 20 right of its sibling's right edge, so the sibling must be placed first.
	if (balloonNumber==((ProdShape)getShape()).getWhichWay())
	    leftBound = ballo.leftBound+20;
	else if (balloonNumber==1-((ProdShape)getShape()).getWhichWay())
	    leftBound = other.rightBound+20;
	x = (int)(leftBound + balloonWidth/2);
	y = ballo.y;
	recLeft = x - layout.getAdvance()/2;
	rightBound = leftBound + balloonWidth;
    }
}
