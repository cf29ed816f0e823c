/*
 * ProdState subclass whose go-live step only runs ProdState's own.
 */
package bal.inte.parts;

import bal.FreeState;
import bal.ProdState;

public class IntProdZoomSuper extends ProdState {
	
	IntProdZoomSuper(FreeState FS) {
        super(FS);
	}
	
	public void stateGoLive(){
        super.stateGoLive();
	}
}
