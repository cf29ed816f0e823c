/*
 * Declares one element of a linked chain of laid-out text. Each nod knows its neighbours (previous
 * and next, plus leftmost and rightmost), its left and right bounds both relative and absolute,
 * its size, baseline, text and TextLayout, and the State it belongs to.
 */
package bal;

import java.awt.font.TextLayout;

public interface Nod extends MapFace {

	public Nod getPreNod();

	public Nod getNextNod();

	public Nod getLeftmostNod();

	public Nod getRightmostNod();

	public void setPreNod(Nod thePre);

	public void insertPreNod(Nod thePre);

	public void setNextNod(Nod theSucc);

	public void insertNextNod(Nod theSucc);

	public float getLeftBound();

	public float getRightBound();

	public float getAbsLeft();

	public float getAbsRight();

	public float getAbsTop();

	public void setLeftBound(float lefty);

	public void setRightBound(float righty);

	public void setTopBound(float topy);

	public float getWidth();

	public float getHeight();

	public void setWidth(float theWidth);

	public void setHeight(float theHeight);

	public State getState();
	
	public String getString();

	public TextLayout getLayout();

	public void setBaseLine(float base);

	public float getBaseLine();

	public String getText();

	public void setText(String txt);
}
