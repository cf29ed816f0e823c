/**
 * Build-up of a diff- Chain sequence with children following a prodShape
 * branch in the diagram is beginning with a bash at the
 * outer diff.
 */

public class TopDiffChainSuper extends DiffChainState {
	
	 OneDiffChain oneDiffChain0;
	 OneDiffChain1  oneDiffChain1;
	 OneDiffChain2 oneDiffChain2;
	 OneDiffChain3 oneDiffChain3;

	TopDiffChainSuper() { }
	TopDiffChainSuper(FreeState source) {
		
		super(source);
		
	}
	
	public void setOneDiffChain0(OneDiffChain o) { oneDiffChain0 = o; } 

    /**
     * Unlike the product stem, zoom and both shape buttons stay disabled while a chain step is
     * differentiated.
     */
    void topDiffChainGoLive() {

				
				Ball.textEnabled = true;
				Ball.getTextField().requestFocus();
				panel.getTextBox().setVisible(true);
				Ball.setBackEnabled(true);
				Ball.setReStartEnabled(true);
	        	
	        	Ball.setZoomEnabled(false);
				Ball.setProdShapeEnabled(false);
				Ball.setChainShapeEnabled(false);
				
      	setAndShowAllShapes();
    }
    
}
