/**
 * Differentiation state for a constant: going live shows help text about constants and then runs
 * the shared diffGoLive; newInstance copies this state.
 */
public class DiffConstant extends DiffSingle
{

    DiffConstant(Diagram d)
    {
        super(d);
    }

    DiffConstant(FreeState s)
    {
        super(s);
    }

    @Override
    public String toString()
    {
        return "DiffConstant";
    }

    public FreeState newInstance()
    {
        return new DiffConstant(this);
    }

    @Override
    public void stateGoLive()
    {
        panel.setBoxText("Differentiating any constant results in zero, and we can show this by putting your expression in the top balloon and zero in the bottom. However, try inputting a product, such as x sin(x), or a composite function, like sin(x^2), to see how we extend the diagram for these kinds of problem.");
        diffGoLive();
    }
}
