/*
 * Shared command handling for the chain-rule wizard states. Commands 7, 8 and 9 go to ChainState,
 * tab keys step focus, clicks go to the mouse handler, and unknown commands leave the trail. A
 * text commit into either input balloon (0 or 2) picks the next state from how far the shape has
 * come: a completed state, a fresh state for the next shape, or one of the three in-progress
 * states chosen by which line checks valid. Every commit path sets the forward state's focus,
 * marks the target text-blocked and then makes the forward state live.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.ByProdBalloon;
import bal.ChainBalloon;
import bal.ChainState;
import bal.FreeState;
import bal.ShapeChild;

public class DiffChainSuper extends ChainState
{
	public DiffChainSuper(FreeState old)
	{
		super(old);
	}
	public void receive(int source)
	{
		panel.getPressedPoint();
		if (source==9)
			super.receive(source);
		else if (source==8)
			super.receive(source);
		else if (source==7)
			super.receive(source);
		else if (source==23)
			{
				doTabForWizard();
			}
		else if (source==24)
			{
				doBackTabForWizard();
			}
		else if (source==12) // commit text
			{
				if (getFocussedObject() instanceof Balloon)
					{
						if (((Balloon)getFocussedObject()).getShape()==getOurShape())
							{
								Balloon target = (Balloon)getFocussedObject();
								// Only balloon 0 (a ChainBalloon) and balloon 2 (a ByProdBalloon)
								// take input, and the casts below rely on those types.
								if (target==getOurShape().getBalloon(0)|target==getOurShape().getBalloon(2)) // one of the two input balloons
									{
										if (target==getOurShape().getBalloon(0)) { ChainBalloon offer = (ChainBalloon)target; inputText(Ball.getFieldText(), offer); }
										else if (target==getOurShape().getBalloon(2)) { ByProdBalloon offer = (ByProdBalloon)target; inputText(Ball.getFieldText(), offer); }
										if (getOurShape().revalidate())
											{
												if (getNextDiffShape()==null)
													{
														forwardState = new NowCompleteDiff(this);
														System.out.println("forwardState = "+forwardState.toString());
													}
												else
													{
														// The next shape supplies its own state type, and
														// that state works on the next shape's successor
														// rather than on the shape itself.
														forwardState = getNextDiffShape().getNewDiffState(this);
														forwardState.setOurShape( getNextDiffShape().getSuccessor() );
													}
												// go forward
												if (target==getOurShape().getBalloon(2))
													{
													
														forwardState.setFocussedObject(getOurShape().getBalloon(4).getLineLink().getSuccessor());
													}
												else if (target==getOurShape().getBalloon(0))
													{
														forwardState.setFocussedObject(getOurShape().getBalloon(3).getLineLink().getSuccessor());
													}
											}
										else // shape still in progress
											{
											   
												if (target==getOurShape().getBalloon(2))
													{
														// If balloon 0 was committed earlier, focus stays on
														// this input's line, and only the state's text
														// depends on whether that line is valid.
														if (getOurShape().getBalloon(0).isTextBlocked())
															{
																if (getOurShape().getBalloon(4).getLineLink().isValid()==1)
																	forwardState = new DiffChainInProgressInnerOk(this);
																else
																	forwardState = new DiffChainInProgress(this);
																forwardState.setFocussedObject(getOurShape().getBalloon(4).getLineLink().getSuccessor());
															}
														else
															if (getOurShape().getBalloon(4).getLineLink().isValid()==1)
																{
																	forwardState = new DiffChainInProgressInnerOk(this);
																	forwardState.setFocussedObject(getOurShape().getBalloon(0).getSuccessor());
																}
															else if (getOurShape().getBalloon(3).getLineLink().isValid()==1)
																{
																	forwardState = new DiffChainInProgressOuterOk(this);
																	forwardState.setFocussedObject(getOurShape().getBalloon(4).getLineLink().getSuccessor());
																}
															else
																{
																	forwardState = new DiffChainInProgress(this);
																	forwardState.setFocussedObject(getOurShape().getBalloon(4).getLineLink().getSuccessor());
																}
													}
												else if (target==getOurShape().getBalloon(0)) 
													{
														if (getOurShape().getBalloon(2).isTextBlocked())
															{
																if (getOurShape().getBalloon(3).getLineLink().isValid()==1)
																	forwardState = new DiffChainInProgressOuterOk(this);
																else
																	forwardState = new DiffChainInProgress(this);
																forwardState.setFocussedObject(getOurShape().getBalloon(3).getLineLink().getSuccessor());
															}
														else
															if (getOurShape().getBalloon(3).getLineLink().isValid()==1)
																{
																	forwardState = new DiffChainInProgressOuterOk(this);
																	forwardState.setFocussedObject(getOurShape().getBalloon(2).getSuccessor());
																}
															else if (getOurShape().getBalloon(4).getLineLink().isValid()==1)
																{
																	forwardState = new DiffChainInProgressInnerOk(this);
																	forwardState.setFocussedObject(getOurShape().getBalloon(3).getLineLink().getSuccessor());
																}
															else
																{
																	forwardState = new DiffChainInProgress(this);
																	forwardState.setFocussedObject(getOurShape().getBalloon(3).getLineLink().getSuccessor());
																}
													}
											}
										// The block set here is what isTextBlocked() reads on the
										// other input during a later commit.
										target.setTextBlock(true); // for both of the above
										panel.setRequested(0); // for both of the above
										forwardState.goLive(this); // for both of the above
									} // one of the two input balloons
								else
									leaveDiffTrail();
							} // recognised balloon
						else
							leaveDiffTrail();
					} // focus on balloon
				else
					{
						System.out.println("input focus not balloon? DiffChainSuper.receive");
						leaveDiffTrail();
					}
			} // commit text
		else if (source==0) // clicked on something!
			{
				System.out.println("1");
				diffReceiveMouse();
			}
		else
			{
				// Any other command hands control to LeaveDiffTrail, focused on the successor of
				// the current focus, which must be a ShapeChild.
				System.out.println("DiffProdOutSuper.receive(int) deferring up");
				forwardState = new LeaveDiffTrail(this);
				forwardState.setFocussedObject( ((ShapeChild)getFocussedObject()).getSuccessor() );
				panel.setInputType(0);
				forwardState.goLive(this);
			}
	}
}
