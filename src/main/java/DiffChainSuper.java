/**
 * Handles input while a chain-rule shape is being filled during differentiation, and picks and
 * starts the next state on each message. Text typed for balloon 0 or 2 of our shape is stored, and
 * then the shape is revalidated. A valid shape moves on to the next shape's state or to
 * NowCompleteDiff. An invalid one moves to one of three in-progress states, chosen by which of the
 * line links on balloons 3 and 4 report valid. Messages 7, 8 and 9 go to ChainState, message 0
 * goes to the mouse handler, and any other message leaves the trail.
 */
public class DiffChainSuper extends ChainState
{

    DiffChainSuper(FreeState s)
    {
        super(s);
    }

    @Override
    public void receive(int msg)
    {
        panel.getPressedPoint();
        if (msg == 9)
            super.receive(msg);
        else if (msg == 8)
            super.receive(msg);
        else if (msg == 7)
            super.receive(msg);
        else if (msg == 12) // now it is depending on which balloons it went into whether we hasten the display of the next shape 
        {
            // Text input is handled only when the focus is a Balloon; any other focus leaves the
            // trail.
            if (!(getFocussedObject() instanceof Balloon))
            {
                System.out.println("input focus not balloon? DiffChainSuper.receive");
                leaveDiffTrail();
            } else
            {
                Balloon b = (Balloon) getFocussedObject();
                // A balloon that belongs to a different shape is not handled by this state, so the
                // trail is left.
                if (b.getShape() != getOurShape())
                {
                    leaveDiffTrail();
                } else
                {
                    // Only balloons 0 and 2 take text here; any other balloon of our shape falls
                    // to the final else and leaves the trail.
                    if (b == getOurShape().getBalloon(0) | b == getOurShape().getBalloon(2))
                    {
                        if (b == getOurShape().getBalloon(0))
                            inputText(Ball.getFieldText(), (ChainBalloon) b);
                        else if (b == getOurShape().getBalloon(2))
                            inputText(Ball.getFieldText(), (ByProdBalloon) b);
                        // A valid shape finishes this chain step: with no further diff shape the
                        // diagram is complete, otherwise the next shape's own diff state takes
                        // over, with its shape set to that shape's successor.
                        if (getOurShape().revalidate())
                        {
                            if (getNextDiffShape() == null)
                            {
                                forwardState = new NowCompleteDiff(this);
                                System.out.println("forwardState = " + forwardState.toString());
                            } else
                            {
                                forwardState = getNextDiffShape().getNewDiffState(this);
                                forwardState.setOurShape(getNextDiffShape().getSuccessor());
                            }
                            // if we entered leaf balloon
                            if (b == getOurShape().getBalloon(2))
                                forwardState.setFocussedObject(getOurShape().getBalloon(4).getLineLink().getSuccessor());
                            else if (b == getOurShape().getBalloon(0))
                                forwardState.setFocussedObject(getOurShape().getBalloon(3).getLineLink().getSuccessor());
                        } else
                        {
                            if (b == getOurShape().getBalloon(2)) // child balloon of balloon to the right
                            {
                                // If the parent balloon is already blocked, focus goes to the
                                // successor of balloon 4's line link, and only that link's
                                // validity chooses between the inner-ok state and the plain
                                // in-progress state.
                                if (getOurShape().getBalloon(0).isTextBlocked())
                                {
                                    if (getOurShape().getBalloon(4).getLineLink().isValid() == 1)
                                        forwardState = new DiffChainInProgressInnerOk(this);
                                    else
                                        forwardState = new DiffChainInProgress(this);
                                    forwardState.setFocussedObject(getOurShape().getBalloon(4).getLineLink().getSuccessor());
                                } else if (getOurShape().getBalloon(4).getLineLink().isValid() == 1)
                                {
                                    // here we should at least move the focus to the parent
                                    forwardState = new DiffChainInProgressInnerOk(this);
                                    // parent balloon
                                    forwardState.setFocussedObject(getOurShape().getBalloon(0).getSuccessor());
                                } else if (getOurShape().getBalloon(3).getLineLink().isValid() == 1)
                                {
                                    // Only balloon 3's link is valid, so the outer-ok state is
                                    // used and focus goes to balloon 4's link, whose validity is
                                    // not 1.
                                    forwardState = new DiffChainInProgressOuterOk(this);
                                    forwardState.setFocussedObject(getOurShape().getBalloon(4).getLineLink().getSuccessor());
                                } else
                                {
                                    forwardState = new DiffChainInProgress(this);
                                    forwardState.setFocussedObject(getOurShape().getBalloon(4).getLineLink().getSuccessor());
                                }
                            } else if (b == getOurShape().getBalloon(0))
                            {
                                // This mirrors the balloon 2 case. A blocked balloon 2 sends focus
                                // to balloon 3's link, and a valid link on balloon 3 moves focus
                                // to balloon 2's successor instead.
                                if (getOurShape().getBalloon(2).isTextBlocked())
                                {
                                    if (getOurShape().getBalloon(3).getLineLink().isValid() == 1)
                                        forwardState = new DiffChainInProgressOuterOk(this);
                                    else
                                        forwardState = new DiffChainInProgress(this);
                                    forwardState.setFocussedObject(getOurShape().getBalloon(3).getLineLink().getSuccessor());
                                } else if (getOurShape().getBalloon(3).getLineLink().isValid() == 1)
                                {
                                    forwardState = new DiffChainInProgressOuterOk(this);
                                    forwardState.setFocussedObject(getOurShape().getBalloon(2).getSuccessor());
                                } else if (getOurShape().getBalloon(4).getLineLink().isValid() == 1)
                                {
                                    forwardState = new DiffChainInProgressInnerOk(this);
                                    forwardState.setFocussedObject(getOurShape().getBalloon(3).getLineLink().getSuccessor());
                                } else
                                {
                                    forwardState = new DiffChainInProgress(this);
                                    forwardState.setFocussedObject(getOurShape().getBalloon(3).getLineLink().getSuccessor());
                                }

                            }
                        }
                        // b is blocked only after the next state has been chosen; the
                        // isTextBlocked checks above look only at the other text balloon.
                        b.setTextBlock(true);
                        panel.setRequested(0);
                        forwardState.goLive(this);
                    } else
                    {
                        leaveDiffTrail();
                    }
                }
            }
        } else // all other messages mouse in, mouse out etc
        {
            // Message 0 goes to the shared differentiation mouse handler.
            if (msg == 0)
            {
                System.out.println("1");
                diffReceiveMouse();
            } else
            {
                // Any other message moves to LeaveDiffTrail, focussed on the successor of the
                // current focus; the cast needs that focus to be a ShapeChild, and the panel input
                // type is reset to 0.
                System.out.println("DiffProdOutSuper.receive(int) deferring up");
                forwardState = new LeaveDiffTrail(this);
                forwardState.setFocussedObject(((ShapeChild) getFocussedObject()).getSuccessor());
                panel.setInputType(0);
                forwardState.goLive(this);
            }
        }
    }
}
