/*
 * An example step holding the plain shape that was requested for the rewrite. On forward, it puts
 * the integrand, rewritten with 1 + tan(t)^2 = sec(t)^2, into the bottom balloon of
 * Eg1OverInDirOr2. It then focuses that state's top balloon and hands over control. receive acts
 * only on codes 0, 23 and 24.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideNewSingle;

public class Eg1OverInNewSing1 extends InsideNewSingle implements EgState
   {   
   Eg1OverInNewSing1(FreeState prev)
      {super(prev);}

   public String toString()
      {String retval = "Eg1OverInNewSing1 " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverInNewSing1(this);}

   public void stateGoLive()
      {
      super.stateGoLive();
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("... the new plain-shape we requested.");

      panel.setGreenString2("Let's use the trig identity, 1 + tan(t)^2 = sec(t)^2 ...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverInDirOr2(this);      
      // now enter what the user would have entered, if she were doing this unaided
      forwardState.getOurShape().getBottom().eat(true, "sec(t)^2 / sec(t)^(4)", null);
      forwardState.getOurShape().getBottom().setTextBlock(false);
      // Focus moves to the top balloon, where the integral of this expression belongs.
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
