/*
 * Drives the editor while a chain shape is active: it decides which controls are enabled for the
 * focused object, and it turns control requests into a new state. stateGoLive reads the focused
 * object, sets the enablement flags on Ball, sets the shape it works on, then hands over to
 * FreeState. receive handles zoom, switch chain, cycle, text input and inverse. Each builds a
 * successor with newInstance, applies the action to the focused object's successor, resets the
 * panel's request to 0 and makes the successor live. The static inputText overloads feed typed
 * text into chain, by-product and yolk balloons.
 */
package bal;

import java.util.Vector;

import org.nfunk.jep.Node;

public class ChainState extends FreeState
{
	/**
	 * Starting state for a panel: back and restart are off and nothing has focus.
	 */
	public ChainState(Diagram panel)
	{
		super(panel);
		setBackEnabled(false);
		setReStartEnabled(false);
		setFocussedObject(null);
	}
	
	/**
	 * Built from the current state; newInstance uses this to make the forward state.
	 */
	public ChainState(FreeState predec)
	{
		super(predec);
	}
	
	public String toString()
	{
		return "ChainState"+serialNumber;
	}

	/**
	 * Cycle and swotch are turned off for every focus, and the chain-specific flags are set before
	 * FreeState.stateGoLive runs.
	 */
	public void stateGoLive()
	{
		Ball.setCycleEnabled(false);
		Ball.setSwotchEnabled(false);
		
		if (getFocussedObject()==null)
		{
			Ball.setZoomEnabled(false);
			Ball.setCycleChainEnabled(false);
			Ball.setSwotchChainEnabled(false);
			Ball.setTextEnabled(false);
			Ball.setInvertEnabled(false);
		}
		
		else if (((ShapeChild) getFocussedObject()).getShape() instanceof ChainShape)
		{
			// Any ShapeChild whose shape is a ChainShape lands here; which flags are set depends
			// on the kind of focused object.
			Ball.setTextEnabled(true);
			Object vari = null;
			Object sub = null;
			Object outVari = null;
			Object f = null;

			// A focused link turns every chain control off, but its balloon's ChainShape still
			// becomes the shape this state works on.
			if (getFocussedObject() instanceof Link)
			{
				Ball.setZoomEnabled(false);
				Ball.setCycleChainEnabled(false);
				Ball.setSwotchChainEnabled(false);
				Ball.setTextEnabled(false);
				setOurShape((ChainShape)((Link)getFocussedObject()).getBallo().getShape());
				Ball.setInvertEnabled(false);
			}
			else if (getFocussedObject() instanceof LinkText)
			{
				// Same as for a link, except text entry stays on; the shape is reached through the
				// text's parent link.
				Ball.setZoomEnabled(false);
				Ball.setCycleChainEnabled(false);
				Ball.setSwotchChainEnabled(false);
				Ball.setTextEnabled(true);
				setOurShape((ChainShape)((Link)((LinkText)getFocussedObject()).getParent()).getBallo().getShape());
				Ball.setInvertEnabled(false);
			}
			else if (getFocussedObject() instanceof Balloon)
			{
				Ball.setTextEnabled(true);
				Balloon ball = (Balloon) getFocussedObject();
				// The balloon's sim node may be null; the printouts only run when it is not.
				Node n = ball.getNodeSim();
				setOurShape((ChainShape)ball.getShape());
				if (n!=null)
				{
					System.out.println("chain? "+Ball.isChain(n, ball.getShape().getOutVari()));
					System.out.println("n = " + Ball.getJ().toString(n));
				}

				if (ball instanceof ChainBalloon)
				{
					Vector chainVector = ((ChainBalloon) ball).getChainVector();
					// If balloon 1 of the shape is text-blocked, zoom needs a sim node and at
					// least two chain entries (size 1 gives off). Otherwise a text-blocked balloon
					// can always zoom. A node with an empty chain vector cannot zoom.
					if (((YolkBalloon) ball.getShape().getBalloon(1)).isTextBlocked())
					{
						if (n == null)
							Ball.setZoomEnabled(false);
						else if (chainVector.size()<2)
							Ball.setZoomEnabled(false);
						else
							Ball.setZoomEnabled(true);
					}
					else if (ball.isTextBlocked())
						Ball.setZoomEnabled(true);
					else if (n != null)
					{
						if (chainVector.size()<1)
						{
							System.out.println("wot no function?");
							Ball.setZoomEnabled(false);
						}
						else
						{
							System.out.println("getInputIfCompFunction(... = "+Ball.getInputIfCompFunction(n, n, ball.getShape().getOutVari()));
							Ball.setZoomEnabled(true);
						}
					}
					else // n == null
					{
						System.out.println("shome mishtake? FreeState.stateGoLive");
						Ball.setZoomEnabled(true);
					}
					
					// Cycling the chain needs zoom in, a non-null node and more than two entries:
					// size 3 enables it, size 2 does not.
					if (ball.isZoomedIn())
					{
						if (n!=null)
						{
							if ((chainVector.size())>2)
								Ball.setCycleChainEnabled(true);
							else
								Ball.setCycleChainEnabled(false);
						}
						else
							Ball.setCycleChainEnabled(false);
					}
					else
						Ball.setCycleChainEnabled(false);
					// Switch chain and invert follow this balloon's zoom state.
					Ball.setSwotchChainEnabled(ball.isZoomedIn());	
					Ball.setInvertEnabled(ball.isZoomedIn());	
				}
				
				else if (ball instanceof YolkBalloon)
				{
					ChainShape cs = (ChainShape) ball.getShape();
					ChainBalloon w = 
						(ChainBalloon) ball.getShape().getBalloon(ball.getBalloonNumber()-1);
					Node n2 = w.getNodeSim();
					Ball.setZoomEnabled(false);
					// The non-short-circuit | calls isZoomedIn on both the partner and its other.
					Ball.setSwotchChainEnabled(w.isZoomedIn() | w.getOther().isZoomedIn());
					
					System.out.println("ChainState stateGoLive: isSwotchChainEnabled? "+Ball.isSwotchChainEnabled());
					// When the yolk is zoomed in, the partner's node decides cycling if it has
					// one; otherwise the yolk's own node does.
					if (ball.isZoomedIn())
					{
						if (n2 != null)
						{
							if (Ball.isChain(n2, ball.getShape().getOutVari()))
								Ball.setCycleChainEnabled(true);
							else
								Ball.setCycleChainEnabled(false);
						}
						else if (Ball.isChain(n, ball.getShape().getOutVari()))
							Ball.setCycleChainEnabled(true);
						else
							Ball.setCycleChainEnabled(false);
					}
					else
						Ball.setCycleChainEnabled(false);
					// A yolk can be inverted only once its text is not blocked.
					Ball.setInvertEnabled(!ball.isTextBlocked());
				}
				else
				{
					Ball.setZoomEnabled(false);
					Ball.setCycleChainEnabled(false);
					Ball.setInvertEnabled(false);
				}
				System.out.println("xoom = "+ball.isZoomedIn());
			}
			else
			{
				// Chain-shape children that are neither links, link texts nor balloons get every
				// chain control off.
				Ball.setZoomEnabled(false);
				Ball.setCycleChainEnabled(false);
				Ball.setSwotchChainEnabled(false);
				Ball.setTextEnabled(false);
				Ball.setInvertEnabled(false);
			}
		}
		else
		{
			// Outside a chain shape, only text entry is enabled.
			Ball.setZoomEnabled(false);
			Ball.setCycleChainEnabled(false);
			Ball.setSwotchChainEnabled(false);
			Ball.setTextEnabled(true);
			Ball.setInvertEnabled(false);
		}
		
		super.stateGoLive();
	}
	
