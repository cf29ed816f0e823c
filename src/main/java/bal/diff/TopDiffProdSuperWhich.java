/*
 * A TopDiffProdSuper that, on going live, passes this state's number to its ProdShape as the
 * which-way value before running the superclass goLive.
 */
package bal.diff;

import bal.FreeState;
import bal.ProdShape;
import bal.State;

public class TopDiffProdSuperWhich extends TopDiffProdSuper{
  
 	TopDiffProdSuperWhich(){
	}
	
	TopDiffProdSuperWhich(FreeState state){
		super(state);
	}

	public void goLive(State state){

		((ProdShape)getOurShape()).setWhichWay(stateNumber);
				
		super.goLive(state);
	
	}
}
