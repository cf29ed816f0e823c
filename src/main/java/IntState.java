public class IntState extends FreeState {

	IntState(Diagram FW){
		super(FW);
	}
	
	IntState(){
		super();
	}
	
	IntState(FreeState FS) {
        super(FS);
	}
	
	/**
	 * Input not handled by a subclass leaves the integration trail.
	 */
	public void receive(int input){
		leaveIntTrail();
    }
}