	public FreeState newInstance()
	{
		return new ChainState(this);
	}
	
	/**
	 * Only a ChainShape can accept. A yolk or by-product focus is refused when balloons 0 and 3
	 * are both text-blocked, or when any of balloons 1, 2 or 4 is not. Because & and | do not
	 * short-circuit, balloons 0 to 4 are read even for other focuses, so the shape needs at least
	 * five balloons.
	 */
	public boolean willAccept()
	{
		if (getOurShape() instanceof ChainShape)
		if ((getFocussedObject() instanceof YolkBalloon | getFocussedObject() instanceof ByProdBalloon)
			&  getOurShape().getBalloon(0).isTextBlocked()
			&  getOurShape().getBalloon(3).isTextBlocked())
			return false;
		else if ((getFocussedObject() instanceof YolkBalloon | getFocussedObject() instanceof ByProdBalloon)
			& (!getOurShape().getBalloon(1).isTextBlocked()
				|!getOurShape().getBalloon(2).isTextBlocked()
				|!getOurShape().getBalloon(4).isTextBlocked()))
			return false;
		else
			return true;
		else
			return false;
	}
	
	public String acceptableSub()
	{
		return getOurShape().acceptableSub();
	}
	
	
	/**
	 * The forward state is focused on the originator; a ChainShape also gets clickDashed.
	 */
	public void switchPlease(Balloon originator, State forwardState)
	{
		Balloon ball = originator;
		forwardState.setFocussedObject(ball);
		if (ball.getShape() instanceof ChainShape)
			((ChainShape) ball.getShape()).clickDashed();
	}
	
