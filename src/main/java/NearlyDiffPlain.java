/**
 * Plain-trail variant of NearlyDiff: receive repeats the parent's steps but advances to
 * NowTryDiffPlain and retries as NearlyDiffPlain.
 */
public class NearlyDiffPlain extends NearlyDiff {
	
	NearlyDiffPlain(FreeState FS) {
        super(FS);
	}

    public String toString(){
    	return "NearlyDiffPlain "+serialNumber;
    }

	public FreeState newInstance(){
	  return new NearlyDiffPlain(this);
    }

    public void receive(int input){
        Balloon focussedObject;
        if (input==0) {
            diffReceiveMouse();
        } else {
            if ((input==12) & (getFocussedObject() == getOpenShape().getRightBottom())){
                focussedObject = (Balloon) getFocussedObject();
                focussedObject.eat(true,Ball.getFieldText(),null);
                focussedObject.setTextBlock(false);
                if (getOpenShape().revalidate()){
                    forwardState = new NowTryDiffPlain(this);
                    forwardState.setFocussedObject(focussedObject.getSuccessor());
                } else {
                    forwardState = new NearlyDiffPlain(this);
                    forwardState.setFocussedObject(focussedObject.getSuccessor());
                }
                focussedObject.setTextBlock(true);
                panel.setRequested(0);
                forwardState.goLive(this);
            } else {
                // Unhandled inputs go to NearlyDiff.receive. Its enter test fails again for the
                // same input and focus, and it calls boxNeedsShifting() a second time before
                // deferring to DiffState.
                if (! boxNeedsShifting()){
                    System.out.println("NearlyDiffPlain.receive(int) deferring up");
                    super.receive(input);
                }
            }
        }
    }
}
