/**
 * Differentiation state for the first term of a sum that needs neither the chain nor the product
 * rule. Going live shows instructions. receive passes code 0 to diffReceiveMouse. Code 12 takes
 * the entry-field text for this shape's bottom balloon, revalidates the shape and chooses the next
 * state. Any other code, and any code-12 event that fails its checks, calls leaveDiffTrail.
 */
public class FirstDiffPlain extends DiffPlainState {
		FirstDiffPlain(Diagram dii) {
    super(dii);

  }

  FirstDiffPlain(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    return "FirstDiffPlain "+getSerialNumber();
  }
	public FreeState newInstance() {
  	return new FirstDiffPlain(this);
	}
	public void stateGoLive(){
	  super.stateGoLive();
    panel.setBoxText("Your expression is a sum of different expressions which you can differentiate one at a time. The first one you can tackle using the table of Standard Integrals (click the 'i' button). Enter its derivative in the balloon joined to it below it.");
    diffGoLive();
  }

  public void receive(int n) {
    switch (n) {
      case 0:
        diffReceiveMouse();
        break;
      case 12:
        // Three checks must all pass: the focus is a Balloon, it belongs to this state's shape,
        // and it is that shape's bottom balloon. Each failed check calls leaveDiffTrail instead.
        if (getFocussedObject() instanceof Balloon) {
          Balloon ba = (Balloon) getFocussedObject();
          if (ba.getShape() == getOurShape()) {
            if (ba == getOurShape().getBottom()) {
              // The field text goes into the bottom balloon before revalidate is called, so
              // revalidate runs on the shape with the new entry in place.
              inputText(Ball.getFieldText(), ba);
              if (getOurShape().revalidate()) {
                // The println calls only write trace labels to standard output.
                System.out.println("aaa");
                // If the shape is valid and there is no further diff shape, the next state is
                // NowCompleteDiff. Otherwise the next diff shape supplies its own state, which is
                // then pointed at that shape's successor.
                if (getNextDiffShape()==null){
                  System.out.println("aab");
                  forwardState = new NowCompleteDiff(this);
                }
                else {
                  System.out.println("aac");
                  forwardState = getNextDiffShape().getNewDiffState(this);
                  forwardState.setOurShape(getNextDiffShape().getSuccessor());
                  System.out.println("aac "+ getNextDiffShape().getTop().getText());
                  System.out.println("aac "+ forwardState.getOurShape()
                              .getTop().getText());
                }
              }
              else {
                System.out.println("aad");
                // An invalid entry builds a fresh FirstDiffPlain, so the user stays on this step.
                forwardState = new FirstDiffPlain(this);
              }
              // This runs whichever state was chosen: the bottom balloon's text is blocked, the
              // same field text is copied into its successor, and focus goes to the successor of
              // the top balloon's line link.
              ba.setTextBlock(true);
              inputText(Ball.getFieldText(), ba.getSuccessor());
              forwardState.setFocussedObject(
                  getOurShape().getTop().getLineLink().
                  getSuccessor());
              // setRequested(0) on the panel runs before goLive for the chosen state.
              panel.setRequested(0);
              forwardState.goLive(this);
            } else
              leaveDiffTrail();
          } else
            leaveDiffTrail();
        } else
          leaveDiffTrail();
        break;
      default:
        leaveDiffTrail();
    }
  }

}
