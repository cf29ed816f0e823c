/*
 * Base integration-trail state whose receive leaves the trail for every input, so subclasses
 * override it for the inputs they handle.
 */
package bal.inte;

import bal.Diagram;
import bal.FreeState;

public class IntState extends FreeState {

	public IntState(Diagram FW){
		super(FW);
	}
	
	public IntState(){
		super();
	}
	
	public IntState(FreeState FS) {
        super(FS);
	}
	
	public void receive(int input){
		leaveIntTrail();
    }
}
