/*
 * Differentiation state for a constant expression. Going live only shows the help text and enters
 * differentiation mode, without calling the inherited stateGoLive(); all other behaviour comes
 * from DiffSingle.
 */
package bal.diff;

import bal.Diagram;
import bal.FreeState;

public class DiffConstant extends DiffSingle
{
	public DiffConstant(Diagram newPanel)
	{
		super(newPanel);
	}
	public DiffConstant(FreeState old)
	{
		super(old);
	}
	public String toString()
	{
		return "DiffConstant";
	}
	public FreeState newInstance()
	{
		return new DiffConstant(this);
	}

	public void stateGoLive()
        {
		panel.setBoxText("Differentiating any constant results in zero, and we can show this by putting your expression in the top balloon and zero in the bottom. However, try inputting a product, such as x sin(x), or a composite function, like sin(x^2), to see how we extend the diagram for these kinds of problem.");
		diffGoLive();
	}
}
