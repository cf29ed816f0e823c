/*
 * Package-private product state that adds only constructors to DiffProdSuper.
 */
package bal.diff;

import bal.FreeState;

class DiffProdState extends DiffProdSuper
{

    DiffProdState()
    {
    }

    DiffProdState(FreeState s)
    {
        super(s);
    }
}
