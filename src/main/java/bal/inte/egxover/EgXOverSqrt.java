/*
 * Sets up the opening wizard state of the worked example that integrates x / sqrt(x-3), then hands
 * off to the chain-rule step. The public constructor builds the starting scene on the diagram. The
 * constructor taking a FreeState serves newInstance. stateGoLive enables the forward button and
 * fills both commentary boxes. goForward builds an EgXOverSqrtIntChain from this state, asks for a
 * chain-rule shape on it and makes it live. receive routes input codes to inherited handlers.
 */
package bal.inte.egxover;

import bal.Ball;
import bal.Diagram;
import bal.EgState;
import bal.FreeState;
import bal.LabelShape;
import bal.LineShape;
import bal.PlainShape;
import bal.inte.SingleOk;

import java.awt.geom.Point2D;

// x to over sqrt stuff
/**
 first state of the x / sqrt(x-3) worked example.
 sets up a plain shape, with the highlight on its top.
*/
public class EgXOverSqrt extends SingleOk implements EgState{

public EgXOverSqrt(Diagram p){
 super(p);
 setMainLineShape(new LineShape(p));
 getShapeStack().add(getMainLineShape());
 // Horizontal rule at y = 200, running from x = 15 to x = 595.
 getMainLineShape().addLine(new Point2D.Float(15, 200), new Point2D.Float(595, 200));
 setOpenShape(new PlainShape(p));
 // The expression to integrate goes into the bottom balloon of the plain shape.
 getOpenShape().getBottom().eat(true, "x / sqrt(x-3)", null);
 getOpenShape().getBottom().setTextBlock(false);
 // The open shape also becomes our shape. The step that writes the final answer reaches this same
 // shape through getOpenShape.
 setOurShape(getOpenShape());
 getShapeStack().add(getOpenShape());
 getOpenShape().setLeftBound(45);
 // The highlight starts on the top balloon, the one that receives the finished answer near the end
 // of the example.
 setFocussedObject(getOpenShape().getTop());
 // Green caption placed at left 20, top 61.
 LabelShape x = new LabelShape(p, "e.g. integrate x / sqrt(x-3)", Ball.getF(), Ball.green());
 getShapeStack().push(x);
 x.setLeftBound(20);
 x.setTopBound(61);
}// constructor
/*-----------------------------------------------------------------------------------*/
EgXOverSqrt(FreeState o){super(o);}
public String toString(){
 return "EgXOverSqrt " + getSerialNumber();
}// toString
public FreeState newInstance(){
 return (new EgXOverSqrt(this));
}// newInstance
//----------------------------------------------------------------------------------------
public void stateGoLive(){ // for wizard
 super.stateGoLive();
 Ball.setForwardButtEnabled(true);

 panel.setGreenString1("These worked examples show you the Balloontegration Wizard in action. Click the 'forward' button (or type 'Alt-A') to step through the working. This additional commentary box will remind you how we got to this stage in the Wizard (in this case we imagine we started by entering the expression shown) ...");
 panel.setGreenString2("...and this box will say how we choose to proceed. In this case, we choose to create a chain-rule shape (by clicking the button, or typing 'Alt-C') ...");
} //stateGoLive
//========================================================================================
public void goForward(){ // chain-rule shape

 forwardState  = new EgXOverSqrtIntChain(this);
 // The chain-rule shape is requested on the new state before it goes live. Input type 0 is set in
 // between, as every goForward in this example does before goLive.
 chainPlease(forwardState);
 panel.setInputType(0);
 forwardState.goLive(this);
} //goForward

public void receive(int tt){// EgState: 0 mouse, 23 tab, 24 back tab

 // Codes other than 0, 23 and 24 are ignored.
 if(tt==0) diffReceiveMouse();
 else if(tt==23) doTabForWizard();
 else if(tt==24) doBackTabForWizard();
}// receive

} // end of X over sqrt
