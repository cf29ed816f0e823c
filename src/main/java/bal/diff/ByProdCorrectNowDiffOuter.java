/*
 * Chain-rule differentiation state. Going live copies goLiveBalloon's text into balloon 2 with the
 * shape's out-variable and unblocks that balloon. It then asks for the outer function's derivative
 * in terms of the out-variable or the substitution variable. Only code 12 is handled.
 */
package bal.diff;

import bal.Balloon;
import bal.ChainBalloon;
import bal.SuperShape;

public class ByProdCorrectNowDiffOuter extends TopDiffChainSuper
  {

  ByProdCorrectNowDiffOuter(SuperShape ourShape)
    {
    super(ourShape);
    }

  public String toString()
    {return "ByProdCorrectNowDiffOuter";}

  public void stateGoLive()
    {
    ((Balloon)getOurShape().getBalloon(2)).eat(true,goLiveBalloon.getText(),getOurShape().getOutVari());
    ((Balloon)getOurShape().getBalloon(2)).setTextBlock(false);
    panel.setBoxText("Good. The chain-rule also requires you to "
      + "differentiate the outer function with respect to the inner one. "
      +"Clicking on the dotted balloons to blank out the " 
      + ((Balloon)getOurShape().getBalloon(4)).getText() + ", or again to replace it "
      + "with " + getOurShape().getSubVari() + ", may help here. Please enter a suitable "
      + "expression, either in terms of " + getOurShape().getOutVari() + " or "
      + getOurShape().getSubVari() + ". (Call up the Hint Window if you're not sure.)");
    topDiffChainGoLive();
    }
  
  public void receive(int receiveInt)
    {
    switch(receiveInt)
      {
      case 12 :
        {
        receiveInput();
        
        // After receiveInput, balloon 3, a ChainBalloon, re-eats its own sub-value string with
        // variable "u"; case 12 then falls through into the empty default.
        getOurShape().getBalloon(3).eatProcess(1,((ChainBalloon)getOurShape().getBalloon(3)).getSubValueString(),"u");
        }

      default :
        {}
      }
    }


  }
