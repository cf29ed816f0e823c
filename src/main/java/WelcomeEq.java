/*
 * Builds the starting picture of an equation wizard. It draws a main line across y 193, uses a
 * ChainShape as the open shape and a PlainShape as ourShape, and sets the plain shape equal to the
 * chain. The chain's balloons are pre-filled with dy/dx, x^2 and sin(y), and the first sub texts
 * of balloons 0 and 3 are replaced by f and F. The plain shape's balloons read g(x) and G(x).
 * Going live repeats the control setup of the differentiation welcome state with its own box text,
 * then calls diffGoLive.
 */
import java.awt.geom.Point2D;

public class WelcomeEq extends EqState{


  WelcomeEq(Diagram diagram){
    super(diagram);

   	setMainLineShape(new LineShape(diagram)); 
	getShapeStack().add(getMainLineShape());  	
   	getMainLineShape().addLine(new Point2D.Float(15,193), new Point2D.Float(595,193));
	// Unlike the differentiation welcome, the open shape and ourShape are two separate shapes
	// here, and both are pushed onto the shape stack.
	ChainShape chain = new ChainShape(diagram);
	PlainShape plain = new PlainShape(diagram);
	setOpenShape(chain);
  	setOurShape(plain);
  	getShapeStack().add(chain);
  	getShapeStack().add(plain);
  	chain.setLeftBound(45);
  	// The plain shape is linked to the chain as equal to it, so the plain shape follows the chain.
  	plain.setEqualToShape(chain);
  	chain.getBalloon(2).setText("dy/dx");
  	chain.getBalloon(2).setTextBlock(false);
  	// Each pre-filled balloon has its text block turned off after it is filled.
  	chain.getBalloon(1).eat(true, "x^2", null);
  	chain.getBalloon(1).setTextBlock(false);
  	chain.getBalloon(0).eat(true, "sin(y)", null);
  	chain.getBalloon(3).eat(true, "sin(y)", null);
  	chain.getBalloon(0).setTextBlock(false);
  	chain.getBalloon(3).setTextBlock(false); 	
  	// Balloon 1's node is made the dashed node before clickDashed(3) runs.
  	chain.setDashedNode(chain.getBalloon(1).getNodeSim());
  	chain.clickDashed(3);
  	((ChainBalloon)chain.getBalloon(0)).getSubTextStack().remove(0);
  	((ChainBalloon)chain.getBalloon(0)).getSubTextStack().insertElementAt(new SubText("f", 0), 0);
  	((ChainBalloon)chain.getBalloon(3)).getSubTextStack().remove(0);
  	((ChainBalloon)chain.getBalloon(3)).getSubTextStack().insertElementAt(new SubText("F", 0), 0);
  	// The plain shape's balloons get fixed labels rather than eaten expressions.
  	plain.getBalloon(0).setText("g(x)");
  	plain.getBalloon(0).setTextBlock(false);
  	plain.getBalloon(1).setText("G(x)");
  	plain.getBalloon(1).setTextBlock(false);  	
 
 }

  WelcomeEq(FreeState state){
  	super(state);
  }
  
  WelcomeEq(WelcomeEq eq){
  	super(eq);
  }


  public String toString(){
     return "WelcomeEq"+serialNumber;
  }

  public void stateGoLive(){
  	super.stateGoLive();
	Ball.setTextEnabled(true);   	   	
  	panel.getTextBox().setVisible(true);
  	Ball.getTextField().requestFocus();
	// Serial 0 keeps back and restart off; any later serial enables both.
	if (getSerialNumber()==0){
		Ball.setBackEnabled(false);
		Ball.setReStartEnabled(false);
	}
	else{
		Ball.setBackEnabled(true);
		Ball.setReStartEnabled(true);
	}   	
   	Ball.setOpenEnabled(true);
    Ball.setPrintEnabled(false);
    Ball.setZoomEnabled(false);
    Ball.setCycleEnabled(false);
    Ball.setHintEnabled(true);
    Ball.setProdShapeEnabled(false);
    Ball.setChainShapeEnabled(false);
    Ball.setYesEnabled(false);
    Ball.setYesVisible(false);
    Ball.setNoEnabled(false);
    Ball.setNoVisible(false);
    panel.setWelcome(false);
    panel.setBoxText("This Wizard is under construction. However, you can use what there is here as the starting point for free-form work - see the examples in the file menu. You very probably want to 'separate the variables' of your equation to fit in the bottom-half of this picture. (See the other Wizards for explanations of the various shapes.) If you are attempting the trickier kind of problem which involves finding an 'integrating factor' then use a zoomed-in product-rule shape in place of the chain-rule one.");
    // diffGoLive runs last, after all controls and the box text are set.
    diffGoLive();

  }
  

}
