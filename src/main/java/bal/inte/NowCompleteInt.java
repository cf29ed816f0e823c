/*
 * Wizard state that asks for the full integral in the top balloon of the open shape, then picks
 * the next state by revalidating the shape. stateGoLive shows the prompt between the superclass
 * setup and diffGoLive. receive handles the mouse and tab codes itself, and takes the text field
 * contents when code 12 arrives while the open shape's top is focused. It passes every other code
 * to IntState. The chosen next state gets a focus and an our-shape, and then goes live with this
 * state passed in.
 */
package bal.inte;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;

public class NowCompleteInt extends IntState{

	public NowCompleteInt(FreeState existingState){
		super(existingState);
	}
	
	public String toString(){return "NowCompleteInt " + serialNumber;}

	public void stateGoLive(){
		super.stateGoLive();
		panel.setBoxText(
		"You may like to complete the picture, now, by entering a full integral above your original" +
		" expression. (First highlight the balloon which is to receive the expression, if" +
		" it isn't yet highlighted.)");
		diffGoLive();
	}

					public FreeState newInstance(){
						return new NowCompleteInt(this);
						}

								public void receive(int buttonPressed){
									
									// Code 0 goes to the diagram mouse handling, and 23 and 24
									// step the wizard focus forward and back.
									if (buttonPressed == 0){
										diffReceiveMouse();
									}else if (buttonPressed == 23){
										doTabForWizard();
									}else if (buttonPressed == 24){
										doBackTabForWizard();
									}else if (
									(buttonPressed == 12) & 
										 (getFocussedObject() == getOpenShape().getTop())){
											Balloon topBall = (Balloon)getFocussedObject();
											// The focus test above has just matched the open
											// shape's top, so the cast holds. The balloon's text
											// block is cleared while the shape is revalidated, and
											// set again before the next state goes live.
											topBall.eat(
												true,  
												Ball.getFieldText(), 
												null);
											topBall.setTextBlock(false);
											// A fully valid shape moves on to NowTryIntPlain,
											// focused on the successor of the top's line link.
											// Otherwise NearlyInt is focused on the first link
											// that fails.
											if(getOpenShape().revalidate()){
												forwardState = 
													new NowTryIntPlain(this);
												forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
											}else{
												forwardState = new NearlyInt(this);
												// A link whose revalidate returns 1 counts as
												// passing. If top and bottom both pass, focus goes
												// as in the valid case. If the top passes but the
												// bottom does not, focus goes to the bottom link's
												// successor. If the top fails, focus goes to the top
												// link's successor.
												if(((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate()==1){
													System.out.println("a");
													if(((LinkTextEquals)getOpenShape().getBottom().getNextNod()).revalidate()==1){
														System.out.println("b");
														forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
													}else{
														System.out.println("c");
														forwardState.setFocussedObject(getOpenShape().getBottom().getNextNod().getSuccessor());
													}
												}else{
													System.out.println("d");
													forwardState.setFocussedObject(getOpenShape().getTop().getNextNod().getSuccessor());}
											}
											// The next state's open shape also becomes its
											// our-shape before it goes live.
											forwardState.setOurShape(forwardState.getOpenShape());
											topBall.setTextBlock(true);
											panel.setRequested(0);
											forwardState.goLive(this);
									}else{
									// This also covers code 12 when the focus is anywhere other
									// than the open shape's top.
									System.out.println("OneIntProd.receive(int) deferring up");
									super.receive(buttonPressed);
									}
								}
}
