/*
 * First wizard state for an entered expression the reference table covers directly, using one pair
 * of balloons. Key 12 with the open shape's bottom balloon focused copies the field text into that
 * balloon and its successor and revalidates the shape. It then moves to NowTryDiffPlain on success
 * or NearlyDiffPlain on failure. Tab keys and mouse use the wizard helpers; all other input leaves
 * a diff trail.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.Diagram;
import bal.FreeState;

public class OneDiffPlain extends DiffSingle {
  
  public OneDiffPlain(Diagram prev) {
      super(prev);
  }

  public OneDiffPlain(FreeState prev) {
      super(prev);
  }

  
  public String toString() {
      return "OneDiffPlain";
  }

  public FreeState newInstance() {
      return new OneDiffPlain(this);
  }

  public void stateGoLive() {
      super.stateGoLive();
      String s;
      s = "You can complete this diagram by entering the derivative of your "
          + "expression, to go in the lower balloon. "
          + "The table of Standard Integrals (click the 'i' icon) "
          + "should help with this. "
          + "However, try also inputting a product, such as x sin(x), or a "
          + "composite function, like sin(x^2), to see how we extend the "
          + "diagram for these kinds of problem.";
      panel.setBoxText(s);
      diffGoLive();
  }

  public void receive(int key) {
      if (key==12) {
          if (getFocussedObject() instanceof Balloon) {
              Balloon b = (Balloon) getFocussedObject();
              // Only the bottom balloon of the open shape takes the answer; focus on any other
              // balloon, or on a balloon of another shape, ends in leaveDiffTrail.
              if (b.getShape() == getOpenShape()) {
                  if (b==getOpenShape().getBottom()) {
                      inputText(Ball.getFieldText(), b);
                      // A failed check sends the user to NearlyDiffPlain, whose own key 12
                      // handling allows another attempt.
                      boolean revalidationSuccessful = getOpenShape().revalidate();
                      if (revalidationSuccessful) {
                          this.forwardState = new NowTryDiffPlain(this);
                      } else {
                          this.forwardState = new NearlyDiffPlain(this);
                      }
                      // The text also goes into the balloon's successor, after the forward state
                      // is chosen and whatever the result.
                      inputText(Ball.getFieldText(), b.getSuccessor());
                      // Focus goes to the successor of the top balloon's line link in both
                      // outcomes.
                      this.forwardState.setFocussedObject(
                          this.getOpenShape().getTop( ).getLineLink( ).
                          getSuccessor( ));
                      b.setTextBlock(true);
                      this.panel.setRequested(0);
                      this.forwardState.goLive(this);
                  } else {
                      this.leaveDiffTrail();
                  }
              } else {
                  this.leaveDiffTrail();
              }
          } else {
              this.leaveDiffTrail();
          }
      } else if (key==23) {
          doTabForWizard();
      } else if (key==24) {
          doBackTabForWizard();
      } else if (key == 0) {
          diffReceiveMouse();
      } else {
          this.leaveDiffTrail();
      }
      return;
  }
}
