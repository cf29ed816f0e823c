/*
 * FreeState subclass adding only a toString of "LeaveTrail" plus the serial number.
 */
package bal;

public class LeaveTrail extends FreeState {

	LeaveTrail(FreeState FS) {
        super(FS);
	}

    public String toString(){
    	return "LeaveTrail "+serialNumber;
    }
}
