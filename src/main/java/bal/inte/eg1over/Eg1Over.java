/*
 * The opening state of a worked integration example. The constructor builds a horizontal line, a
 * plain shape whose bottom balloon holds 1 / (1 + x^2) ^2, and a green label, then focuses the top
 * balloon. stateGoLive fills the instruction and both commentary boxes and enables the forward
 * button. goForward moves to Eg1OverIntChain through chainPlease. receive acts only on codes 0, 23
 * and 24, so the example advances only through goForward.
 */
package bal.inte.eg1over;

import bal.Ball;
import bal.Diagram;
import bal.EgState;
import bal.FreeState;
import bal.LabelShape;
import bal.LineShape;
import bal.PlainShape;
import bal.inte.SingleOk;

import java.awt.geom.Point2D;

public class Eg1Over extends SingleOk implements EgState
   {   
   public Eg1Over(Diagram pad)
      {
      super(pad);
      
      this.setMainLineShape(new LineShape(pad));   
      getShapeStack().add(this.getMainLineShape());
      getMainLineShape().addLine(new Point2D.Float(15, 200), new Point2D.Float(595, 200));

      setOpenShape( new PlainShape(pad));
      
      // The text stands for what a user would have typed first; setTextBlock(false) follows it, as
      // in every later step.
      getOpenShape().getBottom().eat(true, "1 / (1 + x^2) ^2", null);
      getOpenShape().getBottom().setTextBlock(false);
     
      // The plain shape is both the open shape and our shape, so later steps reached from here
      // work on the same object.
      setOurShape(getOpenShape());      
      this.getShapeStack().add(getOpenShape());  
      
      getOpenShape().setLeftBound(45);
      
      this.setFocussedObject(getOpenShape().getTop());   

      LabelShape okLab = new LabelShape(pad, "e.g. integrate 1 / (1 + x^2) ^2", Ball.getF(), Ball.green());
      getShapeStack().push(okLab);
      okLab.setLeftBound(20);
      okLab.setTopBound(61);
      }

   /**
    * This is the copy constructor used by newInstance. It skips the diagram setup, which only the
    * Diagram constructor performs.
    */
   Eg1Over(FreeState prev)
      {super(prev);}
   
   public String toString()
      {String retval = "Eg1Over " ;
       retval += this.getSerialNumber();
      return retval;}
   
   public FreeState newInstance()
      {return new Eg1Over(this);}
   
   public void stateGoLive()
      {
      super.stateGoLive();
      panel.setBoxText("Thank you. If you want to simplify or re-arrange this expression, then click on the 'plain-shape' button. "
          + "Otherwise, select either the product rule shape (for integration by parts) or the chain rule shape (for integration by "
          + "a change of variable). A product whose parts don't contain inner functions is probably a suitable case for the first treatment; "
          + "a composite function for the second. But there is no hard rule, and no harm in exploring either option.");
      Ball.setForwardButtEnabled(true);

      panel.setGreenString1("These worked examples show you the Balloontegration Wizard in action."
      + " Click the 'forward' button (or type 'Alt-A') to step through the working. This additional commentary box will remind you "
      + "how we got to this stage in the Wizard (in this case we imagine we started by entering the expression shown) ...");

      panel.setGreenString2("...and this box will say how we choose to proceed. In this case, we choose to create a chain-rule shape "
      + "(by clicking the button, or typing 'Alt-C') ...");		
      }
   
   public void goForward()
      {
      forwardState = new Eg1OverIntChain(this);      
      // chainPlease gets the new state before that state goes live, so the chain-rule shape is
      // already built when Eg1OverIntChain shows it.
      chainPlease(forwardState);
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
