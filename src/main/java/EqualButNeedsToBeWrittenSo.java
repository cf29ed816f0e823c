/**
 * A GoodNowReWrite state for an entry that equals the integral in value. On going live it tells
 * the user to write the entry so that dash's variable appears only inside the dashed balloon,
 * quoting dash's variable and text. It then runs diffGoLive.
 */
public class EqualButNeedsToBeWrittenSo extends GoodNowReWrite{
  EqualButNeedsToBeWrittenSo(Diagram dii){
    super(dii);
  }

  EqualButNeedsToBeWrittenSo(FreeState fchi){
    super(fchi);
  }
  public String toString(){
    return "EqualButNeedsToBeWrittenSo "+getSerialNumber();
  }
	public FreeState newInstance() {
		return new EqualButNeedsToBeWrittenSo(this);
	}
	public void stateGoLive(){
    super.stateGoLive();
    // The message is built from the inherited dash object, so dash must be set before this state
    // goes live.
    panel.setBoxText("You've written an expression equal"
                     +            " to the integral on the "
                     +"right of the equals sign, but try again, making sure that "
                     + dash.getVar()
                     +" doesn't appear outside of the dashed balloon expression "
    +dash.getText()+".");
    diffGoLive();
  }
}
