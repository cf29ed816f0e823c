/**
 * Differentiation-trail step where the lower equals sign must be made valid. Enter on the open
 * shape's right-bottom balloon writes the typed text into it and revalidates the shape. Success
 * leads to NowTryDiff and failure to a fresh NearlyDiff, both focused on the balloon's successor.
 */
public class NearlyDiff extends DiffState {
	
	NearlyDiff(FreeState FS) {
        super(FS);
	}

    public String toString(){
    	return "NearlyDiff "+serialNumber;
    }

    public void stateGoLive(){
        super.stateGoLive();
        panel.setBoxText("Here you need to make the lower equals sign valid (so that it turns green when clicked)");
        diffGoLive();
    }

	public FreeState newInstance(){
	  return new NearlyDiff(this);
    }

    public void receive(int input){
        Balloon focussedObject;
        if (input==0) {
            diffReceiveMouse();
        } else {
            // The & evaluates both sides. Other inputs go up to DiffState unless
            // boxNeedsShifting() is true.
            if ((input==12) & (getFocussedObject() == getOpenShape().getRightBottom())){
                focussedObject = (Balloon) getFocussedObject();
                focussedObject.eat(true,Ball.getFieldText(),null);
                // The balloon is unblocked only while the shape is revalidated and the next state
                // is built, then blocked again.
                focussedObject.setTextBlock(false);
                if (getOpenShape().revalidate()){
                    forwardState = new NowTryDiff(this);
                    forwardState.setFocussedObject(focussedObject.getSuccessor());
                } else {
                    forwardState = new NearlyDiff(this);
                    forwardState.setFocussedObject(focussedObject.getSuccessor());
                }
                focussedObject.setTextBlock(true);
                panel.setRequested(0);
                forwardState.goLive(this);
            } else {
                if (! boxNeedsShifting()){
                    System.out.println("OneDiffProd.receive(int) deferring up");
                    super.receive(input);
                }
            }
        }
    }
}
