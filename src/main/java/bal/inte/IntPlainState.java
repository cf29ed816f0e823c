/*
 * Base integration state that gives the diagram a main line shape and an open PlainShape, creating
 * each only when it is absent. Any input is turned into a move to LeaveIntTrail.
 */
package bal.inte;

import bal.PlainShape;
import bal.ShapeChild;
import bal.Diagram;
import bal.FreeState;
import bal.LineShape;

import java.awt.geom.Point2D;

public class IntPlainState extends FreeState {

   public IntPlainState (Diagram diag) {
      super(diag);
   }

   public IntPlainState () {
      super();
   }

   public IntPlainState (FreeState mainSt) {
      super(mainSt);
      if (getMainLineShape() == null) {
         setMainLineShape(new LineShape(panel));
         getShapeStack().add(getMainLineShape());
         // A horizontal line at y = 193 running from x = 15 to x = 595.
         getMainLineShape().addLine(new Point2D.Float(15.0f,193.0f),
                                    new Point2D.Float(595.0f,193.0f));
      }
      if (getOpenShape() == null) {
         setOpenShape(new PlainShape(panel));
         getShapeStack().add(getOpenShape());
         getOpenShape().setLeftBound((float)45);
      }
   }

   public void stateGoLive () {
      super.stateGoLive();
      panel.getSorryBox().setVisible(false);
   }

   public void receive (int k) {
      // Every input code is treated alike. Focus moves to the successor of the current focus,
      // which must be a ShapeChild.
      forwardState = new LeaveIntTrail(this);
      forwardState.setFocussedObject(((ShapeChild)getFocussedObject()).getSuccessor());
      panel.setInputType(0);
      forwardState.goLive(this);
   }
}
