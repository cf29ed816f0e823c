/**
 * A welcome state: building it sets the diagram's total bottom to 386. Going live hides the
 * panel's text and sorry boxes, focuses the text field and turns off most Ball controls, leaving
 * only text, open and hint enabled.
 */
public class Welcome extends IntState{


  Welcome(Diagram diagram){
    super(diagram);

  	diagram.setTotalBottom(386);

 }

  public String toString(){

     return "Welcome";
  }

  public void stateGoLive(){
  	panel.getTextBox().setVisible(false);
  	panel.getSorryBox().setVisible(false);  	
  	Ball.getTextField().requestFocus();
    Ball.setTextEnabled(true);
    Ball.setBackEnabled(false);
    Ball.setSwotchEnabled(false);
    Ball.setReStartEnabled(false);
    Ball.setOpenEnabled(true);
    Ball.setPrintEnabled(false);
    Ball.setZoomEnabled(false);
    Ball.setCycleEnabled(false);
    Ball.setHintEnabled(true);
    Ball.setProdShapeEnabled(false);
    Ball.setChainShapeEnabled(false);
    Ball.setPlainShapeEnabled(false);
    Ball.setBigTextEnabled(false);
    Ball.setMapLinkEnabled(false);
    Ball.setResetEnabled(false);
    Ball.setBreakEnabled(false);
    Ball.setYesEnabled(false);
    Ball.setYesVisible(false);
    Ball.setNoEnabled(false);
    Ball.setNoVisible(false);
  
  }
	
	/**
	 * Only code 12 starts first input; every other code is ignored.
	 */
	public void receive(int code){
		if (code==12)
			intFirstInput();
	}

}
