/*
 * Unzoomed product-rule state whose go-live and message handling do nothing; the SuperShape
 * constructor only sets its shape.
 */
package bal.diff;

import bal.FreeState;
import bal.SuperShape;

public class DiffProdOutAgain extends TopDiffProdSuperWhich
{

    DiffProdOutAgain(FreeState s)
    {
        super(s);
    }

    DiffProdOutAgain(SuperShape s)
    {
        setOurShape(s);
    }

    @Override
    public String toString()
    {
        return "DiffProdOutAgain";
    }

    public boolean isZoomedIn()
    {
        return false;
    }

    @Override
    public void stateGoLive()
    {
    }

    @Override
    public void receive(int msg)
    {
    }
}
