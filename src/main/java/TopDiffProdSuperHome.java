public class TopDiffProdSuperHome extends TopDiffProdSuper {
	
	TopDiffProdSuperHome() { super(); }
	TopDiffProdSuperHome(FreeState source) { super(source); }
	

	 /**
	  * The shape's zoom and direction are restored before the parent's goLive runs, so that goLive
	  * sees them.
	  */
	 public void goLive(State previousState) {

				//tell the shape again what its zoom state is
				((ProdShape)(ourShape)).setZoomHome(stateNumber); 
				((ProdShape)(ourShape)).setWhichWay(stateWhichWay);
			
			super.goLive(previousState);			
	 	}

			
}
