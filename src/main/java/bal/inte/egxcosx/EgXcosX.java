/*
 * Opens the exercise that integrates x cos(x). Its public constructor draws the main line, places
 * x cos(x) in the bottom of a fresh plain shape and focuses that shape's top. Its forward step
 * creates an EgXcosXIntProd state and hands it to prodPlease after setting input type 0.
 */
package bal.inte.egxcosx;

import bal.Ball;
import bal.EgState;
import bal.Diagram;
import bal.FreeState;
import bal.LineShape;
import bal.PlainShape;
import bal.inte.SingleOk;

import java.awt.geom.Point2D;

/**
 *  Integrating { xcos(x) }
*/
public class EgXcosX extends SingleOk implements EgState
{
        /**
         * Public, unlike the FreeState constructor, so code outside this package can create the
         * first state from a diagram.
         */
        public EgXcosX(Diagram g)
        {
                super(g);

                setMainLineShape(new LineShape(g));
                getShapeStack().add(getMainLineShape());
                // A horizontal line at y = 193 from x = 15 to x = 595.
                getMainLineShape().addLine(new Point2D.Float(15, 193), new Point2D.Float( 595, 193));
                setOpenShape(new PlainShape(g));
                getOpenShape().getBottom().eat(true, "x cos(x)", null);
                getOpenShape().getBottom().setTextBlock(false);
                // The open shape also becomes the working shape, so getOurShape starts from it.
                setOurShape(getOpenShape());
                getShapeStack().add(getOpenShape());
                getOpenShape().setLeftBound(45);
                setFocussedObject(getOpenShape().getTop());
        }

        /**
         * Package-private; newInstance uses it to build a new object of this class from an
         * existing state.
         */
        EgXcosX(FreeState st)
        {
                super(st);
        }

        public String toString()
        {
                return "EgXcosX "  + getSerialNumber();
        }

        public FreeState newInstance()
        {
                return new EgXcosX(this);
        }

        public void stateGoLive()
        {
                super.stateGoLive();
                Ball.setForwardButtEnabled(true);
        }

        public void goForward()
        {
                forwardState = new EgXcosXIntProd(this);

                panel.setInputType(0);
                // Unlike most of the states that follow, this step ends with prodPlease and does
                // not call goLive on the new state directly.
                prodPlease(forwardState);
        }


        public void receive(int code)
        {
              // Only input code 0 goes to the inherited mouse handling.
              if (code == 0)
              {
                      diffReceiveMouse();
              }
        }
}
