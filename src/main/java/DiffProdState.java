/**
 * Product state that adds nothing to DiffProdSuper beyond its constructor.
 */
class DiffProdState extends DiffProdSuper
{

    DiffProdState(FreeState s)
    {
        super(s);
    }
}
