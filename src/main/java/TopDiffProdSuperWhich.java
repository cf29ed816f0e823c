public class TopDiffProdSuperWhich extends TopDiffProdSuper{
  
 	TopDiffProdSuperWhich(){
	}
	
	TopDiffProdSuperWhich(FreeState state){
		super(state);
	}

	/**
	 * Sets the shape's which-way from stateNumber before the inherited go-live runs.
	 */
	public void goLive(State state){

		((ProdShape)ourShape).setWhichWay(stateNumber);
				
		super.goLive(state);
	
	}
}
