/*
 * An example step that reuses BothProngs once the chain-rule shape holds its by-product. It adds
 * commentary, and on forward it fills the next state's bottom balloon with the integrand rewritten
 * in t. It then hands control to Eg1OverInDirOr; receive acts only on mouse, tab and back-tab
 * codes.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.BothProngs;

public class Eg1OverBoth extends BothProngs implements EgState
   {   
   Eg1OverBoth(FreeState prev)
      {super(prev);}

   public String toString()
      {String retval = "Eg1OverBoth " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverBoth(this);}

   public void stateGoLive()
      {
      super.stateGoLive();
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("... now the chain-rule shape includes the 'by-product' of the differentiation.");

      panel.setGreenString2("Let's not simplify just yet...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverInDirOr(this);      
      // now enter what the user would have entered, if she were doing this unaided
      forwardState.getOurShape().getBottom().eat(true, "(1 + tan(t)^2)^(-2) * sec(t)^2", null);
      forwardState.getOurShape().getBottom().setTextBlock(false);
      // Focus moves to the top balloon, where the next answer will be entered.
      forwardState.setFocussedObject(forwardState.getOurShape().getTop());
       
      panel.setInputType(0);
      forwardState.goLive(this);
      }
   
   public void receive(int input)   
      {
      if(input == 0)
         diffReceiveMouse();
      
      else if(input == 23)
         doTabForWizard();
      
      else if(input == 24)
         doBackTabForWizard();
      } 
   }
