/*
 * Lays out and draws a horizontal connector whose left end attaches to an in neighbour and whose
 * right end attaches to an out neighbour; the code handles Balloon, Bracket, LinkText and MapLink
 * neighbours. setAreas places the left end from the in neighbour and then the right end through
 * setRightEndFirst or setRightEndSecond, repositioning attached brackets through setBracket along
 * the way. It then rebuilds the drawn path and three clickable regions: the left foot, the main
 * bar and the right foot. Focus traversal steps through those regions, and drawLink fills the
 * selected one when this link has focus. Orientation comes from the shape, and an upper link sits
 * 40 units above a Balloon or LinkText neighbour with its feet pointing down toward it.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.io.Serializable;

/**
 * setAreas and setBracket move the end points in place with setLocation, while the setXxxPoint
 * methods replace them with new objects.
 */
public class MapLink extends LineLink implements MapFace, Serializable {

    /**
     * Holds the orientation behind isUpper, setIsUpper and getBaseLine, and the panel that
     * drawLink uses. It stays null after the no-argument, Balloon and copy constructors, so those
     * links need setShape before any of these methods runs.
     */
    private MapShape shape;
    /**
     * Neighbour at the left end, or null when that end is free; getNextIn returns it directly,
     * while getIn follows it further through the chain.
     */
    private MapFace in;
    /**
     * Neighbour at the right end, or null when free; getOut walks onward from it just as getIn
     * does for in.
     */
    private MapFace out;
    private Bracket inBracket;
    private Bracket outBracket;
    private boolean isEmpty;
    /**
     * setAreas sets these 12 apart: the bar's centre is the top point for an upper link and the
     * bottom point for a lower one.
     */
    private Point2D.Float topPoint = new Point2D.Float();
    private Point2D.Float bottomPoint = new Point2D.Float();
    /**
     * Foot points, 12 below each end for an upper link and 12 above for a lower one; setLine
     * recomputes them and setMouseArea reads them.
     */
    private Point2D.Float inPoint = new Point2D.Float();
    private Point2D.Float outPoint = new Point2D.Float();
    private Line2D.Double mainLine = new Line2D.Double();
    private Line2D.Double inLine = new Line2D.Double();
    private Line2D.Double outLine = new Line2D.Double();
    private Line2D.Double leftBarb = new Line2D.Double();
    private Line2D.Double rightBarb = new Line2D.Double();
    /**
     * Reused outlines of the two foot regions, reset and redrawn on every setMouseArea call.
     */
    private java.awt.geom.GeneralPath inPath = new java.awt.geom.GeneralPath();
    private java.awt.geom.GeneralPath outPath = new java.awt.geom.GeneralPath();
    private java.awt.geom.GeneralPath leftBarbPath;
    private java.awt.geom.GeneralPath rightBarbPath;
    /**
     * Transient, so after deserialization these regions are null until setMouseArea runs again.
     */
    private transient java.awt.geom.Area leftMouseArea;
    private transient java.awt.geom.Area mainMouseArea;
    private transient java.awt.geom.Area rightMouseArea;
    /**
     * Part codes kept in highlightArea and accepted by getHighlightArea(int): 0 main bar, 1 left
     * foot, 2 right foot.
     */
    private int LEFT = 1;
    private int MAIN = 0;
    private int RIGHT = 2;
    /**
     * Starts at 0, so a new link has the main bar selected.
     */
    private int highlightArea;

    public MapLink() {
    }

    public MapLink(Balloon leftObject, Balloon rightObject, int link) {
        super(leftObject, rightObject, link);
    }

    public MapLink(MapShape shape) {
        this.shape = shape;
    }

    /**
     * Takes the source's end coordinates and selected part. The private shape, neighbours and
     * mouse areas are not carried over, so the copy needs setShape and setAreas before it can be
     * drawn.
     */
    public MapLink(MapLink arrow) {
        super(arrow);
        this.leftPoint.setLocation(arrow.getLeftPoint().getX(), arrow.getLeftPoint().getY());
        this.rightPoint.setLocation(arrow.getRightPoint().getX(), arrow.getRightPoint().getY());
        setHighlightArea(arrow.getHighlightArea());
    }

    /**
     * Needs a shape, since getShape() is dereferenced.
     */
    public String toString() {
        return ("MapLink " + getShape().toString());
    }

    public SuperShape getShape() {
        return shape;
    }

