/*
 * Cancel step in which, with focus on the bottom balloon of our plain shape, type 12 supposes the
 * typed text there and checks the link after the open shape's bottom. If that check returns 1, a
 * product input moves to PartsTwice on a new product shape. An input that is not a chain in its
 * own variable moves to PartsTwiceIntDirectly. The balloon's old text is restored afterwards. Type
 * 0 is mouse input, and other types leave the trail unless the box needs shifting.
 */
package bal.inte.parts;

import bal.Ball;
import bal.LinkTextOpen;
import bal.LinkTextSub;
import bal.ProdShape;
import bal.SuperShape;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.PlainShape;
import bal.ShapeChild;

/** if the thing you've now put in the lower
  small balloon is a product, then you have
  to trigger the existence of 'two small
  product balloons and two small 
  no-cycling product balloons
  
  **/
public class NowCancelSuperTwice extends IntProdState {
	NowCancelSuperTwice(FreeState state) {
		super(state);
	}
	public String toString() {
		return "NowCancelSuperTwice " + serialNumber;
	}
	/**
	 * Type 12 is handled as in NowCancelSuper. On a valid cancel, a product input opens PartsTwice
	 * with a fresh product shape, and a non-chain input goes to PartsTwiceIntDirectly.
	 */
	public void receive(int typeIn) {
		switch (typeIn) {
			case 12 :
				if (getFocussedObject() == null) {
					leaveIntTrail();
				} else if (
					getFocussedObject() instanceof ShapeChild) {
					final ShapeChild focussedObject =
						(ShapeChild) getFocussedObject();
					if ((focussedObject.getShape()
						instanceof PlainShape)
						& (focussedObject.getShape()
							== getOurShape())) {
						if (focussedObject instanceof Balloon) {
							if (focussedObject
								== getOurShape().getBottom()) {
								final Balloon focussedBalloon =
									(Balloon) getFocussedObject();
								final String saved =
									focussedBalloon.suppose(
										Ball.getFieldText());
								LinkTextEquals eatee =
									(LinkTextEquals) getOpenShape()
										.getBottom()
										.getNextNod();
								if (eatee.revalidate()
									== 1) {

									if (Ball.isProduct(
										focussedBalloon.getNodeSim())) {
										forwardState =
											new PartsTwice(this);
										// The shape PartsTwice starts with is removed and replaced
										// by a new ProdShape pushed on its shape stack, with focus
										// on the new lower-left balloon.
										forwardState.remove(
											forwardState
												.getOurShape());
										System.out.println(
											"getOurShape().getRightBottom().getNextNod() = "
												+ getOurShape()
													.getRightBottom()
													.getNextNod());
										SuperShape pShape =
											new ProdShape(getPanel());
										forwardState.setOurShape(pShape);
										forwardState
											.getShapeStack()
											.push(pShape);
										forwardState.setFocussedObject(
											pShape.getLeftBottom());
										// The lower-left balloon receives the typed text through
										// eat, so it keeps that text, unlike the supposed text,
										// and is left unblocked.
										pShape.getLeftBottom().eat(
											true,
											Ball.getFieldText(),
											null);
										pShape
											.getLeftBottom()
											.setTextBlock(
												false);
										// The new shape hangs off the successor of our shape's
										// pre-shape.
										pShape.setPreShape(
											getOurShape()
												.getPreShape()
												.getSuccessor());
										// bracket the new product shape's lower and top balloons
										LinkTextSub backSub =
											new LinkTextSub(
												pShape
													.getLeftBottom()
													.getBackText());
										// Each sub link is added to the balloon's back text and
										// inserted as a pre-nod. The same two steps are then done
										// for each '[' open link.
										pShape.getLeftBottom()
											.getBackText()
											.addText(
											backSub);
										pShape
											.getLeftBottom()
											.insertPreNod(
												backSub);
										backSub =
											new LinkTextSub(
												pShape
													.getTop()
													.getBackText());
										pShape.getTop().getBackText().addText(
											backSub);
										pShape.getTop().insertPreNod(backSub);
										LinkTextOpen backOpen =
											new LinkTextOpen(
												"[",
												pShape
													.getLeftBottom()
													.getBackText());
										pShape.getLeftBottom()
											.getBackText()
											.addText(
											backOpen);
										pShape
											.getLeftBottom()
											.insertPreNod(
												backOpen);
										backOpen =
											new LinkTextOpen(
												"[",
												pShape
													.getTop()
													.getBackText());
										pShape.getTop().getBackText().addText(
											backOpen);
										pShape.getTop().insertPreNod(
											backOpen);
									} else if (
										!Ball.isChain(
											focussedBalloon.getNodeSim(),
											Ball.getVar(
												focussedBalloon
													.getNodeSim()))) {
										// A non-product, non-chain input goes to
										// PartsTwiceIntDirectly, focused on the top of its shape.
										forwardState =
											new PartsTwiceIntDirectly(
												this);
										forwardState.setFocussedObject(
											forwardState
												.getOurShape()
												.getTop());
									}

									// Requested is reset and the next state goes live before the
									// supposed text is restored below.
									panel.setRequested(0);
									forwardState.goLive(this);
								} else {
									forwardState.setFocussedObject(
										eatee.getSuccessor());
								}
								// Restoring here runs on both outcomes, so the bottom balloon
								// keeps its earlier text.
								focussedBalloon.restore(saved);
							} else {
								leaveIntTrail();
							}
						} else {
							leaveIntTrail();
						}
					} else {
						leaveIntTrail();
					}
				} else {
					leaveIntTrail();
				}

				break;
			case 0 :
				System.out.println("IntSingle.diffReceiveMouse");

				diffReceiveMouse();
				break;
			default :
				if (!boxNeedsShifting()) {
					System.out.println(
						"IntSingle.receive(int) deferring up");
					leaveIntTrail();
				}
		}
	}
}
