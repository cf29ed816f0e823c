/**
 * Differentiation state for a first term that needs the chain rule. On going live it shows
 * instructions naming the inner function, taken from balloon 4 of the shape, and then runs
 * diffGoLive.
 */
public class FirstDiffChain extends DiffChainSuper  {
		FirstDiffChain(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    return "FirstDiffChain "+getSerialNumber();
  }
	public FreeState newInstance() {
  	return new FirstDiffChain(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
    // Balloon index 4 is cast to YolkBalloon; a balloon of another type there throws
    // ClassCastException before any text is shown.
    YolkBalloon upper = (YolkBalloon)getOurShape().getBalloon(4);
    panel.setBoxText("Your expression is a sum of different expressions which you can differentiate one at a time. The first one appears to be a composite function, requiring the chain rule. We've put the inner function "
+upper.getText() +" in the dotted balloon. Differentiate this, using the table of standard integrals (click the 'i' button) or, if necessary, opening another Differentiation Wizard. Then enter the result in the small balloon joined to it below.");
    diffGoLive();
  }

}
