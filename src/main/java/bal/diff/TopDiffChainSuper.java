package bal.diff;

import bal.Ball;
import bal.FreeState;
import bal.SuperShape;

/**
 * Build-up of a diff- Chain sequence with children following a prodShape
 * branch in the diagram is beginning with a bash at the
 * outer diff.
 */

public class TopDiffChainSuper extends DiffChainState {
	
	 TopDiffChainSuper oneDiffChain0;
	 OneDiffChain1  oneDiffChain1;
	 OneDiffChain2 oneDiffChain2;
	 OneDiffChain3 oneDiffChain3;

	TopDiffChainSuper() { }
	TopDiffChainSuper(FreeState source) {
		
		super(source);
		
	}
	TopDiffChainSuper(SuperShape ourShape) {
		
		setOurShape(ourShape);
		
	}
	
	public void setOneDiffChain0(TopDiffChainSuper o) { oneDiffChain0 = o; } 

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
