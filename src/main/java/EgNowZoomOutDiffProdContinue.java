/**
 * A step state that enables the forward button when it goes live. On a forward step it builds an
 * EgNextDiffPlain state on the shape after its own, focuses it through this state's right-bottom
 * line link and sets it live.
 */
public class EgNowZoomOutDiffProdContinue extends NowZoomOutDiffProdContinue
{
        EgNowZoomOutDiffProdContinue(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgNowZoomOutDiffProdContinue "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgNowZoomOutDiffProdContinue(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgNextDiffPlain(this);
                // The new state starts on the shape it took over and is then moved on to the shape
                // that follows it.
                forwardState.setOurShape(forwardState.getOurShape().getNextShape());
                ((ProdShape) getOurShape().getSuccessor()).zoom();
                ((MapFace) getFocussedObject()).getSuccessor();
                // Focus is reached from this state's shape, through its right-bottom element's
                // line link, not from the new state's shape.
                forwardState.setFocussedObject(getOurShape().getRightBottom().getLineLink().getSuccessor());
                // Input type 0 is set before the new state goes live, so the new state starts
                // under that input type.
                panel.setInputType(0);
                forwardState.goLive(this);
        }


        public void receive(int code)
        {
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
