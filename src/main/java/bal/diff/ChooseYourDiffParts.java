/*
 * Zoomed-in product-rule differentiation state, one per stateNumber, where the user may type a
 * split of the top expression into two factors. Going live enables cycle and switch, zooms in the
 * ProdShape at index 1 of the shape stack, and blocks typing in the top's two sub-balloons.
 * receive handles three codes. 9 goes to a DiffProdOutAgain. 8 switches lines, then hands over to
 * the chooseYourDiffParts entry at the new zoom home. 7 sets cycle 2 and moves to diffProdZoom at
 * this stateNumber.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.ProdShape;
import bal.SuperShape;

public class ChooseYourDiffParts extends TopDiffProdSuperHome
  {
  
  ChooseYourDiffParts(SuperShape ourShape,int stateNumber)
    {
    super();
    setOurShape(ourShape);
    this.stateNumber=stateNumber;
    }
  
  public String toString()
    {
    return "ChooseYourDiffParts" + "[" + stateNumber + "]";
    }
  
  public boolean isZoomedIn()
    {
    return true;
    }
  
  public void stateGoLive()
    {
    Ball.setCycleEnabled(true);
    Ball.setSwotchEnabled(true);
    ((ProdShape)getShapeStack().get(1)).zoomIn();
    
    ((Balloon)getOurShape().getTop().getSubBalloon(0)).setTextBlock(true);
    ((Balloon)getOurShape().getTop().getSubBalloon(1)).setTextBlock(true);
    
    panel.setBoxText("You can, if you like, enter your own division "
      + "of the top expression into two factors, for "
      + "differentiating in turn. Or you can carry on cycling ('Alt-C') "
      + "through the choices on offer.");
        
    topDiffProdGoLive();
    }
  
  public void receive(int receiveInt)
    {
    switch(receiveInt)
      {
      case 9 ://zoom
        {
        // The DiffProdOutAgain is built on the first zoom only and reused after that, wired to
        // itself and to diffProdZoom.
        if(diffProdOutAgain == null)
          {
          diffProdOutAgain = new DiffProdOutAgain((ProdShape)getShapeStack().get(1));
          diffProdOutAgain.setDiffProdOutAgain(diffProdOutAgain);
          diffProdOutAgain.setDiffProdZoom(diffProdZoom);
          }
        diffProdOutAgain.goLive(this);
        break;
        }
        
      case 8 ://switch
        {
        ((ProdShape)getOurShape()).switchLines();
        chooseYourDiffParts[((ProdShape)getOurShape()).getZoomHome()]
          .goLive(this);
        break;
        }
        
      case 7 ://cycle
        {
        ((ProdShape)getOurShape()).setCycle(2);
        diffProdZoom[stateNumber].goLive(this);
        break;
        }
        
      default : {}
        
      }
      
    }
    
  }
