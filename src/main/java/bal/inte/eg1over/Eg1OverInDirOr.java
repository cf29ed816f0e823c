/*
 * An example step that shows a single integrand in t. On forward, it prepares a rewrite for
 * Eg1OverInNewSing1 through prepareReWrite and passes control to it. receive acts on codes 0, 23
 * and 24 only, and every other input is ignored.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr extends InsideDirectlyOr implements EgState
   {   
   Eg1OverInDirOr(FreeState prev)
      {super(prev);}

   public String toString()
      {String retval = "Eg1OverInDirOr " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverInDirOr(this);}

   public void stateGoLive()
      {
      super.stateGoLive();
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("... now we have one big expression to integrate.");

      panel.setGreenString2("Yes, let's have another plain-shape, and re-write...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverInNewSing1(this);      
      // The forward state is prepared here, before goLive, so it is set up by the time it first
      // draws.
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
