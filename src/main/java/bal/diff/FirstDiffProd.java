/*
 * State for a sum whose first term is a product, shown zoomed out. Going live runs the superclass
 * steps, shows product-rule guidance, resets the product shape's cycle to 1 and then calls
 * diffGoLive. Command handling comes from DiffProdOutSuper.
 */
package bal.diff;

import bal.FreeState;
import bal.ProdBalloon;
import bal.ProdShape;

public class FirstDiffProd extends DiffProdOutSuper {
	public FirstDiffProd(FreeState fs)  {  super(fs);  }
	public String toString()   {  return "FirstDiffProd " + serialNumber;  } 

	public boolean isZoomedIn()   {  return false;  }

	public FreeState newInstance()   { return new FirstDiffProd(this); }

	public void stateGoLive()  
		{  super.stateGoLive();
			
		ProdBalloon pb = (ProdBalloon) getOurShape().getTop();
		
		System.out.println("FirstDiffProd.stateGoLive");
			
		panel.setBoxText("Your expression is a sum of different expressions which you can differentiate one at a time." +
				" The first one appears to require the product rule." +
				" If you know this rule, you can probably see what to enter in the two lower balloons of the product-rule shape," + 
				" in which case go ahead - using the mouse or the 'F1' key to move the highlight as required." +
				" Or, you may also find it helpful to zoom in on this shape (by clicking on the 'zoom' button), because the same facility is available during integration." );
				
		
		((ProdShape) getOurShape()).setCycle(1);
		
		System.out.println("isFresh() = " + isFresh());
		
		diffGoLive();
		

		}


	}
