/**
 * Product-rule state used while the lower balloons are still being filled. Mouse messages go to
 * diffReceiveMouse, and everything else goes to DiffProdOutSuper's handling.
 */
public class DiffProdInProgress extends DiffProdOutSuper
{

    DiffProdInProgress(FreeState s)
    {
        super(s);
    }

    @Override
    public String toString()
    {
        return "DiffProdInProgress " + serialNumber;
    }

    @Override
    public void stateGoLive()
    {
        super.stateGoLive();
        // The cast needs the shape's top balloon to be a ProdBalloon; it fails for any other top.
        ProdBalloon b = (ProdBalloon) getOurShape().getTop();
        System.out.println("top.numberOfProds = " + b.numberOfProds);
        panel.setBoxText("Your goal at this stage is to fill both of the lower balloons (of the product-rule shape) so that their sum is the derivative of the top expression. Clicking (with the mouse) on either one of the lines will highlight them and indicate whether the product rule is satisfied by any three expressions. Use the mouse similarly to highlight the balloon you want to feed (with an expression). Or, you may also find it helpful to zoom in on this shape, because the same facility is available during integration.");
        diffGoLive();
    }

    public FreeState newInstance()
    {
        return new DiffProdInProgress(this);
    }

    @Override
    public void receive(int msg)
    {
        // Only message 0 is handled here; every other message uses the parent's zoom, text and
        // leave-trail handling.
        if (msg == 0)
        {
            diffReceiveMouse();
        } else
        {
            System.out.println("12");
            System.out.println("DiffProdOutSuper.receive(int) deferring up");
            super.receive(msg);
        }
    }
}
