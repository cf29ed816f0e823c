/*
 * Closing state for an integral finished without a product or chain shape; its prompt suggests
 * trying a product or a composite function next. receive handles the mouse and tab codes directly.
 * Code 12, while the open shape's top is focused, feeds the text field into that balloon and
 * chooses the next state by revalidating the shape. Other codes go to IntState.
 */
package bal.inte;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;

public class NowTryIntPlain extends IntState{

	public NowTryIntPlain(FreeState existingState){
		super(existingState);
	}
	
	public String toString(){return "NowTryIntPlain " + getStateNumber();}

	public void stateGoLive(){
		super.stateGoLive();
		panel.setBoxText(
		"That completes the present problem. Try also inputting a product, such as x cos(x), or a composite" +
		" function, like x / (x-3)^(1/2), to see how we extend the diagram for these kinds of problem.");
		diffGoLive();
	}

					public FreeState newInstance(){
						return new NowTryIntPlain(this);
						}

								public void receive(int buttonPressed){
									
									if (buttonPressed == 0){
										diffReceiveMouse();
									}else if (buttonPressed == 23){
										doTabForWizard();
									}else if (buttonPressed == 24){
										doBackTabForWizard();
									}else if ((buttonPressed == 12) &
										 (getFocussedObject() == getOpenShape().getTop())){
											// Focus was just matched to the open shape's top, so
											// the cast holds. The balloon is left without its text
											// block when the next state goes live.
											Balloon topBall = (Balloon)getFocussedObject();
											topBall.eat(
												true,  
												Ball.getFieldText(), 
												null);
											topBall.setTextBlock(false);
											// There are three outcomes. A valid shape stays in
											// NowTryIntPlain. An invalid shape with no following
											// shape goes to NearlyTryIntPlain. In both cases focus
											// goes to the successor of the top's line link. An
											// invalid shape with a following shape goes to
											// NearlyInt, focused on the first failing link.
											if(getOpenShape().revalidate()){
												forwardState = 
													new NowTryIntPlain(this);
												forwardState.
													setFocussedObject(
														getOpenShape().getTop().getLineLink().getSuccessor());
											}else if(getOpenShape().getNextShape() == null){
												forwardState =				
													new NearlyTryIntPlain(this);
												forwardState.
													setFocussedObject(
														getOpenShape().getTop().getLineLink().getSuccessor());
											}else{
												forwardState = new NearlyInt(this);
												// Revalidate returning 1 counts as passing. If both
												// links pass, focus goes to the top line link's
												// successor. If only the bottom fails, focus goes to
												// the bottom link's successor. If the top fails,
												// focus goes to the top link's successor.
												if(((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate()==1){
													if(((LinkTextEquals)getOpenShape().getBottom().getNextNod()).revalidate()==1){
														forwardState.setFocussedObject(getOpenShape().getTop().getLineLink().getSuccessor());
													}else{
														forwardState.setFocussedObject(getOpenShape().getBottom().getNextNod().getSuccessor());
													}
												}else
													forwardState.setFocussedObject(getOpenShape().getTop().getNextNod().getSuccessor());
											}
											panel.setRequested(0);
											forwardState.goLive(this);
									}else{
									// This also covers code 12 when the top balloon is not the
									// focused object.
									System.out.println("OneIntProd.receive(int) deferring up");
									super.receive(buttonPressed);
									}
								}
}