	/**
	 * Uses the forwardState field, so receive must assign it first, as it does.
	 */
	public void cyclePlease(Balloon originator)
	{
		Balloon ball = originator;
		forwardState.setFocussedObject(ball);
		if (ball.getShape() instanceof ChainShape)
			((ChainBalloon) ball).cycle();
	}

	
	public static void inputText(String str, ChainBalloon ball)
	{
		ChainShape shape = (ChainShape) ball.getShape();

		// The balloon is unblocked before eating the text. Afterwards the yolk's state picks the
		// path: an unblocked yolk passes its node to the shape as the dashed node and replays the
		// dash click.
		ball.setTextBlock(false);
		ball.eat(true, str, null);
		YolkBalloon other = (YolkBalloon) ball.getYolk();

		if (!other.isTextBlocked())
		{
			System.out.println("J");
			shape.setDashedNode(other.getNodeSim());
			shape.clickDashed(shape.getDashClick());
		}
		else
		{
			System.out.println("K");
			// Fewer than two chain entries zooms out. If the first entry is a constant multiple
			// and there are more than two entries, the chain cycles by 2 (size 3 gives cycle(2));
			// otherwise it cycles by 1.
			if (ball.getChainVector().size()<2)
			{
				System.out.println("G");
				ball.setZoomedIn(false);
			}
			else
			{
				System.out.println("H");
				if (Ball.isConstantMultiple((Node)ball.getChainVector().get(0)))
				{
					if ((ball.getChainVector().size())>2)
						ball.cycle(2);
					else
					{
						System.out.println("ChainBalloon.suppose why chainVector.size not > 2?");
						ball.cycle(1);
					}
				}
				else
					ball.cycle(1);
			}
		}
	}

	public static void inputText(String str, ByProdBalloon ball)
	{
		ByProdBalloon byProd = (ByProdBalloon) ball;
		
		byProd.setTextBlock(false);
		// Unlike the chain and yolk overloads, the by-product eats with Ball.getVar() as its third
		// argument.
		byProd.eat(true, str, Ball.getVar());
	}

	public static void inputText(String str, YolkBalloon ball)
	{
		YolkBalloon yolk = ball;

		yolk.setTextBlock(false);
		yolk.eat(true, str, null);

		System.out.println("L");
		((ChainShape)(yolk.getShape())).setDashedNode(yolk.getNodeSim());
		System.out.println("P");
	}
	
