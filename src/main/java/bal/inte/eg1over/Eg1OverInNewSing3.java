/*
 * An example step holding a new plain shape ready for cancellation. On forward, it puts the
 * cancelled form 1 / sec(t)^2 into the bottom balloon of Eg1OverInDirOr4. It then focuses that
 * state's top balloon and hands over control. receive acts only on codes 0, 23 and 24.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideNewSingle;

public class Eg1OverInNewSing3 extends InsideNewSingle implements EgState
   {   
   Eg1OverInNewSing3(FreeState prev)
      {super(prev);}

   public String toString()
      {String retval = "Eg1OverInNewSing3 " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverInNewSing3(this);}

   public void stateGoLive()
      {
      super.stateGoLive();
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("... new plain-shape, as requested.");

      panel.setGreenString2("Now cancel...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverInDirOr4(this);      
      // now enter what the user would have entered, if she were doing this unaided
      forwardState.getOurShape().getBottom().eat(true, "1 / sec(t)^2", null);
      forwardState.getOurShape().getBottom().setTextBlock(false);
      // Focus moves to the top balloon, ready for the integral of the bottom expression.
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
