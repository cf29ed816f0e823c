/*
 * Arrow item shown as "-->" inside a map shape. It reuses the equals-sign logic but reads its
 * sides differently and checks them against the map's own left and right expressions. Its left
 * side is the whole chain before it, found through the map's getFirstNod, and its right side reads
 * rightward from the next node. revalidate returns 1, 0 or -1 in the same sense as LinkTextEquals,
 * and drawText colours the focused arrow with that result. Outside a MapShape both sides are null
 * and revalidate gives -1.
 */
package bal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.TextLayout;

import org.nfunk.jep.Node;

public class LinkTextMap extends LinkTextEquals {
    private boolean isValid;


    public LinkTextMap(Object p) {
        super();
        setParent(p);
        setText("-->");
        setFont(Ball.getFa());
        setGlyphVector(getFont().createGlyphVector(Ball.getFRC(),getText()));
        setLayout(new TextLayout("=", getFont(), Ball.getFRC()));
    }

    public LinkTextMap(Object p, Font f ) {
        super();
        setParent(p);
        setText("-->");
        setFont(f);
        setGlyphVector(getFont().createGlyphVector(Ball.getFRC(),getText()));
        setLayout(new TextLayout("=", getFont(), Ball.getFRC()));
    }



    public LinkTextMap(LinkText ln) {
        super(ln);
    }



    public String toString() {

        return "LinkTextMap, "+ getParent().toString();

    }

    public String getString(){

        return getText();
    }   


    public Node getLHS(){

        Node tree = null;

        if(getParent()instanceof MapShape ){
            MapShape shape = (MapShape)getParent();
            if(getPreNod() != null){
                StringBuffer sb = new StringBuffer();
                // Starts from the first node of the chain holding the previous node, so the left
                // side takes in everything before the arrow, not just the nodes back to an equals
                // sign as in LinkTextEquals.
                sb = Ball.getRightwardString(shape.getFirstNod((LinkText)getPreNod()), sb);
                String string = new String(sb);
                tree = Ball.parseAndSim(string);
            }
        }
        return tree;

    }



    public Node getRHS(){

        Node tree = null;

        if(getParent() instanceof MapShape ){
            MapShape shape = (MapShape)getParent();
            if(getNextNod() != null && !(getNextNod() instanceof LinkTextEquals)){
                StringBuffer sb = new StringBuffer();
                sb = Ball.getRightwardString(getNextNod(), sb);
                String string = new String(sb);
                if(string.indexOf("(")==0 & string.lastIndexOf(")")==string.length()-1){

                    string.substring(1, string.length()-1);

                }

                tree = Ball.parseAndSim(string);
            }
        }
        return tree;

    }

    public int revalidate(){

        if(getParent() instanceof MapShape ){
            MapShape mapShape = (MapShape)getParent();
            Node lhs = getLHS();
            Node rhs = getRHS();
            Node lhs_m = mapShape.getLHS();
            Node rhs_m = mapShape.getRHS();
            // A missing variable becomes a single space so the equals tests below never see null;
            // two sides with no variable then count as matching.
            String var1 = Ball.getVar(lhs);
            if(var1 == null) var1 = " ";
            String var2 = Ball.getVar(rhs);
            if(var2 == null) var2 = " ";
            String var1_m = Ball.getVar(lhs_m);
            if(var1_m == null) var1_m = " ";
            String var2_m = Ball.getVar(rhs_m);
            if(var2_m == null) var2_m = " ";

            // Either arrow side missing gives -1.
            if(lhs == null | rhs == null) return -1;
            // When Ball.isVariable holds for both arrow sides and their variables equal the map's,
            // the map's own two sides are compared directly with Ball.approx.
            if(Ball.isVariable(lhs) & Ball.isVariable(rhs) & var1.equals(var1_m) & var2.equals(var2_m)){
                if(Ball.approx(lhs_m, var1_m, rhs_m, var2_m)){
                    return 1;
                }else return 0;
            }
            Node n1 = null;
            Node n2 = null;
            String commonVar = null;

            // Otherwise the arrow side that Ball.isVariable accepts is rebuilt with
            // Ball.treeForVariable from the matching map side, and the result is compared with the
            // other map side in the remaining variable. If the variables differ or neither side
            // qualifies, the result is -1.
            if(var1.equals(var1_m)& var2.equals(var2_m)){
                    // Calls getLHS again instead of reusing lhs, so the left side is parsed a
                    // second time here.
                    if(Ball.isVariable(getLHS())){
                        n1 = Ball.treeForVariable(lhs_m, var1_m, rhs, var2);
                        n2 = rhs_m;
                        commonVar = var2;
                    }else if(Ball.isVariable(getRHS())){
                        n2 = Ball.treeForVariable(rhs_m, var2_m, lhs, var1);
                        n1 = lhs_m;
                        commonVar = var1;
                    }
            }

            if(n1 == null | n2 == null | commonVar == null)return -1;
            if(Ball.approx(n1, commonVar, n2, commonVar)){
                return 1;
            }else return 0;


        }else return -1;

    }



    public void drawText(Graphics2D g2, float x, float y){

        if(getShape().getPanel().getCurrent().getFocussedObject()!= null){
            if(this == getShape().getPanel().getCurrent().getFocussedObject()){
                // Uses the same colouring as LinkTextEquals: green for 1, red for 0 and the focus
                // background for -1.
                int i = revalidate();
                if(i == -1){
                    g2.setColor(Ball.focusBack);
                }else if(i==0)
                    g2.setColor(Color.red);

                else if(i==1)
                    g2.setColor(Color.green);
                System.out.println("LinkTextMap.reval = "+ i);
                g2.fill(getMouseArea());
                }

            }


        g2.setColor(Color.black);
        Shape s = getOutline(x,y);
        if (s != null){
            g2.fill(s);
            }

    }   


}
