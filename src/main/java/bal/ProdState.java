/*
 * Controls and state transitions for diagram product states, built on FreeState. stateGoLive turns
 * Ball's text, zoom, cycle and switch controls on or off according to the focused shape child.
 * receive maps code 9 to zoom, 8 to switch, 7 to cycle and 12 to text input, and passes any other
 * code to the superclass. Each action works on the successor of the focused object and puts the
 * focus in forwardState; zoom, switch, cycle and receive's code 12 then call
 * forwardState.goLive(this).
 */
package bal;

import org.nfunk.jep.Node;

public class ProdState extends FreeState{
	
	public ProdState() {
		super();
	}
	
	/**
	 * A state built straight on a diagram has back and restart disabled and starts with no focused
	 * object.
	 */
	public ProdState(Diagram enclosingDiagram) {
		super(enclosingDiagram);
		setBackEnabled(false);
		setReStartEnabled(false);
		setFocussedObject(null);
	}

	/**
	 * Copies from a predecessor state; newInstance and receive use this to build forward states.
	 */
	public ProdState(FreeState pre) {
		super(pre);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "ProdState " + serialNumber;
	}

	/**
	 * Enables or disables the controls according to the focussed object.
	 */
	public void stateGoLive() {
		// With no focus, only text entry is switched off; the chain controls below are still
		// disabled for every branch.
		if (getFocussedObject() == null){
			Ball.setTextEnabled(false);
		} else if (((ShapeChild)getFocussedObject()).getShape() instanceof ProdShape) {
			Ball.setTextEnabled(true);
			ShapeChild shape = (ShapeChild)getFocussedObject();
			ProdShape KXShape = (ProdShape) shape.getShape();
			if (shape instanceof Link) {
				Ball.setTextEnabled(false);
				((Link)getFocussedObject()).getBallo();
				Ball.setCycleEnabled(false);
				Ball.setTextEnabled(false);
				Ball.setZoomEnabled(true);
			} else if (shape instanceof LinkText) {
				Ball.setTextEnabled(true);
				Ball.setZoomEnabled(false);
			} else if (shape instanceof Balloon) {
				Ball.setTextEnabled(true);
				Balloon balloon = null;
				if (shape instanceof ProdBalloon) {
					balloon = (ProdBalloon) shape;
				} else if (shape instanceof ZoomBalloon) {
					balloon = ((ZoomBalloon)shape).getBallo();
				}
				Node n = balloon.getNodeSim();
				if (n != null) {
					System.out.println("chain? " + Ball.isChain(n, balloon.getShape().getOutVari()));
				System.out.println("n = " + Ball.getJ().toString(n));
				}
				Ball.setZoomEnabled(true);
				if (!(balloon.getShape()).isZoomedIn()) {
					Ball.setCycleEnabled(false);
				} else {
					// Cycling needs the shape zoomed in and more than one part string: two parts
					// enable it, one disables it.
					if (!(((ProdBalloon)balloon).getPartStrings().size() > 1)) {
						Ball.setCycleEnabled(false);
					} else {
						Ball.setCycleEnabled(true);
					}
				}
			}
			// Switching is offered exactly when the focused ProdShape is zoomed in.
			Ball.setSwotchEnabled(KXShape.isZoomedIn());
		} else {
			Ball.setCycleEnabled(false);
			Ball.setTextEnabled(false);
			Ball.setZoomEnabled(false);
			Ball.setTextEnabled(true);
		}
		Ball.setCycleChainEnabled(false);
		Ball.setSwotchChainEnabled(false);
		super.stateGoLive();
	}

	public FreeState newInstance() {
		FreeState newOne = new ProdState(this);
		return newOne;
	}
	
	/**
	 * Always false for this state.
	 */
	public boolean willAccept() {
		return false;
	}
	
	public void updateForZoomOut(ProdShape shape) {
	}
	
	/**
	 * Needs forwardState already set, as receive does for code 9, because the successor balloon is
	 * focused there and its shape zoomed before going live.
	 */
	public void zoomPlease(ProdBalloon balloon) {
		ProdBalloon portion = (ProdBalloon)balloon.getSuccessor();
		forwardState.setFocussedObject(portion);
		ProdShape shape = (ProdShape) balloon.getShape();
		ProdShape portionShape = (ProdShape) portion.getShape();
		portionShape.zoom();
		forwardState.goLive(this);
	}
	
