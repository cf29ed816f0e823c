/*
 * Sets up the differentiation trail. Its opener is the welcome state, splitSums breaks an
 * expression tree into signed terms, and makeDiffShape turns one term into a plain, product or
 * chain shape holding that term. splitSums works in place on a Vector of NodeWrap entries.
 * makeDiffShape relies on Ball's shared parser and on the trail's outVari.
 */
package bal;

import bal.diff.ChooseYourDiffParts;
import bal.diff.DiffProdZoom;
import bal.diff.WelcomeDiff;

import java.util.Vector;

import org.lsmp.djep.djep.DJep;
import org.nfunk.jep.ASTFunNode;
import org.nfunk.jep.Node;

class DiffOpenTrail extends Trail
{

    WelcomeDiff welcomeDiff;
    DiffProdZoom[] diffProdZoom = new DiffProdZoom[2];
    ChooseYourDiffParts[] chooseYourDiffParts = new ChooseYourDiffParts[2];
    Vector nodeWrapVector, nextPlainVector, nextProdVector, nextChainVector;
    int numberOfPlainShapes, numberOfChainShapes, numberOfProdShapes;
    PlainShape openShape;

    @Override
    public State getOpener()
    {
        return welcomeDiff;
    }

    public Vector getNodeWrapVector()
    {
        return nodeWrapVector;
    }

    // recursively search for + - in expression v.get(i)
    public static void splitSums(Vector v, int i)
    {
        // Nodes are recognised by comparing their text with Ball.addNode and Ball.subNode. The
        // left operand keeps the parent sign. The right one keeps the parent sign for + and gets
        // the opposite sign for -. Example: a + b - c becomes [a:1, b:1, c:0].
        NodeWrap nw = (NodeWrap) v.get(i);
        // A node that is neither an addition nor a subtraction is a single term and is left as it
        // is; this is where the recursion stops.
        Node node = nw.getNode();
        if (node.toString().equals(Ball.addNode.toString()) | node.toString().equals(Ball.subNode.toString()))
        {
            int sig1 = nw.getSign();
            int sig2 = 0;
            if (node.toString().equals(Ball.addNode.toString()))
                sig2 = 1;
            // sig2 is 1 for + and 0 for -, and the right operand gets sign 1 only when sig2
            // matches the parent sign. For example, a - c under parent sign 0 gives [a:0, c:1].
            int totalSign = sig1;
            v.setElementAt(new NodeWrap(node.jjtGetChild(0), sig1), i);
            v.insertElementAt(new NodeWrap(node.jjtGetChild(1), (sig2 == totalSign) ? 1 : 0), i + 1);
            // The right part, now at i + 1, is split before the left one at i. Terms from the left
            // part are then inserted just after i and push the right part's terms along, so the
            // final order still follows the expression.
            splitSums(v, i + 1);
            splitSums(v, i);
        }
    }

    SuperShape makeDiffShape(DJep j, Node n)
    {
        SuperShape s = null;
        String subText = null;
        Boolean plainCase = false, prodCase = false, chainCase = false;
        // Products are tested first. A constant times x, or a constant times x raised to a
        // constant, is plain: 3*x^2 is plain, while x*sin(x) and 3*sin(x) are product cases.
        if (n.toString().equals(Ball.mulNode.toString()))
        {
            if (Ball.getJ().getTreeUtils().isConstant(n.jjtGetChild(0)))
            {
                if (Ball.getJ().getTreeUtils().isVariable(n.jjtGetChild(1)))
                {
                    plainCase = true;
                } else if (n.jjtGetChild(1).toString().equals(Ball.powNode.toString()))
                {
                    if (Ball.getJ().getTreeUtils().isVariable(n.jjtGetChild(1).jjtGetChild(0)) & Ball.getJ().getTreeUtils().isConstant(n.jjtGetChild(1).jjtGetChild(1)))
                    {
                        plainCase = true;
                    } else
                    {
                        prodCase = true;
                    }
                } else
                {
                    prodCase = true;
                }
            } else
            {
                prodCase = true;
            }
        } else if (n instanceof ASTFunNode) // only sin(x^2) type chain case: composite function 
        {
            // A function whose first child is itself a function node is a chain case. In sin(x^2)
            // the argument x^2 is such a node, so x^2 becomes the inner text.
            if (n.jjtGetChild(0) instanceof ASTFunNode)
            {
                chainCase = true;
                subText = Ball.removeDec(Ball.getJ().toString(n.jjtGetChild(0)));
            } else if (n.jjtGetNumChildren() == 2) // catch power function like 2^2
            {
                // With two children, only the second one is tested for being a function node, and
                // its text becomes the inner text.
                if (n.jjtGetChild(1) instanceof ASTFunNode)
                {
                    chainCase = true;
                    subText = Ball.removeDec(Ball.getJ().toString(n.jjtGetChild(1)));
                } else
                {
                    plainCase = true; // could be power function like x^x or 2^x
                }
            } else // argument is not itself a function, like sin(x)
            {
                plainCase = true;
            }
        } else
        {
            plainCase = true; // cases like x and 2
        }
        // Every branch above sets exactly one flag, so s is always assigned by one of the cases
        // below.
        if (plainCase)
        {
            s = new PlainShape(panel);
            s.getBalloon(1).eat(true, Ball.removeDec(Ball.getJ().toString(n)), outVari);
            s.setOutVari(s.getBalloon(1).getVar());
        } else if (prodCase)
        {
            s = new ProdShape(panel);
            ((ProdBalloon) s.getBalloon(1)).eat(true, Ball.removeDec(Ball.getJ().toString(n)), outVari);
            s.setOutVari(s.getBalloon(1).getVar());
        } else if (chainCase)
        {
            // The chain shape takes the inner text in balloon 4 and the whole expression in
            // balloon 3. Balloon 3's variable becomes the out variable, and balloon 3 is then
            // unblocked.
            s = new ChainShape(panel);
            ((YolkBalloon) s.getBalloon(4)).eat(true, subText, outVari);
            ((ChainBalloon) s.getBalloon(3)).eat(true, Ball.removeDec(Ball.getJ().toString(n)), outVari);
            s.setOutVari(s.getBalloon(3).getVar());
            ((ChainBalloon) s.getBalloon(3)).setSubTexts(subText, subText);
            ((ChainBalloon) s.getBalloon(3)).setTextBlock(false);
        }
        // The sub variable is u unless the out variable is already u, in which case x is used, so
        // the two always differ.
        if (!s.getOutVari().equals("u"))
            s.setSubVari("u");
        else
            s.setSubVari("x");
        return s;
    }
}
