/*
 * First wizard state when the whole entered expression needs the chain rule. On going live it
 * reads the inner function from balloon 4 of its shape and names it in the prompt asking the user
 * to differentiate it. Key handling comes from DiffChainSuper.
 */
package bal.diff;

import bal.FreeState;
import bal.YolkBalloon;

public class OneDiffChain extends DiffChainSuper {

  public OneDiffChain(FreeState prev) {
      super(prev);
  }

  public String toString() {
      return "OneDiffChain " + this.getSerialNumber();
  }

  public FreeState newInstance() {
      return new OneDiffChain(this);
  }
  
  public void stateGoLive() {
      super.stateGoLive();
      // The cast requires balloon 4 of this state's shape to be a YolkBalloon; the text is read
      // before the prompt is built.
      YolkBalloon b = (YolkBalloon) this.getOurShape().getBalloon(4);
      String bs = b.getText();
      String text = "The expression you entered appears to be a "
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
