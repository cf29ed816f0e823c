package bal.diff;

import bal.Ball;
import bal.FreeState;

/**
 *  Shared stem for differentiating-product states; TopDiffProdSuperHome extends it for states that have just returned from zooming.
 */
public class TopDiffProdSuper extends DiffProdState {	
	
	/**
	 * Both arrays hold two entries. The setters copy by index, so passing more than two elements
	 * throws ArrayIndexOutOfBoundsException.
	 */
	protected DiffProdZoom [] diffProdZoom = new DiffProdZoom[2];

	protected ChooseYourDiffParts [] chooseYourDiffParts = new ChooseYourDiffParts[2];
		
	protected DiffProdOutAgain diffProdOutAgain;
	
	
	TopDiffProdSuper() { super(); }
	TopDiffProdSuper(FreeState source) { super(source); }
	

	public void setDiffProdZoom(DiffProdZoom [] o) { 
		for (int i=0; i<o.length; i++) 
			diffProdZoom[i] = o[i]; }

	public void setChooseYourDiffParts(ChooseYourDiffParts [] o) { 
		for (int i=0; i<o.length; i++) 
			chooseYourDiffParts[i] = o[i]; }

	public void setDiffProdOutAgain(DiffProdOutAgain o) { diffProdOutAgain = o; } 


	/**
	 *  Common go-live setup: enables buttons, lays out the shapes and places the text box.
	 */
	 void topDiffProdGoLive() {
		 
		 			Ball.textEnabled = true;
				Ball.getTextField().requestFocus();
				panel.getTextBox().setVisible(true);
				Ball.setBackEnabled(true);
				Ball.setReStartEnabled(true);
	        	
	        	Ball.setZoomEnabled(true);
				Ball.setProdShapeEnabled(true);
				Ball.setChainShapeEnabled(true);
				
			
				setAndShowAllShapes();
				panel.layShapes();
				// Only a fresh state moves the text box: 20 right of the shape, with its text 30
				// above the shape's top.
				if ( isFresh() ) {
				setBoxLeft((getOurShape().getRightBound())+20.0F);
				setBoxAttY((getOurShape().getTopBound())-30.0F);
				}
				
			// The panel never shrinks below 600 by 386 and otherwise keeps a 30-pixel margin past
			// the furthest shape.
			panel.setPreferredWidth( Math.max(600f, getRightLimit()+30)); 
			panel.setPreferredHeight( Math.max(386f, getLowLimit()+30)); 				
		
	}
			
}
