/*
 * Opens the exercise that integrates x / (x-3)^(1/2). Its diagram constructor draws the main line,
 * puts the integrand in the bottom of a fresh plain shape and focuses that shape's top. Its
 * forward step creates a chain-rule integration state and runs chainPlease on it before setting it
 * live. That state begins a chain in which each state builds, prepares and sets live the next one.
 */
import java.awt.geom.Point2D;

/**
 *  Integrating { x / (x - 3)^(1/2) }
*/
public class EgXOverSqrt extends SingleOk
{
        EgXOverSqrt(Diagram g)
        {
                super(g);

                setMainLineShape(new LineShape(g));
                getShapeStack().add(getMainLineShape());
                // A horizontal line at y = 193 running from x = 15 to x = 595, so 580 units long.
                getMainLineShape().addLine(new Point2D.Float(15, 193), new Point2D.Float( 595, 193));
                setOpenShape(new PlainShape(g));
                getOpenShape().getBottom().eat(true, "x / (x-3)^(1/2)", null);
                getOpenShape().getBottom().setTextBlock(false);
                // The open shape becomes the working shape as well, so later steps that call
                // getOurShape start from it.
                setOurShape(getOpenShape());
                getShapeStack().add(getOpenShape());
                getOpenShape().setLeftBound(45);
                // Focus starts on the top of the open shape, above the integrand placed in its
                // bottom.
                setFocussedObject(getOpenShape().getTop());
        }

        /**
         * Builds a state from an existing one; newInstance uses this to produce a new object of
         * the same class.
         */
        EgXOverSqrt(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXOverSqrt "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXOverSqrt(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXOverSqrtIntChain(this);
                // chainPlease is given the new state before the input type is reset and before the
                // state goes live.
                chainPlease(forwardState);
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
