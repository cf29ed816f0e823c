/*
 * An example step showing the half-angle form of the integrand. On forward, it writes the
 * integrated result straight into the top balloon of Eg1OverReWrite and hands over control. Unlike
 * the other steps, which leave focus on a balloon, this one focuses the line link. receive acts
 * only on codes 0, 23 and 24.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.EgState;
import bal.FreeState;
import bal.inte.chain.InsideDirectlyOr;

public class Eg1OverInDirOr8 extends InsideDirectlyOr implements EgState
   {   
   Eg1OverInDirOr8(FreeState prev)
      {super(prev);}

   public String toString()
      {String retval = "Eg1OverInDirOr8 " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverInDirOr8(this);}

   public void stateGoLive()
      {
      super.stateGoLive();
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("... the equivalent expression now showing.");

      panel.setGreenString2("Integrating this directly (you could open a separate Balloontegration "
      +"Wizard to break down this move, if you wanted)...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverReWrite(this);      
      // now enter what the user would have entered, if she were doing this unaided
      forwardState.getOurShape().getTop().eat(true, "t/2 + 1/4sin(2t)", null);
      forwardState.getOurShape().getTop().setTextBlock(false);
      // Focus moves to the line link under the new answer rather than to a balloon.
      forwardState.setFocussedObject(forwardState.getOurShape().getTop().getLineLink());
       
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
