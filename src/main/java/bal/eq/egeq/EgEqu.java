package bal.eq.egeq;

import bal.Ball;
import bal.TextShape;
import bal.EgState;
import bal.Diagram;
import bal.FreeState;
import bal.eq.WelcomeEq;

import java.util.Stack;

/**
<P>
Welcoming state of the example for differential equations. Shows the help text and, on Forward, puts up the example equation.
*/

public class EgEqu extends WelcomeEq implements EgState
{

Stack stack = new Stack();

public EgEqu(Diagram diagram) { super(diagram); }

EgEqu(FreeState oldState) { super(oldState); }

public String toString() { return "EgEqu " + getSerialNumber(); }

public FreeState newInstance() { return new EgEqu(this); }

public void stateGoLive()
{

  super.stateGoLive();

  // The box text tells the user to step with Forward or Alt-A, so Forward is enabled below.
  panel.setBoxText("This Wizard is under construction. However, you"
  + " can use what there is here as the starting point for free-form"
  + " work - as in the following example (click the Forward button or"
  + " press Alt-A to step through it). Generally, you very probably"
  + " want to 'separate the variables' of a differential"
  + " equation to fit in the bottom-half of this picture. (See the"
  + " other Wizards for explanations of the various shapes.) If you"
  + " are attempting the trickier kind of problem which involves"
  + " finding an 'integrating factor' then use a zoomed-in"
  + " product-rule shape in place of the chain-rule one."
  + "");

  Ball.setForwardButtEnabled(true);
}

public void goForward()
{
  forwardState = new EgEqFree(this);
  
  forwardState.getOurShape();
  
  // The example equation is a text shape at left 45 and top 60, below the "Equation Wizard" title
  // at (20, 30); later chain shapes use the same left bound of 45.
  TextShape newShape = new TextShape(panel, "y(1 + x^2) dy/dx - 2(1 + y^2) = 0", Ball.getFa());
  // The text shape goes onto the next state's shape stack, not this one's, before that state goes
  // live.
  forwardState.getShapeStack().push(newShape);
  
  newShape.setLeftBound(45f); newShape.setTopBound(60f);

  panel.setInputType(0);
  forwardState.goLive(this);
}

public void receive(int message)
{
  if (message == 0)
  {
    diffReceiveMouse();
  }
}


}
