public class IntProdZoomSuper extends ProdState {
	
	IntProdZoomSuper(FreeState FS) {
        super(FS);
	}
	
	/**
	 * Adds nothing to ProdState's go-live: no box text and no diffGoLive.
	 */
	public void stateGoLive(){
        super.stateGoLive();
	}
}