	/**
	 * Same steps as the ProdBalloon overload, but the successor is taken from the balloon the
	 * ZoomBalloon wraps.
	 */
	public void zoomPlease(ZoomBalloon balloon) {
		ProdBalloon portion = (ProdBalloon)balloon.getBallo().getSuccessor();
		forwardState.setFocussedObject(portion);
		ProdShape shape = (ProdShape) balloon.getShape();
		ProdShape portionShape = (ProdShape) portion.getShape();
		portionShape.zoom();
		forwardState.goLive(this);
	}
		
	/**
	 * A fresh forward state gets the successor child, its shape switches lines, and the requested
	 * value is reset to 0 before going live.
	 */
	public void switchPlease(ShapeChild child) {
		forwardState = newInstance();
		forwardState.setFocussedObject(child.getSuccessor());
		ProdShape KXShape = (ProdShape) child.getShape().getSuccessor();
		KXShape.switchLines();
		panel.setRequested(0);
		forwardState.goLive(this);
	}
	
	/**
	 * Advances the successor's cycle, then eats parts at the new cycle index and clears sub text
	 * blocks.
	 */
	public void cyclePlease(ProdBalloon balloon) {
		forwardState = newInstance();
		ProdBalloon portion = (ProdBalloon)balloon.getSuccessor();
		forwardState.setFocussedObject(portion);
		portion.cycle();
		portion.eatParts(portion.getCycle());
		portion.setSubTextBlocks(false);
		for (int a = 0; a < portion.getPartStrings().size(); a++) {
			System.out.println(portion.getPartStrings().get(a).toString());
		}
		panel.setRequested(0);
		forwardState.goLive(this);
	}
	
	/**
	 * Sets focus on the given state, not the field, and never calls goLive, so the caller must.
	 */
	public void cyclePlease(Balloon balloon, State forwardState) {
		ProdBalloon portion = (ProdBalloon)(balloon.getParentBalloon());
		forwardState.setFocussedObject(portion);
		portion.cycle();
		portion.eatParts(portion.getCycle());
		portion.setSubTextBlocks(false);
	}
	
	/**
	 * When the eaten text is a product, the cycle starts at half the part count by integer
	 * division: five parts give cycle 2.
	 */
	public void inputText(String text, ProdBalloon balloon) {
		ProdBalloon portion = (ProdBalloon)balloon.getSuccessor();
		portion.setTextBlock(false);
		portion.eat(true, text, Ball.getVar());
		if (Ball.isProduct(portion.getNodeSim())) {
			portion.processProduct();
			portion.setCycle((int)(portion.getPartStrings().size()/2));
			portion.eatParts((int)(portion.getPartStrings().size()/2));
			portion.setSubTextBlocks(false);
		}
		forwardState.setFocussedObject(portion);
	}
	
	public void receive(int i) {
		switch(i){
		// forwardState is replaced even when the focus is neither balloon type, in which case
		// nothing else happens.
		case 9: {
			forwardState = new ProdState(this);
			if (getFocussedObject() instanceof ProdBalloon) {
				zoomPlease((ProdBalloon)getFocussedObject());
			} else if (getFocussedObject() instanceof ZoomBalloon){
				zoomPlease((ZoomBalloon)getFocussedObject());
			}
		} break;
		case 8: {
			switchPlease((ShapeChild)getFocussedObject());
		} break;
		case 7: {
			// Cycling acts on the parent of the focused balloon, not the balloon itself.
			cyclePlease((ProdBalloon)(((Balloon)getFocussedObject()).getParentBalloon()));
		} break;
		case 12: {
			// Only LinkText or Balloon focus is handled; any other focus leaves code 12 with no
			// effect.
			if (getFocussedObject() instanceof LinkText | getFocussedObject() instanceof Balloon){
				forwardState = new ProdState(this);
				if (getFocussedObject() instanceof LinkText) {
					inputText(Ball.getFieldText(), (LinkText)((LinkText)getFocussedObject()).getSuccessor(),
							Ball.getFf());
				} else if (getFocussedObject() instanceof ProdBalloon){
					inputText(Ball.getFieldText(), (ProdBalloon)(getFocussedObject()));
				} else if (getFocussedObject() instanceof ZoomBalloon) {
					inputText(Ball.getFieldText(), (((Balloon)getFocussedObject()).getSuccessor()));
					forwardState.setFocussedObject(((Balloon)getFocussedObject()).getSuccessor());
				}
				panel.setRequested(0);
 				forwardState.goLive(this);
			}	
		} break;
		default: {
			super.receive(i);
		}
		}
	}

}
