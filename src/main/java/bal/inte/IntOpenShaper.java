/*
 * Base state that lays out the starting integration diagram when it is built from another state: a
 * horizontal line across the panel and a plain open shape, both added to the shape stack.
 */
package bal.inte;

import bal.Diagram;
import bal.FreeState;
import bal.LineShape;
import bal.PlainShape;

import java.awt.geom.Point2D;

public class IntOpenShaper extends FreeState {

        IntOpenShaper(Diagram ourDiagram) {
            super(ourDiagram);
        }

        IntOpenShaper() {}

        /**
         * The line runs from x 15 to 595 at y 193, and the open plain shape sits at left bound 45;
         * the other two constructors do no layout.
         */
        IntOpenShaper(FreeState otherState) {
            super(otherState);
            setMainLineShape(new LineShape(panel));
            getShapeStack().add(getMainLineShape());
            getMainLineShape().addLine(new Point2D.Float(15f, 193f),
			new Point2D.Float(595f, 193f));
            setOpenShape(new PlainShape(panel));
            getShapeStack().add(getOpenShape());
            getOpenShape().setLeftBound(45f);
        }

} // end OUR IntOpenShaper class
