/*
 * Closing state after a product or chain integration, prompting for the constant of integration to
 * be added with the text button. Its code-12 branch acts only when the open shape's right-bottom
 * balloon is focused. That balloon takes the text field contents, and revalidating the shape
 * either keeps this state or moves to NearlyInt. Mouse and tab codes are handled here, and all
 * others go to IntState.
 */
package bal.inte;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;

public class NowTryIntProdOrChain extends IntState{

	public NowTryIntProdOrChain(FreeState existingState){
		super(existingState);
	}
	
	public String toString(){return "NowTryIntProdOrChain " + getStateNumber();}

	public void stateGoLive(){
		super.stateGoLive();
		panel.setBoxText(
		"That completes the present problem. For completeness, use the 'text' button to insert" +
		" \"+ c\", for the constant of integration.");
		diffGoLive();
	}

					public FreeState newInstance(){
						return new NowTryIntProdOrChain(this);
						}

								public void receive(int buttonPressed){
									
									if (buttonPressed == 0){
										diffReceiveMouse();
									}else if (buttonPressed == 23){
										doTabForWizard();
									}else if (buttonPressed == 24){
										doBackTabForWizard();
									}else if (
									(buttonPressed == 12) & 
										 (getFocussedObject() == getOpenShape().getRightBottom())){
											// Despite its name, this variable holds the
											// right-bottom balloon that the focus test matched.
											Balloon topBall = (Balloon)getFocussedObject();
											topBall.eat(
												true,  
												Ball.getFieldText(), 
												null);
											topBall.setTextBlock(false);
											// A valid shape keeps this state, focused on the top
											// line link's successor. Otherwise the top link is
											// checked before the bottom, and focus lands on the
											// first link whose revalidate is not 1.
											if(getOpenShape().revalidate()){
												forwardState = 
													new NowTryIntProdOrChain(this);
												forwardState.
													setFocussedObject(
														getOpenShape().getTop().getLineLink().getSuccessor());
											}else{
												forwardState = new NearlyInt(this);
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
									// This also covers code 12 when the right-bottom balloon is
									// not the focused object.
									System.out.println("OneIntProd.receive(int) deferring up");
									super.receive(buttonPressed);
									}
								}
}
