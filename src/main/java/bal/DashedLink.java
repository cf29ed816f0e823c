/*
 * A LineLink whose constructors pass straight through to LineLink and whose string form names its
 * balloon.
 */
package bal;

import java.io.Serializable;

public class DashedLink extends LineLink implements Serializable
{

	public DashedLink(Balloon valllo, Balloon outvallo, int 
	styple)
	{
		super(valllo, outvallo, styple);
		
	}
	
	public DashedLink(Link ln)
	{
		super(ln);
	}

	
	public String toString()
	{
		return "DashedLink "+ballo.toString();
	}
}
