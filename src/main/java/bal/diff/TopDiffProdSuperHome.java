/*
 * Before the usual go-live, tells the ProdShape again its zoom-home state number and
 * stateWhichWay, so the current shape must be a ProdShape.
 */
package bal.diff;

import bal.ProdShape;
import bal.FreeState;
import bal.State;

public class TopDiffProdSuperHome extends TopDiffProdSuper {
	
	protected int stateWhichWay;
	
	TopDiffProdSuperHome() { super(); }
	TopDiffProdSuperHome(FreeState source) { super(source); }
	

	 public void goLive(State previousState) {

				//tell the shape again what its zoom state is
				((ProdShape)(getOurShape())).setZoomHome(stateNumber); 
				((ProdShape)(getOurShape())).setWhichWay(stateWhichWay);
			
			super.goLive(previousState);			
	 	}

			
}
