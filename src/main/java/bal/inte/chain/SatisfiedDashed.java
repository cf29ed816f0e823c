/*
 * A chain-rule wizard step that asks the user to accept the left fork and, if they wish, rewrite
 * the open shape's top balloon in terms of the bottom balloon's variable. Input code 12 on the top
 * balloon tries the typed text and revalidates the open shape. A valid shape leads to the return
 * state's resume state, and an invalid one to NearlyInsideNowTry; the balloon is restored before
 * that state goes live. Chain and yolk balloons pass codes 7, 8, 9 and 25 to the superclass.
 */
package bal.inte.chain;

import bal.Ball;
import bal.Balloon;
import bal.ChainBalloon;
import bal.Diagram;
import bal.FreeState;
import bal.YolkBalloon;

public class SatisfiedDashed extends IntChainState
   {
   public SatisfiedDashed(Diagram pad)
      {super(pad);}
   
   public SatisfiedDashed(FreeState prev)
      {super(prev);}
   
   public String toString()
      {String retval = "SatisfiedDashed " ;
      retval += this.getSerialNumber();
      return retval;}
   
   public FreeState newInstance()
      {return new SatisfiedDashed(this);}
   
   public void stateGoLive()
      {
      super.stateGoLive();
      
      // This is read at go-live, so the prompt names whatever variable the bottom balloon holds at
      // that moment.
      String replacementVar = getOpenShape().getBottom().getVar();
      
      panel.setBoxText("Are you satisfied that the left fork of the chain-rule shape is the "
          + "derivative, with respect to the dashed-balloon expression, of the top? If not, imagine differentiating "
          + "the top expression - perhaps clicking the 'switch' button to make the inner function look "
          + "more like 'a variable'. Then see the dotted line as meaning 'with respect to' "
          + "that variable. "
          + "You may like to complete the whole picture by re-writing in terms of " + replacementVar
          + ", directly above the balloon we started at.");
      
      diffGoLive();   
      }

   public void receive(int input)   
      {
      if(input == 12)
         {
         if(getFocussedObject() == getOpenShape().getTop())
            {            
            // The cast holds because the focussed object has just been found equal to the open
            // shape's top balloon.
            Balloon lockingBalloon = (Balloon) getFocussedObject();
            String keepVal = lockingBalloon.suppose(Ball.getFieldText());
            
            if(getOpenShape().revalidate())
               forwardState = getReturnState().getResumeState(this);
            else
               forwardState = new NearlyInsideNowTry(this);
            
            // Both branches get this focus, and it is taken while the trial text is still in the
            // balloon.
            forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor()); 
            
            // restore "our" diagram, and let forwardState use it
            lockingBalloon.restore(keepVal);
            panel.setRequested(0);
            forwardState.goLive(this);
            }
         else
            leaveIntTrail();
         }
      
      else if((getFocussedObject() instanceof ChainBalloon | getFocussedObject() instanceof YolkBalloon) 
      & (input == 8 | input == 7 | input == 9 | input == 25))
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
