/**
 * State extending DiffChainSuper overriding stateGoLive() (the
 * chain-rule box message).
 */
public class OneDiffChain extends DiffChainSuper
{ OneDiffChain(FreeState fs)
  { super(fs);
  }
  
  public String toString()
  { return "OneDiffChain "
      +getSerialNumber()
    ;
  }
  
  public FreeState newInstance()
  { return new OneDiffChain(this);
  }
  
  /**
   * Balloon 4 is cast to YolkBalloon and its text is shown as the inner function; for example, a
   * balloon holding 3x gives "the inner function 3x". The cast throws ClassCastException if
   * balloon 4 is another type.
   */
  public void stateGoLive()
  { super.stateGoLive();
    YolkBalloon yb=(YolkBalloon)getOurShape().getBalloon(4);
    panel.setBoxText("The expression you entered appears to be a composite function,"
      +" requiring the chain rule. We've put the inner function "+yb.getText()+" in the dotted balloon."
      +" Differentiate this, using the table of standard integrals"
      +" (click the 'i' button) or, if necessary, opening another Differentiation Wizard."
      +" Then enter the result in the small balloon joined to it below.")
    ;
    // diffGoLive runs only after the message is set.
    diffGoLive();  
  }
}
