/*
 * An example step that shows the requested substitution arrows. On forward, it enters the
 * derivative of tan(t) in the right-bottom balloon of Eg1OverBoth. It then gives that state a
 * fresh plain shape tied to the shape after ours, and focuses its bottom balloon. receive acts
 * only on codes 0, 23 and 24.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.BalloonShape;
import bal.EgState;
import bal.FreeState;
import bal.PlainShape;
import bal.inte.chain.InsideNowDiff;

public class Eg1OverInside extends InsideNowDiff implements EgState
   {   
   Eg1OverInside(FreeState prev)
      {super(prev);}


   public String toString()
      {String retval = "Eg1OverInside " ;
       retval += this.getSerialNumber();
      return retval;}

   public FreeState newInstance()
      {return new Eg1OverInside(this);}

   public void stateGoLive()
      {
      super.stateGoLive();      
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("...the arrows indicate the substitution we requested.");

      panel.setGreenString2("From the table (click the 'i' button) we enter the derivative of tan(t)...");
      
      }

   public void goForward()
      {
      forwardState = new Eg1OverBoth(this);      
      forwardState.getOurShape().getRightBottom().eat(true, "sec(t)^2", null);
      forwardState.getOurShape().getRightBottom().setTextBlock(false);
      
      // a new plain-shape, set equal to the shape following ours
      PlainShape plain = new PlainShape(panel);      
      // The new plain shape replaces the forward state's own shape, so the later edits in
      // Eg1OverBoth go to it.
      forwardState.setOurShape(plain);
      forwardState.getShapeStack().push(plain);
      // getOurShape is this state's shape, which is unchanged here. Its successor must be a
      // BalloonShape, or the cast throws ClassCastException.
      plain.setEqualToShape((BalloonShape) getOurShape().getSuccessor());         
      
      // Focus goes to the new shape's bottom balloon, which Eg1OverBoth later fills with the
      // integrand in t.
      forwardState.setFocussedObject(plain.getBottom());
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
