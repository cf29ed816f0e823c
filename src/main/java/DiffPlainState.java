/**
 * Plain-shape differentiation state that passes every message straight to PlainState.
 */
public class DiffPlainState extends PlainState
{

    DiffPlainState(Diagram d)
    {
        super(d);
    }

    DiffPlainState(FreeState s)
    {
        super(s);
    }

    @Override
    public void receive(int msg)
    {
        super.receive(msg);
    }
}
