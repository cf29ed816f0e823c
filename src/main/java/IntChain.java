/*
 * First step of the chain-rule integration wizard, reached once a chain-rule shape has been
 * placed. stateGoLive hides and disables the yes/no buttons, enables text input and suggests a
 * substitution variable. On text entry, an expression in the shape's outer variable leads to
 * ReadyOrAlready, which prepareReadyOr sets up with a floating text shape and equals links. Any
 * other expression leads to InsideNowDiff, which prepareInsideDiff sets up by filling the chain
 * shape from the open shape's bottom. Code 9 is ignored.
 */
import org.nfunk.jep.Node;

public class IntChain extends IntChainState {

    IntChain(Diagram ourDiagram) {
        super(ourDiagram);
    }

    IntChain(FreeState oldState) {
        super(oldState);
    }

    /**
     * Returns a fixed name, without the serial number most other states append.
     */
    public String toString() { return "IntChain"; }

    public FreeState newInstance() {
        return new IntChain(this);
    }

    public void stateGoLive() {
        super.stateGoLive();
        Ball.setYesLabel("yes");
        Ball.setNoLabel("no");
        Ball.setYesCommand("yesAction");
        Ball.setNoCommand("noAction");
        Ball.setYesEnabled(false);
        Ball.setNoEnabled(false);
        Ball.setYesVisible(false);
        Ball.setNoVisible(false);
        Ball.setTextEnabled(true);
        String recomNameVar = null;
        // The suffix makes the prompt read an "x" expression when the outer variable is x, and a
        // "t" expression for t.
        String nSuffix = (getOurShape().getOutVari().equals("x")) ? "n" : "";
        // With no sub-variable set, u is suggested unless u is the outer variable, in which case t
        // is suggested; a single-space sub-variable also maps to u, and any other sub-variable is
        // used as given.
        if (getOurShape().getSubVari() == null) {
            recomNameVar = (!getOurShape().getOutVari().equals("u")) ? "u" : "t";
        }
        else {
            recomNameVar = (getOurShape().getSubVari().equals(" ")) ? "u" :
                getOurShape().getSubVari();
        }
        panel.setBoxText("The next step is to fill in one of the small balloons of the"
        + " chain-rule shape. The expression you enter might be a function of "
        + getOurShape().getOutVari() + " (a" + nSuffix + " \""
            + getOurShape().getOutVari() + "\" expression), more or less"
        + " similar (or not at all similar) to some part of your original expression."
        + " If not, it needs to be a function of, say, " + recomNameVar + ", that will"
        + " replace each occurrence of " + getOurShape().getOutVari() + "."
        + " If you have an idea for either kind of expression, enter it now.");
        diffGoLive();
    }

    /**
     * preState must be a ReadyOrAlready, because the cast stores the new text shape in it. The
     * text shape is placed relative to this state's shape: its left is the left bottom's right
     * bound plus the shape's left bound plus 50, and its top is the left bottom's y plus the top
     * bound plus 70. For example, with bounds 100 and 40, a right bound of 80 and a y of 30, it
     * lands at 230 and 140.
     */
    public void prepareReadyOr(final String TEXT, State preState) {
        SuperShape ourCurrent = preState.getOurShape();
        TextShape ourTS = new TextShape(panel, TEXT, Ball.getFa());
        preState.getShapeStack().push(ourTS);
        ((ReadyOrAlready) preState).setTS(ourTS);
        ourTS.setLeftBound(getOurShape().getLeftBottom().getRightBound() +
            getOurShape().getLeftBound() + 50.0F);
        ourTS.setTopBound(getOurShape().getLeftBottom().getY() +
            getOurShape().getTopBound() + 70.0F);
        // The equals links go on the balloons of preState's shape; each one lives on the balloon's
        // back text and is inserted as its pre-node.
        LinkTextEquals ourLBEquals = new LinkTextEquals(ourCurrent.getLeftBottom().
                getBackText());
        ourCurrent.getLeftBottom().getBackText().addText(ourLBEquals);
        ourCurrent.getLeftBottom().insertPreNod(ourLBEquals);
        LinkTextEquals ourTopEquals = new LinkTextEquals(ourCurrent.getTop().
                getBackText());
        ourCurrent.getTop().getBackText().addText(ourTopEquals);
        ourCurrent.getTop().insertPreNod(ourTopEquals);
    }

    /**
     * Fills the chain shape's left bottom with the open shape's bottom text and records the parsed
     * input as the dashed node. It then maps the open plain shape onto the chain shape and focuses
     * the right bottom, where InsideNowDiff expects the derivative.
     */
    public void prepareInsideDiff(Node inputNode, State preState) {
        Balloon ourBalloon = preState.getOurShape().getLeftBottom();
        ourBalloon.eat(true, getOpenShape().getBottom().getText(), null);
        ourBalloon.setTextBlock(false);
        ((ChainShape) preState.getOurShape()).setDashedNode(inputNode);
        createMapLinks((PlainShape) preState.getOpenShape(),
          (ChainShape) preState.getOurShape(), preState);
        preState.setFocussedObject(preState.getOurShape().getRightBottom());
    }

    public void receive(final int INPUT) {
        if (INPUT == 9) {} // ignored
        else if (INPUT == 12) { // text entered
            // The variable of the entered expression decides the branch: matching the outer
            // variable means the expression is in terms of the original variable.
            if (Ball.getVar().equals(getOurShape().getOutVari())) {
                System.out.println("ourShape = " + getOurShape());
                forwardState = new ReadyOrAlready(this);
                prepareReadyOr(Ball.getFieldText(), forwardState);
                forwardState.goLive(this);
            }
            else {
                forwardState = new InsideNowDiff(this);
                prepareInsideDiff(Ball.getInputNode(), forwardState);
                forwardState.goLive(this);
            }
        }
        else if (INPUT == 0) { // mouse
            diffReceiveMouse();
        }
        else if (! boxNeedsShifting()) {
            leaveIntTrail();
        }
    } // end OUR receive(final int INPUT)

} // end OUR IntChain class
