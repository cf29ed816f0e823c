/*
 * Sets up the first state of the differentiation wizard. The diagram gets a horizontal main line
 * at y 193, from x 15 to 595, and one PlainShape, with focus on its top. The copy constructors
 * pass straight to DiffSingle. Going live enables text entry and hint, shows the instruction box,
 * sets back and restart from the serial number, and then calls diffGoLive. receive handles mouse
 * code 0 itself and passes every other code to the superclass.
 */
import java.awt.geom.Point2D;

public class WelcomeDiff extends DiffSingle{


  WelcomeDiff(Diagram diagram){
    super(diagram);
    
   	setMainLineShape(new LineShape(diagram)); 
	getShapeStack().add(getMainLineShape());  	
   	getMainLineShape().addLine(new Point2D.Float(15,193), new Point2D.Float(595,193));

  	setOpenShape(new PlainShape(diagram));
  	// One PlainShape serves as both the open shape and ourShape.
  	setOurShape(getOpenShape());
   	getShapeStack().add(getOpenShape());
   	getOpenShape().setLeftBound(45);
  	setFocussedObject(getOpenShape().getTop());

 }

  WelcomeDiff(FreeState state){
  	super(state);
  }
  
  WelcomeDiff(WelcomeDiff diff){
  	super(diff);
  }


  public String toString(){
     return "WelcomeDiff"+serialNumber;
  }

  public void stateGoLive(){
  	super.stateGoLive();
	Ball.setTextEnabled(true);   	   	
  	panel.getTextBox().setVisible(true);
  	Ball.getTextField().requestFocus();
	// Serial number 0 keeps back and restart off; any other serial, for example 2, turns both on.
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
    panel.setBoxText("Use this wizard if you want to practice using the balloontegration shapes for differentiation problems. You may not find this especially helpful for doing differentiation itself - but it can help in the first stages of learning to use the shapes for integration problems. Type an expression to be differentiated into the window below.");
    diffGoLive();
    
  
  }
  
  /**
   * Copies through the WelcomeDiff copy constructor, so each new instance keeps this class and its
   * behaviour.
   */
  public FreeState newInstance(){
  	return new WelcomeDiff(this);
  }
  
	public void receive(int code){
		if (code==0)
			diffReceiveMouse();
		else {
			System.out.println("12");
			System.out.println("WelcomeDiff.receive(int) deferring up");
			super.receive(code);			
		}
	}

}