	/**
	 * Kinds: 9 zoom, 8 switch chain, 7 cycle, 12 text input, 25 inverse; any other kind goes to
	 * FreeState.receive.
	 */
	public void receive(int kind)
	{
		if (kind == 9) // zoom
		{
			{
				forwardState = newInstance();
				zoomPlease(((Balloon) getFocussedObject()).getSuccessor());
				// Only the zoom path calls carryFocus after acting.
				carryFocus();
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		}
		else if (kind == 8) // switch chain
		{
			{
				forwardState = newInstance();
				switchPlease(((Balloon) getFocussedObject()).getSuccessor(),forwardState);
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		}
		
		else if (kind == 7) // cycle
		{
			{
				forwardState = newInstance();
				cyclePlease(((Balloon) getFocussedObject()).getSuccessor());
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		}
		// Input receive code
		else if (kind == 12)
		{
			// Text input acts only for a LinkText or Balloon focus. For the balloon kinds, the
			// forward state's focus moves to the successor after the text is taken.
			if ((getFocussedObject() instanceof LinkText)
				| getFocussedObject() instanceof Balloon)
			{
				forwardState = newInstance();
				if (getFocussedObject() instanceof LinkText)
				{
					inputText(Ball.getFieldText(),
							  (LinkText) ((LinkText) getFocussedObject()).getSuccessor() ,
							  Ball.getFf());
				}
				else if (getFocussedObject() instanceof ChainBalloon)
				{
					inputText(Ball.getFieldText(),
							  (ChainBalloon) ((ChainBalloon) getFocussedObject()).getSuccessor());
					forwardState.setFocussedObject(((Nod) getFocussedObject()).getSuccessor());
				}
				else if (getFocussedObject() instanceof ByProdBalloon)
				{
					inputText(Ball.getFieldText(),
							(ByProdBalloon) ((ByProdBalloon) getFocussedObject()).getSuccessor());
					forwardState.setFocussedObject(((Nod) getFocussedObject()).getSuccessor());
				}
				else if (getFocussedObject() instanceof YolkBalloon)
				{
					inputText(Ball.getFieldText(),
							(YolkBalloon) ((YolkBalloon) getFocussedObject()).getSuccessor());
					forwardState.setFocussedObject(((Nod) getFocussedObject()).getSuccessor());
				}
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		}
		
		else if (kind == 25) // inverse
		{
			if ((getFocussedObject() instanceof ChainBalloon)
				| (getFocussedObject() instanceof YolkBalloon))
			{
				boolean rev = false;
				ChainBalloon chain = null;
				YolkBalloon yolk = null;
				
				if (getFocussedObject() instanceof ChainBalloon)
				{
					chain = (ChainBalloon) getFocussedObject();
					yolk = (YolkBalloon) chain.getYolk();
				}
				else if (getFocussedObject() instanceof YolkBalloon)
				{
					yolk = (YolkBalloon) getFocussedObject();
					chain = (ChainBalloon) yolk.getWhite();
				}
				
				// The chain re-eats the yolk's text and moves its cycle to the last chain index
				// before the inverse is asked for.
				chain.eat(false, yolk.getText(), null);
				chain.setCycle(chain.getChainVector().size()-1);
				
				boolean failed = true;
				Node n = chain.getInverseChain();
				String string;
				// A null inverse shows a fixed apology as the right-hand side.
				if (n == null)
					string = "Sorry, no inverse available";
				else
					string = Ball.getJ().toString(n);
				
				// Create new state <y=...>
				forwardState = newInstance();
				// Builds a label "variable = inverse" on the forward state, 70 left of and 70
				// below the chain, offset by the chain shape's bounds. Each text is pushed on the
				// text and nod stacks and linked to the one before it with setNextNod.
				TextShape ts = new TextShape(getPanel(), Ball.getVar(chain.getNodeSim()), Ball.getFa());
				LinkText first = (LinkText) ts.getTextStack().peek();
				
				// Position label with Chain
				forwardState.getShapeStack().push(ts);
				ts.setLeftBound((int)chain.getLeftBound()-70+chain.getShape().getLeftBound());
				ts.setTopBound((int)chain.getY()+70+chain.getShape().getTopBound());
				// Equals
				LinkText equalsText = new LinkTextEquals(ts, Ball.getFa());
				ts.getTextStack().push(equalsText);
				forwardState.getNodStack().push(equalsText);
				first.setNextNod(equalsText);
				// RHS
				LinkText rhs = new LinkText(string, ts, Ball.getFa());
				ts.getTextStack().push(rhs);
				forwardState.getNodStack().push(rhs);
				equalsText.setNextNod(rhs);

				forwardState.setFocussedObject(null);
				
				// failed is set true above, so after the label is built the chain's node is
				// cleared and its cycle reset to 0.
				if (failed)
				{
					chain.setNodeSim(null);
					chain.setCycle(0);
				}
				
				panel.setRequested(0);
				forwardState.goLive(this);
			}
		}
		
		else
			super.receive(kind);
	}
	
}
