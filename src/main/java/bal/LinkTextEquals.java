/*
 * Equals-sign item in a chain of linked text nodes, splitting the chain into a left side that runs
 * back to the previous equals sign and a right side that runs forward from the next node. Each
 * side is turned into a string with Ball.getRightwardString and parsed with Ball.parseAndSim.
 * revalidate compares the two sides using the output variable of the parent link or text shape, or
 * the shared variable of a map's sides. It returns 1 when Ball.approx matches them, 0 when it does
 * not, and -1 when it cannot judge. drawText turns that result into a background colour while this
 * sign has focus.
 */
package bal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.TextLayout;

import org.nfunk.jep.Node;

public class LinkTextEquals extends LinkText implements Nod {
    private boolean isValid;


    public LinkTextEquals() {
    }

    public LinkTextEquals(Object p) {
        super();
        setParent(p);
        setText("=");
        setFont(Ball.getFa());
        setGlyphVector(getFont().createGlyphVector(Ball.getFRC(), getText()));
        setLayout(new TextLayout("=", getFont(), Ball.getFRC()));
    }

    public LinkTextEquals(Object p, Font f) {
        super();
        setParent(p);
        setText("=");
        setFont(f);
        setGlyphVector(getFont().createGlyphVector(Ball.getFRC(), getText()));
        setLayout(new TextLayout("=", getFont(), Ball.getFRC()));
    }



    public LinkTextEquals(LinkText ln) {
        super(ln);
    }



    public String toString() {

        return "LinkTextEquals, " + getParent().toString();

    }

    public String getString() {
        return getText();
    }


    public boolean isValid() {
        return isValid;

    }



    public void setValid(boolean f) {
        isValid = f;
    }



    /**
     * Walks back through the previous nodes to find the first node of the left side. The walk
     * stops at a node whose predecessor is an equals sign, at the start of the chain, or where two
     * Balloon nodes sit next to each other, returning the later of the two. Returns null when
     * nothing, or another equals sign, directly precedes this one.
     */
    public Nod getLHSStart() {
        if (getPreNod() == null) {
            return null;
        }
        if (getPreNod() instanceof LinkTextEquals) {
            return null;
        }
        Nod n = (Nod) getPreNod();
        while (n.getPreNod() != null) {
            if (n.getPreNod() instanceof LinkTextEquals) {
                break;
            } else if ((n instanceof Balloon & n.getPreNod() instanceof Balloon)) {
                break;
            }
            n = (Nod) n.getPreNod();

        }
        return n;
    }



    public Node getLHS() {

        Node tree = null;
        // Reads rightward from the left-side start node and parses the text into a tree; the tree
        // stays null when there is no left side.
        if (getLHSStart() != null) {
            StringBuffer sb = new StringBuffer();
            sb = Ball.getRightwardString(getLHSStart(), sb);
            String string = new String(sb);
            tree = Ball.parseAndSim(string);
        }

        return tree;

    }



    public Node getRHS() {

        Node tree = null;
        // An equals sign directly after this one means an empty right side, which gives null.
        if (getNextNod() != null && !(getNextNod() instanceof LinkTextEquals)) {
            StringBuffer sb = new StringBuffer();
            sb = Ball.getRightwardString(getNextNod(), sb);
            String string = new String(sb);
            tree = Ball.parseAndSim(string);
        }

        return tree;

    }



    /**
     * Counts open-bracket nodes from the next node up to, but not including, the next equals sign
     * or the end of the chain; for "= ( a + ( b ) )" it gives 2.
     */
    public int getNumberOfOpens() {

        int opens = 0;
        Nod n = getNextNod();
        while (n != null) {

            if (n instanceof LinkTextEquals) {
                break;
            } else if (n instanceof LinkTextOpen) {
                opens++;
            }
            n = (Nod) n.getNextNod();

        }
        return opens;


    }



    /**
     * Builds the same text that getLHS parses, returned unparsed.
     */
    public String getLHSString() {
        String string = null;
        if (getLHSStart() != null) {
            StringBuffer sb = new StringBuffer();
            sb = Ball.getRightwardString(getLHSStart(), sb);
            string = new String(sb);
        }
        return string;


    }



    public String getRHSString() {
        String string = null;
        if (getNextNod() != null && !(getNextNod() instanceof LinkTextEquals)) {
            StringBuffer sb = new StringBuffer();
            sb = Ball.getRightwardString(getNextNod(), sb);
            string = new String(sb);
        }
        return string;


    }



    public int revalidate() {
        Node n1 = null;
        Node n2 = null;
        // The parent must be a LinkTextHolder or the cast throws. For any holder other than the
        // three handled kinds, n1 and n2 stay null and the result is -1.
        LinkTextHolder texts = ((LinkTextHolder)getParent());
        String var = null;
        if (texts instanceof Link) {
            // For a link, the variable comes from the shape of the link's balloon rather than from
            // the link itself.
            SuperShape ballon = ((Link)texts).getBallo().getShape();
            n1 = getLHS();
            n2 = getRHS();
            var = ballon.getOutVari();


        } else if (texts instanceof TextShape) {
            TextShape txt = ((TextShape) texts);
            n1 = getLHS();
            n2 = getRHS();
            var = txt.getOutVari();


        } else if (texts instanceof MapShape) {
            MapShape map = (MapShape)texts;
            // only a lone equals sign is checked against the map's sides
            boolean isC = (getPreNod()==null & getNextNod() == null);
            if (!isC) return -1;

            n1 = map.getLHS();
            n2 = map.getRHS();
            // Both map sides must name a variable and the two names must agree; for example, sides
            // in x and x pass, while x and y give -1.
            boolean isC1 = (Ball.getVar(n1)!=null & Ball.getVar(n2) != null);
            if (!isC1) return -1;

            if(Ball.getVar(n1).equals(Ball.getVar(n2))) {
                var = Ball.getVar(n1);

            }else return -1;
        }

        // A missing side, including a left side cut off by a preceding equals sign, makes the
        // check inconclusive.
        if (n1 == null | n2 == null) return -1;


        if (Ball.approx(n1, var, n2, var)) {


            return 1;
        } else {


            return 0;
        }

    }



    public Node getBackTree() {
        return null;
    }

    public void drawText(Graphics2D g2, float x, float y) {
        if (getShape().getPanel().getCurrent().getFocussedObject() != null) {
            if (this == getShape().getPanel().getCurrent().getFocussedObject()) {
                // Revalidates on every repaint while this sign is focused, and paints the mouse
                // area green for 1, red for 0 and the plain focus background for -1.
                int i = revalidate();
                if (i == -1) {
                    g2.setColor(Ball.focusBack);
                } else if (i == 0) {
                    g2.setColor(Color.red);

                } else if (i == 1) {
                    g2.setColor(Color.green);
                }
                System.out.println("LinkTextEquals.reval = "+ i);
                g2.fill(getMouseArea());
            }
        }


        // The glyph outline is drawn in black over any highlight; an unfocused sign gets no
        // background fill at all.
        g2.setColor(Color.black);
        Shape s = getOutline(x, y);
        if (s != null) {
            g2.fill(s);
        }

    }


}
