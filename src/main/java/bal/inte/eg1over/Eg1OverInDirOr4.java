/*
 * An example step shown after the cancellation. On forward, it prepares a rewrite for
 * Eg1OverInNewSing5 through prepareReWrite, because sec(t) is to be written as 1 / cos(t). receive
 * acts only on codes 0, 23 and 24.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr4 extends InsideDirectlyOr implements EgState
   {   
   Eg1OverInDirOr4(FreeState prev)
      {super(prev);}

   public String toString()
      {String retval = "Eg1OverInDirOr4 " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverInDirOr4(this);}

   public void stateGoLive()
      {
      super.stateGoLive();
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("... cancellation done.");

      panel.setGreenString2("sec(t) means 1 / cos(t) so we ask for another plain-shape...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverInNewSing5(this);      
      // Preparation comes before goLive so the new state is complete by the time it becomes
      // active.
      prepareReWrite(forwardState);
       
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
