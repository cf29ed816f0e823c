/*
 * Contract for items placed in a map: catchment areas and anchor points on all four sides, in and
 * out neighbour links with their setters, end lookups through getIn and getOut, and an upper or
 * lower placement flag.
 */
package bal;

import java.awt.geom.Area;
import java.awt.geom.Point2D;

public interface MapFace extends ShapeChild {

    public Area getLeftCatchment();

    public Area getRightCatchment();

    public Area getTopCatchment();

    public Area getBottomCatchment();

    public Point2D getLeftPoint();

    public Point2D getRightPoint();

    public Point2D getTopPoint();

    public Point2D getBottomPoint();

    public MapFace getIn();

    public MapFace getOut();

    public MapFace getNextIn();

    public MapFace getNextOut();

    public void setNextIn(MapFace f);

    public void setNextOut(MapFace f);

    public boolean isUpper();

    public void setIsUpper(boolean b);



}
