/*
 * Plain-expression state for differentiation that adds constructors only; commands pass unchanged
 * to PlainState.
 */
package bal.diff;

import bal.Diagram;
import bal.FreeState;
import bal.PlainState;

public class DiffPlainState extends PlainState
{
	public DiffPlainState(Diagram newPanel)
	{
		super(newPanel);
	}

	public DiffPlainState(FreeState old)
	{
		super(old);
	}

	public void receive(int command)
	{
		super.receive(command);
	}
}
