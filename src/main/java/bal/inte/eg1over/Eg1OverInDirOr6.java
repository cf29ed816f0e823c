/*
 * An example step shown after simplifying to cos(t)^2. On forward, it prepares a rewrite for
 * Eg1OverInNewSing7 through prepareReWrite, ready for a half-angle formula. receive acts only on
 * codes 0, 23 and 24, and other input is ignored.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr6 extends InsideDirectlyOr implements EgState
   {   
   Eg1OverInDirOr6(FreeState prev)
      {super(prev);}

   public String toString()
      {String retval = "Eg1OverInDirOr6 " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverInDirOr6(this);}

   public void stateGoLive()
      {
      super.stateGoLive();
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("... simplification done.");

      panel.setGreenString2("But now we decide to use one of the half-angle formulae...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverInNewSing7(this);      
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
