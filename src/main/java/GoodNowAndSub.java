/**
 * GoodNowTheLower state whose only addition is the message shown on going live, built from the
 * current shape's balloons.
 */
public class GoodNowAndSub extends GoodNowTheLower {
  GoodNowAndSub(Diagram dii) {
    super(dii);
  }

  GoodNowAndSub(FreeState fchi) {
    super(fchi);
  }

  public String toString() {
    return "GoodNowAndSub "+getSerialNumber();
  }

  public FreeState newInstance(){
    return new GoodNowAndSub(this);
  }

  public void stateGoLive() {
    super.stateGoLive();
    // Balloon 1 supplies both the variable and the inner expression quoted in the message. Balloon
    // 4 supplies the expression that the message says the lower balloon is differentiated with
    // respect to. No diffGoLive call follows the text.
    panel.setBoxText("Good - now we have "+getOurShape().getBalloon(1).getVar()+" appearing only inside " +
                     "one or more occurences of "+getOurShape().getBalloon(1).getText()+". Now, " +
                     "on the way down (i.e. in differentiation), the chain-rule tells us to create the larger, lower " +
                     "balloon via the dashed line - i.e. by differentiating with respect to " +
                     getOurShape().getBalloon(4).getText()+" instead of "+getOurShape().getBalloon(1).getVar()+". " +
                     "So, can you reverse this process to create the upper balloon? Click on the dashed balloon " +
                     "at any time if you want its contents to be invisible. Click again to reduce its size. You may " +
                     "also decide to click for a new plain or product rule shape to tackle this integration.");
  }

}