    public void setShape(MapShape shape) {
        this.shape = shape;
    }

    /**
     * Orientation is read from and written to the shape, so setIsUpper changes the shape itself.
     */
    public boolean isUpper() {
        return shape.isUpper();
    }

    public void setIsUpper(boolean upper) {
        shape.setIsUpper(upper);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public float getBaseLine() {
        return shape.getBaseLine();
    }

    // focus moves left -> main -> right, then leaves this link
    public ShapeChild getNextFocus() {
        // Returning this keeps focus on the link with the next part selected. RIGHT, or any code
        // outside 0 to 2, gives null and leaves highlightArea unchanged.
        if (getHighlightArea() == LEFT) {
            setHighlightArea(MAIN);
            return this;
        } else if (getHighlightArea() == MAIN) {
            setHighlightArea(RIGHT);
            return this;
        } else if (getHighlightArea() == RIGHT) {
            return null;
        } else {
            return null;
        }
    }

    // focus moves right -> main -> left, then leaves this link
    public ShapeChild getPreFocus() {
        // Mirror of getNextFocus: LEFT or any unknown code gives null without changing
        // highlightArea.
        if (getHighlightArea() == RIGHT) {
            setHighlightArea(MAIN);
            return this;
        } else if (getHighlightArea() == MAIN) {
            setHighlightArea(LEFT);
            return this;
        } else if (getHighlightArea() == LEFT) {
            return null;
        } else {
            return null;
        }
    }

    public java.awt.geom.Area getMouseArea() {
        // Starts from a copy so that adding the feet leaves mainMouseArea itself unchanged.
        // setMouseArea must have run first, because mainMouseArea is the starting shape; the feet
        // are added only when they exist.
        java.awt.geom.Area retrunArea = new java.awt.geom.Area(mainMouseArea);
        if (leftMouseArea != null) {
            retrunArea.add(leftMouseArea);
        }
        if (rightMouseArea != null) {
            retrunArea.add(rightMouseArea);
        }
        return retrunArea;
    }

    public java.awt.geom.Area getLeftMouseArea() {
        return leftMouseArea;
    }

    public Bracket getInBracket() {
        // Reads the direct in neighbour and gives null unless it is a Bracket.
        if (in instanceof Bracket) {
            return (Bracket) in;
        }
        return null;
    }

    public void setInBracket(Bracket bracket) {
        this.inBracket = bracket;
    }

    public java.awt.geom.Area getMainMouseArea() {
        return mainMouseArea;
    }

    public void setMainMouseArea(java.awt.geom.Area mainMouseArea) {
        this.mainMouseArea = mainMouseArea;
    }

    public void setRightMouseArea(java.awt.geom.Area rightMouseArea) {
        this.rightMouseArea = rightMouseArea;
    }

    public void setLeftMouseArea(java.awt.geom.Area leftMouseArea) {
        this.leftMouseArea = leftMouseArea;
    }

    public java.awt.geom.Area getRightMouseArea() {
        return rightMouseArea;
    }

    public void setOutBracket(Bracket bracket) {
        this.outBracket = bracket;
    }

    public Bracket getOutBracket() {
        if (out instanceof Bracket) {
            return (Bracket) out;
        }
        return null;
    }

    public int getHighlightArea() {
        return highlightArea;
    }

    /**
     * Maps the part codes to their regions; any other value gives null.
     */
    public java.awt.geom.Area getHighlightArea(int i) {
        if (i == 0) {
            return mainMouseArea;
        } else if (i == 1) {
            return leftMouseArea;
        } else if (i == 2) {
            return rightMouseArea;
        }
        return null;
    }

    public void setHighlightArea(int area) {
        this.highlightArea = area;
    }

    /**
     * Replaces the point object rather than moving it, so a reference taken earlier from
     * getLeftPoint no longer follows this link.
     */
    public void setLeftPoint(float f1, float f2) {
        leftPoint = new Point2D.Float(f1, f2);
    }

    public void setRightPoint(float f1, float f2) {
        rightPoint = new Point2D.Float(f1, f2);
    }

    public void setTopPoint(float f1, float f2) {
        topPoint = new Point2D.Float(f1, f2);
    }

    public void setBottomPoint(float f1, float f2) {
        bottomPoint = new Point2D.Float(f1, f2);
    }

    public void setInPoint(float f1, float f2) {
        inPoint = new Point2D.Float(f1, f2);
    }

    public void setOutPoint(float f1, float f2) {
        outPoint = new Point2D.Float(f1, f2);
    }

    public Point2D.Float getLeftPoint() {
        return leftPoint;
    }

    public Point2D.Float getRightPoint() {
        return rightPoint;
    }

    public Point2D.Float getInPoint() {
        return inPoint;
    }

    public Point2D.Float getOutPoint() {
        return outPoint;
    }

    public Point2D.Float getCentre() {
        // Midpoint of the two ends, built fresh on each call; for example, left (100,50) and right
        // (270,50) give (185,50).
        return new Point2D.Float((float) ((getLeftPoint().getX() + getRightPoint().getX()) / 2), (float) ((getLeftPoint().getY() + getRightPoint().getY()) / 2));
    }

    public Point2D.Float getTopPoint() {
        return topPoint;
    }

    public Point2D.Float getBottomPoint() {
        return bottomPoint;
    }

    /**
     * A box 30 wide and 70 tall centred on the left foot. For an upper link it runs from 10 above
     * inPoint to 60 below it; for a lower link it runs from 60 above to 10 below. For example, an
     * upper link with inPoint (100,62) gives x 85 to 115 and y 52 to 122.
     */
    public java.awt.geom.Area getLeftCatchment() {
        if (this.isUpper()) {
            return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(getInPoint().getX() - 15, getInPoint().getY() - 10, 30, 70));
        } else {
            return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(getInPoint().getX() - 15, getInPoint().getY() - 60, 30, 70));
        }
    }

    /**
     * Same box, placed around the right foot's outPoint.
     */
    public java.awt.geom.Area getRightCatchment() {
        if (this.isUpper()) {
            return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(getOutPoint().getX() - 15, getOutPoint().getY() - 10, 30, 70));
        } else {
            return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(getOutPoint().getX() - 15, getOutPoint().getY() - 60, 30, 70));
        }
    }

    /**
     * A box 30 by 60 over the bar's centre, on the side away from the feet: from 50 above to 10
     * below for an upper link, and from 10 above to 50 below for a lower one.
     */
    public java.awt.geom.Area getTopCatchment() {
        if (this.isUpper()) {
            return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(getCentre().getX() - 15, getCentre().getY() - 50, 30, 60));
        } else {
            return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(getCentre().getX() - 15, getCentre().getY() - 10, 30, 60));
        }
    }

    /**
     * Computes the same box as getTopCatchment in each orientation.
     */
    public java.awt.geom.Area getBottomCatchment() {
        if (this.isUpper()) {
            return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(getCentre().getX() - 15, getCentre().getY() - 50, 30, 60));
        } else {
            return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(getCentre().getX() - 15, getCentre().getY() - 10, 30, 60));
        }
    }

    /**
     * Resolves the far end of the in chain through getIn and gives its centre when it is a Balloon
     * or Bracket; otherwise it gives null.
     */
    public Point2D.Float getInCentre() {
        if (getIn() == null) {
            return null;
        } else if (getIn() instanceof Balloon) {
            return ((Balloon) getIn()).getCentre();
        } else if (getIn() instanceof Bracket) {
            return ((Bracket) getIn()).getCentre();
        } else {
            return null;
        }
    }

    public Point2D.Float getOutCentre() {
        if (getOut() == null) {
            return null;
        } else if (getOut() instanceof Balloon) {
            return ((Balloon) getOut()).getCentre();
        } else if (getOut() instanceof Bracket) {
            return ((Bracket) getOut()).getCentre();
        } else {
            return null;
        }
    }

    /**
     * With no in neighbour this link is the end and returns itself. Otherwise the call passes to
     * the neighbour's getIn, which repeats the step for a MapLink, so the walk relies on the in
     * references having no loop.
     */
    public MapFace getIn() {
        if (in == null) {
            return this;
        }
        return in.getIn();
    }

    public MapFace getOut() {
        if (out == null) {
            return this;
        }
        return out.getOut();
    }

    /**
     * Drops every neighbour that is not a MapLink, both on this link and on MapLinks reached from
     * it, while references to other MapLinks are kept.
     */
    public void loseNods() {
        System.out.println("MapLink.loseNods() ");
        if (getNextIn() != null) {
            System.out.println("MapLink.loseNods() in != null");
            if (getNextIn() instanceof MapLink) {
                // in is cleared during the recursive call so that, if the neighbour's walk comes
                // back here, this in branch is skipped and the walk cannot bounce along the same
                // reference; it is restored afterwards.
                MapFace next = getNextIn();
                setNextIn(null);
                ((MapLink) next).loseNods();
                setNextIn(next);
            } else {
                setNextIn(null);
            }
        }
        if (getNextOut() != null) {
            System.out.println("MapLink.loseNods() out != null");
            if (getNextOut() instanceof MapLink) {
                // Same guard for the out side.
                MapFace next = getNextOut();
                setNextOut(null);
                ((MapLink) next).loseNods();
                setNextOut(next);
            } else {
                setNextOut(null);
            }
        }
    }

    /**
     * Handles only the in side: a MapLink neighbour stays attached and is asked to drop its own
     * non-MapLink neighbours, while any other neighbour is dropped. Unlike loseNods, in is not
     * cleared during that call.
     */
    public void loseInNods() {
        System.out.println("MapLink.loseNods() ");
        if (getNextIn() != null) {
            System.out.println("MapLink.loseNods() in != null");
            if (getNextIn() instanceof MapLink) {
                ((MapLink) getNextIn()).loseNods();
            } else {
                setNextIn(null);
            }
        }
    }

    /**
     * Out-side counterpart of loseInNods.
     */
    public void loseOutNods() {
        System.out.println("MapLink.loseNods() ");
        if (getNextOut() != null) {
            System.out.println("MapLink.loseNods() out != null");
            if (getNextOut() instanceof MapLink) {
                ((MapLink) getNextOut()).loseNods();
            } else {
                setNextOut(null);
            }
        }
    }

    /**
     * This link counts as the end when the in neighbour is missing or is a Balloon; for a Bracket
     * or any other neighbour the result is that neighbour's getIn.
     */
    public MapFace getLowestInMapLink() {
        if (getNextIn() == null) {
            return this;
        } else if (getNextIn() instanceof Balloon) {
            return this;
        } else if (getNextIn() instanceof Bracket) {
            return getNextIn().getIn();
        } else {
            return getNextIn().getIn();
        }
    }

    /**
     * Out-side counterpart of getLowestInMapLink, using getOut.
     */
    public MapFace getLowestOutMapLink() {
        if (getNextOut() == null) {
            return this;
        } else if (getNextOut() instanceof Balloon) {
            return this;
        } else if (getNextOut() instanceof Bracket) {
            return getNextOut().getOut();
        } else {
            return getNextOut().getOut();
        }
    }

    public MapFace getNextIn() {
        return in;
    }

    public void setNextIn(MapFace in) {
        this.in = in;
    }

    public MapFace getNextOut() {
        return out;
    }

    public void setNextOut(MapFace out) {
        this.out = out;
    }

    /**
     * Orientation is copied from the in neighbour and then from the out neighbour, so the out side
     * decides when both exist. point is used only when the bracket has neither neighbour.
     */
    public static void setBracket(Bracket bracket, Point2D.Float point) {
        if (bracket.getNextIn() != null) {
            bracket.setIsUpper(bracket.getNextIn().isUpper());
            // Beside a Balloon the bracket's left end sits 10 right of the balloon's left point;
            // beside a LinkText it sits 5 left of it. Either way it is 40 above the top of the
            // neighbour's shape, or 40 below its bottom for a lower bracket.
            if (bracket.getNextIn() instanceof Balloon) {
                if (bracket.isUpper()) {
                    System.out.println("MapLink.setAreas 5");
                    bracket.getLeftPoint().setLocation((float) bracket.getNextIn().getLeftPoint().getX() + 10,
                                                       (float) bracket.getNextIn().getShape().getTop().getTopPoint().getY() - 40);
                } else {
                    bracket.getLeftPoint().setLocation((float) bracket.getNextIn().getLeftPoint().getX() + 10,
                                                       (float) bracket.getNextIn().getShape().getLeftBottom().getBottomPoint().getY() + 40);
                }
            } else if (bracket.getNextIn() instanceof LinkText) {
                if (bracket.isUpper()) {
                    System.out.println("MapLink.setAreas 6");
                    bracket.getLeftPoint().setLocation((float) bracket.getNextIn().getLeftPoint().getX() - 5,
                                                       (float) bracket.getNextIn().getShape().getTop().getTopPoint().getY() - 40);
                } else {
                    bracket.getLeftPoint().setLocation((float) bracket.getNextIn().getLeftPoint().getX() - 5,
                                                       (float) bracket.getNextIn().getShape().getLeftBottom().getBottomPoint().getY() + 40);
                }
            }
        }
        if (bracket.getNextOut() != null) {
            bracket.setIsUpper(bracket.getNextOut().isUpper());
            // The right end mirrors this: 10 left of a Balloon's right point, or 5 right of a
            // LinkText's.
            if (bracket.getNextOut() instanceof Balloon) {
                if (bracket.isUpper()) {
                    System.out.println("MapLink.setAreas 7");
                    bracket.getRightPoint().setLocation((float) bracket.getNextOut().getRightPoint().getX() - 10,
                                                        (float) bracket.getNextOut().getShape().getTop().getTopPoint().getY() - 40);
                } else {
                    bracket.getRightPoint().setLocation((float) bracket.getNextOut().getRightPoint().getX() - 10,
                                                        (float) bracket.getNextOut().getShape().getLeftBottom().getBottomPoint().getY() + 40);
                }
            } else if (bracket.getNextOut() instanceof LinkText) {
                if (bracket.isUpper()) {
                    System.out.println("MapLink.setAreas 8");
                    bracket.getRightPoint().setLocation((float) bracket.getNextOut().getRightPoint().getX() + 5,
                                                        (float) bracket.getNextOut().getShape().getTop().getTopPoint().getY() - 40);
                } else {
                    bracket.getRightPoint().setLocation((float) bracket.getNextOut().getRightPoint().getX() + 5,
                                                        (float) bracket.getNextOut().getShape().getLeftBottom().getBottomPoint().getY() + 40);
                }
            }
        }

        // Only a fixed bracket is sized from point: it is 60 wide, centred on point, and 40 below
        // it when upper or 40 above when lower. For example, point (200,100) with an upper bracket
        // gives ends (170,140) and (230,140); a bracket that is not fixed keeps its ends.
        if (bracket.getNextIn() == null & bracket.getNextOut() == null) {
            if (bracket.isFixed()) {
                if (bracket.isUpper()) {
                    bracket.getLeftPoint().setLocation((float) point.getX() - 30, (float) point.getY() + 40);
                    bracket.getRightPoint().setLocation((float) point.getX() + 30, (float) point.getY() + 40);
                } else {
                    bracket.getLeftPoint().setLocation((float) point.getX() - 30, (float) point.getY() - 40);
                    bracket.getRightPoint().setLocation((float) point.getX() + 30, (float) point.getY() - 40);
                }
            }
        } else if (bracket.getNextIn() == null) {
            if (bracket.isFixed()) {
                if (bracket.isUpper()) {
                    bracket.getLeftPoint().setLocation((float) bracket.getRightPoint().getX() - 60, (float) bracket.getRightPoint().getY());
                } else {
                    bracket.getLeftPoint().setLocation((float) bracket.getRightPoint().getX() - 60, (float) bracket.getRightPoint().getY());
                }
            }
        } else if (bracket.getNextOut() == null) {
            if (bracket.isFixed()) {
                if (bracket.isUpper()) {
                    bracket.getRightPoint().setLocation((float) bracket.getLeftPoint().getX() + 60, (float) bracket.getLeftPoint().getY());
                } else {
                    bracket.getRightPoint().setLocation((float) bracket.getLeftPoint().getX() + 60, (float) bracket.getLeftPoint().getY());
                }
            }
        }
        // The centre becomes the top point of an upper bracket or the bottom point of a lower one,
        // with the other point 12 away.
        if (bracket.isUpper()) {
            bracket.getTopPoint().setLocation(bracket.getCentre());
            bracket.getBottomPoint().setLocation(bracket.getCentre().getX(), bracket.getCentre().getY() + 12);
        } else {
            bracket.getTopPoint().setLocation(bracket.getCentre().getX(), bracket.getCentre().getY() - 12);
            bracket.getBottomPoint().setLocation(bracket.getCentre());
        }
        // Finishes with the bracket's own line and mouse areas, built from the ends just placed.
        bracket.setLine();
        bracket.setMouseArea();
    }

    /**
     * setAreas uses this when the in side gives no position. A fixed link is made 170 long, so
     * left (100,50) gives right (270,50).
     */
    public void setRightEndFirst() {
        if (out == null) {
            if (isFixed()) {
                getRightPoint().setLocation((float) getLeftPoint().getX() + 170, (float) getLeftPoint().getY());
            }
        } else if (out instanceof Bracket) {
            setIsUpper(out.isUpper());
            // An empty bracket takes its place from this link's right end. A bracket with
            // neighbours is laid out first; the right end then stays as it was, and a fixed link
            // moves its left end 170 to the left.
            if (out.getNextIn() == null & out.getNextOut() == null) {
                if (isFixed()) {
                    getRightPoint().setLocation((float) getLeftPoint().getX() + 170, (float) getLeftPoint().getY());
                }
                setBracket((Bracket) out, getRightPoint());
            } else {
                setBracket((Bracket) out, getRightPoint());
                if (isFixed()) {
                    getLeftPoint().setLocation((float) getRightPoint().getX() - 170, (float) getRightPoint().getY());
                }
            }
        } else if (out instanceof Balloon) {
            // Beside a Balloon the right end goes to the balloon's top point x, 40 above the top
            // of its shape, or to its bottom point x, 40 below the bottom for a lower link. A
            // fixed link then puts its left end 170 to the left at the same height.
            setIsUpper(out.isUpper());
            if (isUpper()) {
                getRightPoint().setLocation((float) out.getTopPoint().getX(), (float) out.getShape().getTop().getTopPoint().getY() - 40);
            } else {
                getRightPoint().setLocation((float) out.getBottomPoint().getX(), (float) out.getShape().getLeftBottom().getBottomPoint().getY() + 40);
            }
            if (isFixed()) {
                getLeftPoint().setLocation((float) getRightPoint().getX() - 170, (float) getRightPoint().getY());
            }
        } else if (out instanceof LinkText) {
            // A LinkText neighbour is handled like a Balloon and is read through getNextOut.
            setIsUpper(out.isUpper());
            if (isUpper()) {
                System.out.println("MapLink.setAreas 9");
                getRightPoint().setLocation((float) getNextOut().getTopPoint().getX(), (float) getNextOut().getShape().getTop().getTopPoint().getY() - 40);
            } else {
                getRightPoint().setLocation((float) getNextOut().getBottomPoint().getX(), (float) getNextOut().getShape().getLeftBottom().getBottomPoint().getY() + 40);
            }

            if (isFixed()) {
                getLeftPoint().setLocation((float) getRightPoint().getX() - 170, (float) getRightPoint().getY());
            }
        }
    }

    /**
     * Places the right end after setAreas has placed the left end. For a Bracket it differs from
     * setRightEndFirst: the bracket is always laid out first, and a link that is not fixed then
     * snaps its right end to 40 above the bracket's top point, or 40 below its bottom point,
     * leaving the left end alone.
     */
    public void setRightEndSecond() {
        if (out == null) {
            System.out.println("MapLink.setAreas 4");
            if (isFixed()) {
                getRightPoint().setLocation((float) getLeftPoint().getX() + 170, (float) getLeftPoint().getY());
            }
        } else if (out instanceof Bracket) {
            setIsUpper(out.isUpper());
            if (out.getNextIn() == null & out.getNextOut() == null) {
                if (isFixed()) {
                    getRightPoint().setLocation((float) getLeftPoint().getX() + 170, (float) getLeftPoint().getY());
                }
            }
            setBracket((Bracket) out, getRightPoint());
            if (!isFixed()) {
                if (isUpper()) {
                    getRightPoint().setLocation((float) out.getTopPoint().getX(), (float) out.getTopPoint().getY() - 40);
                } else {
                    getRightPoint().setLocation((float) out.getBottomPoint().getX(), (float) out.getBottomPoint().getY() + 40);
                }
            }
        } else if (out instanceof Balloon) {
            setIsUpper(out.isUpper());
            if (isUpper()) {
                getRightPoint().setLocation((float) out.getTopPoint().getX(), (float) out.getShape().getTop().getTopPoint().getY() - 40);
            } else {
                getRightPoint().setLocation((float) out.getBottomPoint().getX(), (float) out.getShape().getLeftBottom().getBottomPoint().getY() + 40);
            }
            // When fixed, this overwrites the left end that setAreas just placed, putting it 170
            // left of the right end.
            if (isFixed()) {
                getLeftPoint().setLocation((float) getRightPoint().getX() - 170, (float) getRightPoint().getY());
            }
        } else if (out instanceof LinkText) {
            setIsUpper(out.isUpper());
            if (isUpper()) {
                System.out.println("MapLink.setAreas 9");
                getRightPoint().setLocation((float) getNextOut().getTopPoint().getX(), (float) getNextOut().getShape().getTop().getTopPoint().getY() - 40);
            } else {
                getRightPoint().setLocation((float) getNextOut().getBottomPoint().getX(), (float) getNextOut().getShape().getLeftBottom().getBottomPoint().getY() + 40);
            }

            if (isFixed()) {
                getLeftPoint().setLocation((float) getRightPoint().getX() - 170, (float) getRightPoint().getY());
            }
        }
    }

    /**
     * The order matters: both ends must be final before the centre-based top and bottom points,
     * the feet and the mouse areas are derived from them.
     */
    public void setAreas() {
        // A link with neighbours on both sides whose chain ends are not brackets is made not
        // fixed, so the 170-length adjustments are skipped and both ends follow the neighbours.
        if (in != null & out != null & !(getIn() instanceof Bracket) & !(getOut() instanceof Bracket)) {
            setFixed(false);
        }
        // With no in neighbour the left end stays where it is and only the right end is placed.
        if (in == null) {
            setRightEndFirst();        //leftside is fixed first time
        } else if (in instanceof Bracket) {
            // An empty bracket on the left is placed around the left end after the right end is
            // set. A bracket with neighbours is laid out first, and the left end then snaps to 40
            // above its top point or 40 below its bottom point, using this link's own orientation.
            if (in.getNextIn() == null & in.getNextOut() == null) {
                System.out.println("MapLink.setAreas 1");
                setRightEndFirst();           //first time, need to fix other end first
                setBracket((Bracket) in, getLeftPoint());
            } else {
                System.out.println("MapLink.setAreas 2");
                setBracket((Bracket) in, getLeftPoint());
                if (isUpper()) {
                    System.out.println("MapLink.setAreas 3");
                    getLeftPoint().setLocation((float) in.getTopPoint().getX(), (float) in.getTopPoint().getY() - 40);
                } else {
                    getLeftPoint().setLocation((float) in.getBottomPoint().getX(), (float) in.getBottomPoint().getY() + 40);
                }
                setRightEndSecond();
            }
        } else if (in instanceof Balloon) {
            // Beside a Balloon the left end goes to the balloon's top point x, 40 above the top of
            // its shape, or 40 below the bottom for a lower link.
            setIsUpper(in.isUpper());
            if (isUpper()) {
                getLeftPoint().setLocation((float) in.getTopPoint().getX(), (float) in.getShape().getTop().getTopPoint().getY() - 40);
            } else {
                getLeftPoint().setLocation((float) in.getBottomPoint().getX(), (float) in.getShape().getLeftBottom().getBottomPoint().getY() + 40);
            }
            setRightEndSecond();
        } else if (in instanceof LinkText) {
            setIsUpper(in.isUpper());
            if (isUpper()) {
                System.out.println("MapLink.setAreas 6");
                getLeftPoint().setLocation((float) getNextIn().getTopPoint().getX(), (float) getNextIn().getShape().getTop().getTopPoint().getY() - 40);
            } else {
                getLeftPoint().setLocation((float) getNextIn().getBottomPoint().getX(), (float) getNextIn().getShape().getLeftBottom().getBottomPoint().getY() + 40);
            }
            setRightEndSecond();
        }
        // The bar's centre becomes the top point for an upper link and the bottom point for a
        // lower one, with the other point 12 away.
        if (isUpper()) {
            getTopPoint().setLocation(getCentre());
            getBottomPoint().setLocation(getCentre().getX(), getCentre().getY() + 12);
        } else {
            getTopPoint().setLocation(getCentre().getX(), getCentre().getY() - 12);
            getBottomPoint().setLocation(getCentre());
        }
        // setLine must run before setMouseArea, which reads the foot points that setLine computes.
        setLine();
        setMouseArea();
    }

    /**
     * The path runs foot, end, end, foot, with each point set 3 or 4 units inward. For example, an
     * upper link with ends (100,50) and (270,50) gives (103,62), (104,50), (266,50) and (267,62).
     */
    public void setLine() {
        if (isUpper()) {
            inPoint.setLocation(leftPoint.getX(), leftPoint.getY() + 12);
            outPoint.setLocation(rightPoint.getX(), rightPoint.getY() + 12);
        } else {
            inPoint.setLocation(leftPoint.getX(), leftPoint.getY() - 12);
            outPoint.setLocation(rightPoint.getX(), rightPoint.getY() - 12);
        }
        getLine().reset();
        getLine().moveTo((float) inPoint.getX() + 3, (float) inPoint.getY());
        getLine().lineTo((float) leftPoint.getX() + 4, (float) leftPoint.getY());
        getLine().lineTo((float) rightPoint.getX() - 4, (float) rightPoint.getY());
        getLine().lineTo((float) outPoint.getX() - 3, (float) outPoint.getY());
    }

    public void setLink() {
    }

    /**
     * The main region is a band 10 tall that starts 4 inside each end; with ends (100,50) and
     * (270,50) it spans (104,45) to (266,55).
     */
    public void setMouseArea() {
        mainPath.reset();
        mainPath.moveTo((float) leftPoint.getX() + 4, (float) leftPoint.getY() - 5);
        mainPath.lineTo((float) rightPoint.getX() - 4, (float) rightPoint.getY() - 5);
        mainPath.lineTo((float) rightPoint.getX() - 4, (float) rightPoint.getY() + 5);
        mainPath.lineTo((float) leftPoint.getX() + 4, (float) leftPoint.getY() + 5);
        mainPath.lineTo((float) leftPoint.getX() + 4, (float) leftPoint.getY() - 5);
        mainMouseArea = new java.awt.geom.Area(mainPath);

        // Each foot region is a four-sided shape 10 wide at the bar that reaches 5 past the foot
        // point. For the same upper ends, the left region's corners are (99,50), (98,67), (108,67)
        // and (109,50).
        inPath.reset();
        inPath.moveTo((float) leftPoint.getX() + 4 - 5, (float) leftPoint.getY());
        if (isUpper()) {
            inPath.lineTo((float) inPoint.getX() + 3 - 5, (float) inPoint.getY() + 5);
            inPath.lineTo((float) inPoint.getX() + 3 + 5, (float) inPoint.getY() + 5);
        } else {
            inPath.lineTo((float) inPoint.getX() + 3 - 5, (float) inPoint.getY() - 5);
            inPath.lineTo((float) inPoint.getX() + 3 + 5, (float) inPoint.getY() - 5);
        }
        inPath.lineTo((float) leftPoint.getX() + 4 + 5, (float) leftPoint.getY());
        inPath.lineTo((float) leftPoint.getX() + 4 - 5, (float) leftPoint.getY());
        leftMouseArea = new java.awt.geom.Area(inPath);

        // The right foot mirrors this around rightPoint.x - 4 and outPoint.x - 3.
        outPath.reset();
        outPath.moveTo((float) rightPoint.getX() - 4 - 5, (float) rightPoint.getY());
        if (isUpper()) {
            outPath.lineTo((float) outPoint.getX() - 3 - 5, (float) outPoint.getY() + 5);
            outPath.lineTo((float) outPoint.getX() - 3 + 5, (float) outPoint.getY() + 5);
        } else {
            outPath.lineTo((float) outPoint.getX() - 3 - 5, (float) outPoint.getY() - 5);
            outPath.lineTo((float) outPoint.getX() - 3 + 5, (float) outPoint.getY() - 5);
        }
        outPath.lineTo((float) rightPoint.getX() - 4 + 5, (float) rightPoint.getY());
        outPath.lineTo((float) rightPoint.getX() - 4 - 5, (float) rightPoint.getY());
        rightMouseArea = new java.awt.geom.Area(outPath);
    }

    /**
     * Only the focused link is filled. revalidate is called on the shape before isValid is read: 1
     * gives green, 0 gives red, and any other value gives the focus background.
     */
    public void drawLink(Graphics2D g, Color color) {
        if (getShape().getPanel().getCurrent().getFocussedObject() != null) {
            if (this == getShape().getPanel().getCurrent().getFocussedObject()) {
                getShape().revalidate();
                if (isValid() == 1) {
                    g.setColor(Color.green);
                } else if (isValid() == 0) {
                    g.setColor(Color.red);
                } else {
                    g.setColor(Ball.focusBack);
                }
                // highlightArea must be 0, 1 or 2 and setMouseArea must have run, since
                // getHighlightArea returns null otherwise.
                g.fill(getHighlightArea(highlightArea));
                System.out.println("getHighlightArea = " + getHighlightArea(highlightArea) + getHighlightArea(highlightArea).getBounds());
            }
        }
        // The black line is drawn for every link after any fill, so it stays visible on top of the
        // highlight.
        g.setColor(Color.black);
        g.draw(getLine());
    }
}
