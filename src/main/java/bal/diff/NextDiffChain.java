/*
 * Wizard state for a later term of a sum that needs the chain rule. On going live it reads the
 * inner function from balloon 4 of the chain shape and puts it in the prompt asking the user to
 * differentiate it. Key handling comes from DiffChainSuper.
 */
package bal.diff;

import bal.ChainShape;
import bal.FreeState;
import bal.YolkBalloon;

public class NextDiffChain extends DiffChainSuper {

  public NextDiffChain(FreeState prev) {
      super(prev);
  }

  public String toString() {
      return "NextDiffChain " + this.getSerialNumber();
  }

  public FreeState newInstance() {
      return new NextDiffChain(this);
  }
  
  public void stateGoLive() {
      super.stateGoLive();
      // Both casts require this state's shape to be a ChainShape whose balloon at index 4 is a
      // YolkBalloon; any other shape throws ClassCastException.
      ChainShape cs = (ChainShape) this.getOurShape();
      YolkBalloon b = (YolkBalloon) cs.getBalloon(4);
      String bs = b.getText();
      String text = "The next part of your sum-expression appears to be a "
          + "composite function, requiring the chain rule. "
          + "We've put the inner function " + bs + " in the dotted balloon. "
          + "Differentiate this, using the table of standard integrals "
          + "(click the 'i' button) or, if necessary, opening another "
          + "Differentiation Wizard. Then enter the result in the small balloon "
          + "joined to it below.";
      panel.setBoxText(text);
      diffGoLive();
  }
}
