/*
 * Base for the integration-by-parts product states, adding zoomPlease, which zooms the shape of
 * the focused object's successor and moves focus into the zoomed view.
 */
package bal.inte.parts;

import bal.Diagram;
import bal.FreeState;
import bal.LineLink;
import bal.ProdBalloon;
import bal.ProdShape;
import bal.ProdState;
import bal.ShapeChild;
import bal.State;

public class IntProdState extends ProdState
{	
	public IntProdState( Diagram page ){super( page );}
	public IntProdState( FreeState priorState ){super( priorState );}

	/** required override
*/ public String toString(){ return "IntProdState"; }
	
	/** zoom in
*/	public void zoomPlease( State futState )
	{	ShapeChild	trail = (ShapeChild ) getFocussedObject();
		trail = (ShapeChild ) trail.getSuccessor();
		((ProdShape ) trail.getShape()).zoom();
		
		// A line link keeps the focus and a product balloon passes it to sub-balloon 0; any other
		// kind leaves the future state's focus untouched.
		if (trail instanceof LineLink) futState.setFocussedObject( trail );
		else if (trail instanceof ProdBalloon)
			futState.setFocussedObject( ((ProdBalloon ) trail).getSubBalloon( 0 ) );
	}
	
}
