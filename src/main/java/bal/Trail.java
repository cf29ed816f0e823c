/*
 * Holds the serializable state of one trail in a chain of trails. This covers links to the
 * previous and next trail, up to twelve balloons, variable names, counters and flags, and the
 * Diagram it uses. Many methods are plain accessors. Several hooks, such as reSetShape, divert,
 * drawTrail and clickDashed, have empty bodies or return null. A trail numbers itself one above
 * the previous trail.
 */
package bal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.Serializable;
import java.util.Vector;

class Trail implements Serializable{

	Diagram panel;
	Trail previousTrail;
	Trail nextTrail;
	/**
	 * Twelve fixed slots; getBalloo indexes the array directly, so an index outside 0 to 11 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	Balloon[] balloo = new Balloon[12];
	Balloon sum;
	Balloon tempText;
	Balloon original;
	SuperShape openShape;
	String product;
	String outVari = null;
	String inVari = null;
	String subVari = null;
	int trailType;
	int boxx = 0;
	int trailNumber; 
	int forwardZ = 3;
	Balloon stepOff;
	int numberOfBrackets;
	int cycles;
	int cycles1;
	int zoomHome;
	int whichWay;
	int relativeZoomHome;
	int clicks;
	int prodRuleTried = 0;
	boolean notSatisfied = false;
	boolean block = false;
	boolean outside;
	boolean mapArrow;
	boolean equalsAgain;
	boolean equalsTop;
	boolean readyToDiff = false;
	boolean byProduct = false;
	boolean goodNowTheLower = false;
	boolean drawTempText;
	boolean yesPressed;
	boolean sixEqualsTwo;
	boolean drawStrngs = true;
	boolean zoomIn = false;
	float[] strngX = new float[8];
	/**
	 * Being transient, the graphics context is not serialized and is null after the trail is read
	 * back.
	 */
	transient Graphics2D g2;
	protected static final long serialVersionUID = 42L;    
	


	Trail(){
	}

	Trail(Diagram diagram, int type, Balloon balloon){
	}


	Trail(Diagram diagram, int type, Balloon balloon, Trail previous){

		// With no previous trail the number stays 0; e.g. a previous number of 2 gives 3.
		if (previous!=null)
			trailNumber = previous.getShapeNumber()+1;

	}

    public int getShapeNumber(){
    return trailNumber;	
    }


    public void reSetShape(){
    }
    
	public void setPanel(Diagram diagram){
		panel = diagram;
	}
	
	public SuperShape getOpenShape(){
		return openShape;
	}

	public Diagram getPanel(){
		return panel;
	}

	/**
	 * Delegates to panel, so setPanel must be called first or this throws NullPointerException.
	 */
	public State getCurrent(){
		return panel.getCurrent();
	}
	
	public Vector getShapeVector(){
		return panel.getShapeVector();
	}
	
	/**
	 * False when there is no next trail; otherwise true only if the next trail is not blocked.
	 */
	public boolean getNextLive(){
		if (getNextTrail()!=null) {
			return (!((getNextTrail()).getBlock()));
		}
		else
			return false;
	
	}
	
	public Trail getNextTrail(){
		return nextTrail;
	}
	
	public int getBoxx(){
		return boxx;
	}

	public void setBoxx(int value){
		boxx = value;
	}

	public void setBlock(boolean value){
	   	block = value;
	}

	public State getRUSat(){
		return null;
	}

	public boolean getBlock(){
		return block;
	}

	public State getOpener(){
		return null;
	}

	public State getOpener(int n){
		return null;
	}

	public int getTrailType(){
		return trailType;
	}

	public String getOutVari(){
		return outVari;
	}

	public String getSubVari(){
		return subVari;
	}

	public String getInVari(){
		return null;
	}

	public boolean getOutside(){
		return outside;
	}

	public void clickDashed(Balloon first, Balloon second){
	}

	public void setChainTrail(){
	}

	public void setNextTrail(Trail trail){
		nextTrail = trail;
	}
	
	public Balloon getStepOff(){
		return stepOff;
	}
	
	public Balloon getOriginal(){
		if (original!=null){
			return original;
		}
		return null;
	}
	
	public Balloon getBalloo(int i){
		return balloo[i];
	}

	public void setZoomIn(boolean value){
	   	zoomIn = value;
	}

	public void feedBalloo1(Balloon balloon){
	}
	
	public boolean getZoomIn(){
		return zoomIn;
	}

	public int getWhichWay(){
		return whichWay;
	}
	
	public int getNumberOfBrackets(){
		return numberOfBrackets;
	}
	
	public void divert(){
	}

	void resetFurtherShapes(){
	}

	public void drawTrail(Graphics2D g2, Color colour){
	}
	

}
