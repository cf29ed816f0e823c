/*
 * An example step reached after 1 + tan(t)^2 has been replaced by sec(t)^2. On forward, it
 * prepares a rewrite for Eg1OverInNewSing3 through prepareReWrite and passes control to it.
 * receive acts only on codes 0, 23 and 24, so all other input is ignored.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr2 extends InsideDirectlyOr implements EgState
   {   
   Eg1OverInDirOr2(FreeState prev)
      {super(prev);}

   public String toString()
      {String retval = "Eg1OverInDirOr2 " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverInDirOr2(this);}

   public void stateGoLive()
      {
      super.stateGoLive();
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("... now we have sec(t)^2 in place of 1 + tan(t)^2.");

      panel.setGreenString2("We can cancel, so we ask for another plain-shape...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverInNewSing3(this);      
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
