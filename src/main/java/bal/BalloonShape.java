package bal;

/** BalloonShape is a shape whose main line ends with balloon type objects.
*/

public abstract class BalloonShape extends SuperShape{

	public BalloonShape(){
	}
	
	public BalloonShape(SuperShape shape){
		super(shape);
	}

	
	/**
	 * If the shape is the forward state's open shape, it is linked as equal whatever the sign.
	 * Otherwise sign 1 adds, sign 0 subtracts, and any other sign links nothing.
	 */
	public void setDiffLinks(NodeWrap wrap, SuperShape shape){
		if (shape == panel.getCurrent().getForwardState().getOpenShape())
		  setEqualToShape((BalloonShape)shape);		
		else
			if (wrap.getSign() == 1)
				addFromShape((BalloonShape)shape);
			else
				if (wrap.getSign() == 0)
					subtractFromShape((BalloonShape)shape);
	}

	
	/**
	* Links two shapes with LinkTexts saying that one is subtracted from the other.
	*
	* @param  shape  the shape to subtract from this one.
	*
	*/
	
        public void subtractFromShape(BalloonShape shape){

	   // Puts one text before the top and one before the left bottom, then threads the nodes: top,
	   // text, other shape's top; and left bottom, text, other shape's right bottom.
	   setPreShape(shape);
	   LinkText topText = new LinkTextSub(getTop().getBackText());
	   LinkText bottomText = new LinkTextSub(getLeftBottom().getBackText());
	   getTop().getBackText().addText(topText);
	   getLeftBottom().getBackText().addText(bottomText);
	   getTop().setPreNod(topText);
	   topText.setPreNod(shape.getTop());
	   getLeftBottom().setPreNod(bottomText);
	   bottomText.setPreNod(shape.getRightBottom());
	   
	}
	
	/**
	* Links two shapes with LinkTexts saying that one is added to the other.
	*
	* @param  shape  the shape to add to this one.
	*
	*/
	
        public void addFromShape(BalloonShape shape){

	   // Same threading as subtractFromShape, with add texts.
	   setPreShape(shape);
	   LinkText topText = new LinkTextAdd(getTop().getBackText());
	   LinkText bottomText = new LinkTextAdd(getLeftBottom().getBackText());
	   getTop().getBackText().addText(topText);
	   getLeftBottom().getBackText().addText(bottomText);
	   getTop().setPreNod(topText);
	   topText.setPreNod(shape.getTop());
	   getLeftBottom().setPreNod(bottomText);
	   bottomText.setPreNod(shape.getRightBottom());
	   
	}
        
	public void setEqualToShape(BalloonShape shape){

	   // Same threading as subtractFromShape, with equals texts.
	   setPreShape(shape);
	   LinkText topText = new LinkTextEquals(getTop().getBackText());
	   LinkText bottomText = new LinkTextEquals(getLeftBottom().getBackText());
	   getTop().getBackText().addText(topText);
	   getLeftBottom().getBackText().addText(bottomText);
	   getTop().setPreNod(topText);
	   topText.setPreNod(shape.getTop());
	   getLeftBottom().setPreNod(bottomText);
	   bottomText.setPreNod(shape.getRightBottom());
	   
	}
	
	/**
	* Returns how far the left hand side of the shape reaches beyond its usual position.
	*
	* @return the distance that the left hand side is beyond where it would usually be.
	*/

	public float getLeftExtn(){
		// The overhang left of zero, plus 30 when neither row has a pre-node, or 70 when both
		// pre-nodes are balloons. Mixed cases add nothing. Example: far left bounds -10 and -4
		// with no pre-nodes give 10+30 = 40.
		float extn = 0 - Math.min(getLeftBottom().getFarLeftBound(),getTop().getFarLeftBound());
		if (((getTop().getPreNod()==null) & (getLeftBottom().getPreNod()==null)))
			extn += 30;
		else
			if ((getTop().getPreNod() instanceof Balloon) & ((getLeftBottom().getPreNod() instanceof Balloon)))			
				extn += 70;
		return extn;
	}
	
		
}
