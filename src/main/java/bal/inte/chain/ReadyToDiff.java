/*
 * A chain-rule integration wizard step where the user enters a derivative into balloon 2 of our
 * shape. On input code 12 with that balloon focused, the typed text is tried in the balloon, the
 * shape is revalidated, and the next state is chosen from balloon 4's line link: LargerLower if it
 * is valid, ReDiffU otherwise. The balloon is then restored and the chosen state goes live. Other
 * codes go to the superclass, tab handling, mouse handling, or leaveIntTrail.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Diagram;
import bal.FreeState;
import bal.LineLink;
import bal.YolkBalloon;

public class ReadyToDiff extends IntChainState
   {
   public ReadyToDiff(Diagram pad)
      {super(pad);}
   
   public ReadyToDiff(FreeState prev)
      {super(prev);}
   
   public String toString()
      {String retval = "ReadyToDiff " ;
      retval += this.getSerialNumber();
      return retval;}
   
   public FreeState newInstance()
      {return new ReadyToDiff(this);}
   
   public void stateGoLive()
      {
      super.stateGoLive();
      panel.setBoxText("OK - now, as you might expect, we want to differentiate, to establish what is the "
          + "by-product in this chain-rule story. Please enter a suitable expression.");
      
      diffGoLive();  
      }

   public void receive(int input)   
      {
      if(input == 12)
         {
         if(getFocussedObject() == getOurShape().getBalloon(2))
            {
            // keepVal holds what restore puts back later. The trial must come before revalidate so
            // that the check sees the typed text.
            String keepVal = getOurShape().getBalloon(2).suppose(Ball.getFieldText());
            getOurShape().revalidate() ;
            
            LineLink lineEq = getOurShape().getBalloon(4).getLineLink();      
            // isValid returns an int, and only 1 counts as valid here; any other value leads to
            // ReDiffU.
            if(lineEq.isValid() == 1)
               {
               forwardState = new LargerLower(this);
               forwardState.setFocussedObject(lineEq.getSuccessor());
               }            
            else            
               {
               forwardState = new ReDiffU(this);
               forwardState.setFocussedObject(getOurShape().getBalloon(2).getSuccessor());
               }
            
            // restore "our" diagram, and let forwardState use it
            getOurShape().getBalloon(2).restore(keepVal);
            
            // This runs after restore, so the next state starts from the diagram as it was before
            // the trial entry.
            forwardState.goLive(this);
            }
         else
            leaveIntTrail();
         }
      
      else if((getFocussedObject() instanceof YolkBalloon) & (input == 25))
         super.receive(input);
      
      else if(input == 23)
         doTabForWizard();
      
      else if(input == 24)
         doBackTabForWizard();
      
      else if(input == 0)
         diffReceiveMouse();
      
      else if(!boxNeedsShifting())
         leaveIntTrail();
      
      }
   }
