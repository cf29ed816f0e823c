public class ByProdCorrectNowDiffOuter extends TopDiffChainSuper
  {

  ByProdCorrectNowDiffOuter(SuperShape ourShape)
    {
    super(ourShape);
    }

  public String toString()
    {return "ByProdCorrectNowDiffOuter";}

  /**
   * Balloon 2 takes the text of goLiveBalloon and is left unblocked.
   */
  public void stateGoLive()
    {
    ((Balloon)ourShape.getBalloon(2)).eat(true,goLiveBalloon.getText(),ourShape.getOutVari());
    ((Balloon)ourShape.getBalloon(2)).setTextBlock(false);
    panel.setBoxText("Good. The chain-rule also requires you to "
      + "differentiate the outer function with respect to the inner one. "
      +"Clicking on the dotted balloons to blank out the " 
      + ((Balloon)ourShape.getBalloon(4)).getText() + ", or again to replace it "
      + "with " + ourShape.getSubVari() + ", may help here. Please enter a suitable "
      + "expression, either in terms of " + ourShape.getOutVari() + " or "
      + ourShape.getSubVari() + ". (Call up the Hint Window if you're not sure.)");
    topDiffChainGoLive();
    }
  
  /**
   * Only code 12 is handled. Every other code is ignored.
   */
  public void receive(int receiveInt)
    {
    switch(receiveInt)
      {
      case 12 :
        {
        receiveInput();
        
        ourShape.getBalloon(3).eatProcess(1,((Balloon)ourShape.getBalloon(3)).subValueString,"u");
        
        // The Ball.approx comparison with balloon 3's subDiffValue is only printed and changes no
        // state.
        if(Ball.approx(receiveBalloon.value,((Balloon)ourShape.getBalloon(3)).subDiffValue))
          { 
          System.out.println("yes");
          }
        else
          {
          System.out.println("no");
          }
        }

      // Case 12 has no break and falls into this empty default, which has no effect.
      default :
        {}
      }
    }


  }
