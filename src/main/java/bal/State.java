/*
 * Holds one step in a chain of states shown on a Diagram panel: the shapes and nods of that step,
 * which controls are enabled, and links to the state it came from and the state forward of it.
 * goLive and goLiveLite make a state current on its panel, number it one past the state it came
 * from, record the source and forward links, and rebuild the panel's state stack by following
 * source links back to the first state. goBack and goForward move along those links. Many methods
 * are empty hooks for subclasses; makeDiffShape and zoomPlease build and open shapes for a parsed
 * expression node, and splitSums breaks sums into signed terms.
 */
package bal;

import bal.diff.Welcome;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import org.lsmp.djep.djep.DJep;
import org.nfunk.jep.Node;


public class State implements Serializable {

    protected Diagram panel;
    // the panel we are associated with

    protected State source;
    // the state we were created from


    protected State forwardState;
    // the state we go to on clicking 'forward'

    protected State trailState;


    /**
     * A state to return to; only stored and read through setReturnState and getReturnState here.
     */
    protected State returnState;


    private SuperShape ourShape;
    // the shape to which we are attached


    protected String id;


    /**
     * Text kept with the state; only set and read through its accessors.
     */
    protected String boxString;


    /**
     * Passed as the var when a plain shape's top balloon eats its text in makeDiffShape; it starts
     * as a single space.
     */
    protected String outVari = " ";


    /**
     * Transient, so it is not written out and is null after a state is read back.
     */
    protected transient Vector nodeWrapVector;


    /**
     * Only the two-argument constructor sets it; every other constructor leaves it 0.
     */
    protected int stateNumber;

    /**
     * Set in goLive and goLiveLite from the incoming state unless the panel's input type is 1, in
     * which case it keeps its value.
     */
    protected int serialNumber;
    // one more than the serial number of the state we came from

    private int[] focus;


    protected Hashtable stateMap;


    protected Balloon goLiveBalloon;
    /**
     * Takes the text passed to receiveInput and receiveFromFile; the no-argument constructor makes
     * it a ChainBalloon.
     */
    protected Balloon receiveBalloon;
    protected Balloon focussedBalloon;


    /**
     * Enable flags that subclasses set and read; the no-argument setForwardEnabled() does not
     * touch them and sets the Ball controls directly.
     */
    private boolean textEnabled;
    private boolean prodShapeEnabled;
    private boolean chainShapeEnabled;
    private boolean plainShapeEnabled;
    private boolean zoomEnabled;
    private boolean cycleEnabled;
    private boolean switchEnabled;
    private boolean reStartEnabled;
    private boolean backEnabled;
    private boolean forwardEnabled;
    private boolean fastEnabled;


    private Object focussedObject;
    // normally Balloon

    private Object flaggedObject;

    /**
     * The map faces of this state in order; remove() takes a removed shape's nods out of it and
     * dumpNodStack prints it.
     */
    private Stack nodStack;


    /**
     * The two-argument constructor replaces this with the stack returned by the panel's
     * getShapeStack instead of an empty one.
     */
    private Stack shapeStack;
    // the shapes of this state; the top one gives the required var


    private Stack shapeChildStack;


    private BalloonShape openShape;
    private MapShape openUpper;
    private MapShape openLower;
    private LineShape mainLineShape;
    private LabelShape mainLabelShape;


    private float boxLeft;
    private float boxAttY;


    /**
     * True from construction until setFresh(false) is called.
     */
    private boolean fresh;


    /**
     * Message codes for receive(); the 25 codes are distinct and run from 1 to 25.
     */
    protected static final int BACKPLEASE 	= 1;
    protected static final int FORWARDPLEASE 	= 2;
    protected static final int PRODPLEASE 	= 3;
    protected static final int CHAINPLEASE 	= 4;
    protected static final int REPLEASE 	= 5;
    protected static final int FASTPLEASE 	= 6;
    protected static final int CYCLEPLEASE 	= 7;
    protected static final int SWITCHPLEASE 	= 8;
    protected static final int ZOOMPLEASE 	= 9;
    protected static final int YESPLEASE 	= 10;
    protected static final int NOTHANKS 	= 11;
    protected static final int INPUT 		= 12;
    protected static final int CLICKDASHEDPLEASE = 13;
    protected static final int PLAINPLEASE  = 14;
    protected static final int INPUTPLEASE  = 15;
    protected static final int BIGTEXT  	= 16;

    protected static final int RESET  	    = 17;
    protected static final int DELETE  	    = 18;
    protected static final int BREAKPLEASE  = 19;
    protected static final int MAPLINK  	= 20;
    protected static final int INSERT  	    = 21;
    protected static final int FLIP  	    = 22;
    protected static final int TAB  	    = 23;
    protected static final int BACKTAB		= 24;
    protected static final int INVERTPLEASE = 25;

    protected static final long serialVersionUID = 42L;





    /**
     * Every other constructor starts by calling this one, so each state gets its own empty stacks
     * and its own two default balloons.
     */
    public State() {
      fresh = true;

      nodStack = new Stack();
      shapeStack = new Stack();
      shapeChildStack = new Stack();

      // two default balloons

      goLiveBalloon  = new Balloon();
      receiveBalloon = new ChainBalloon();

    } // end of Constructor



    public State( Diagram panel ) {
      this();
      this.panel = panel;
    } // end of Constructor



    /**
     * The panel is read from the shape, so shape must not be null.
     */
    public State( SuperShape shape ) {
      this();
      ourShape = shape;
      panel = ourShape.getPanel();
    } // end of Constructor


    /**
     * Unlike the other constructors, this one takes the panel's shape stack rather than keeping
     * the empty one made by this().
     */
    public State( SuperShape shape, int stateNumber ) {
      this();
      ourShape = shape;
      panel = ourShape.getPanel();
      shapeStack = panel.getShapeStack();
      this.stateNumber = stateNumber;
    } // end of Constructor



    /**
     * goLive and goLiveLite print this for the current state and its source.
     */
    public String toString() {
      return( "State" );
    }

    /**
     * Returns the same value as getSerialNumber.
     */
    public int getSerial() {
      return serialNumber;
    }


    public Balloon getGoLiveBalloon() {
      return goLiveBalloon;
    }




    /**
     * The base state always reports that it is not zoomed in.
     */
    public boolean isZoomedIn() {
      return( false );
    }




     /**
      * The shape's chain is broken first, then the shape leaves shapeStack and every nod on the
      * shape's own stack is taken off this state's nodStack; removeAll drops each occurrence, not
      * just the first.
      */
     public void remove( SuperShape shape ) { // shape being removed!!!!


       // remove nods from nodStack also please

       shape.breakChain();

       getShapeStack().remove( shape );
       getNodStack().removeAll( shape.getNodStack() );

     } // end remove()



     // Override!!!
     public void wizardDelete() {
     }



    public void setBoxString( String boxString ) {
      this.boxString = boxString;
    }


    public String getBoxString() {
      return boxString;
    }



     public BalloonShape getOpenShape() {
       return openShape;
     }




     public void setOpenShape( BalloonShape shape ) {
       openShape = shape;
     }



     public void setOpenUpper( MapShape shape ) {
       openUpper = shape;
     }

     public MapShape getOpenUpper() {
       return openUpper;
     }




     public void setOpenLower( MapShape shape ) {
       openLower = shape;
     }

     public MapShape getOpenLower() {
       return openLower;
     }



     public State getReturnState() {
       return returnState;
     }



     public void setReturnState( State state ) {
       returnState = state;
     }



     // override!!!!!!
     public State getResumeState( FreeState state ) {

       // The base class gives null, so callers have to handle having no resume state.
       return null;

     } // end getResumeState



     public LineShape getMainLineShape() {
       return mainLineShape;
     }



     public void setMainLineShape( LineShape lineShape ) {
       mainLineShape = lineShape;
     }



     public LabelShape getMainLabelShape() {
       return mainLabelShape;
     }




     public void setMainLabelShape( LabelShape labelShape ) {
       mainLabelShape = labelShape;
     }



    public SuperShape getOurShape() {
      return ourShape;
    }




    public void setOurShape( SuperShape shape ) {
      ourShape = shape;
    }




    public void setFresh( boolean fresh ) {
      this.fresh = fresh;
    }




    public boolean isFresh() {

      return fresh;

    }




    /**
     * Returns the field itself, so changes a caller makes are seen by this state.
     */
    public Stack getNodStack() {
      return nodStack;
    }



    public Stack getShapeChildStack(){
      return shapeChildStack;
    }




    /**
     * Prints each entry of nodStack with its position: a Balloon by itself, a LinkText with its
     * holder and that holder's index in shapeStack, and any other face with its shape's index.
     * After that, a Nod shows the positions of its previous and next nods, and any other face
     * shows its next-in and next-out links. indexOf prints -1 for an entry that is not on the
     * stack.
     */
    public void dumpNodStack() {

       for( int i=0; i<getNodStack().size(); i++ ){
	 MapFace n = (MapFace) getNodStack().get( i );
         if( n instanceof Balloon ) {
           System.out.println( "nod " + (i) + " = " + n.toString() );
         }
	 else if( n instanceof LinkText ) {

           // The parent is cast to LinkTextHolder, and it is printed only when it is a SuperShape
           // or a TextLink.
           LinkTextHolder holder = (LinkTextHolder) ((LinkText)n).getParent();

	   if( holder instanceof SuperShape ){
             SuperShape shape = (SuperShape) holder;
             System.out.println( "nod " + i + " = " + n.toString()
                               + ", parent = " + shape.toString()
                               + ", shapeStack Index " + getShapeStack().indexOf( shape ) );
           }
           else if( holder instanceof TextLink ){
             TextLink link = (TextLink) holder;
             // For a TextLink the index printed is that of the shape of the link's balloon.
             System.out.println( "nod " + i + " = " + n.toString()
                               + ", parent = " + link.toString()
                               + ", shapeStack Index " + getShapeStack().indexOf( link.getBallo().getShape() ) );
           }


         } // linktext
         else {
           System.out.println( "mapFace "+ (i) +" = " + n.toString() + ", n.getShape = "+ n.getShape().toString()
                             + ", shapeStack Index " + getShapeStack().indexOf( n.getShape() ) );
         }

	 // This check runs for every entry, including the balloons and link texts handled above.
	 if( n instanceof Nod ) {
           if( ((Nod)n).getPreNod() != null ) {
             System.out.println( "nod " + (i) + " .getPreNod() = nod " + getNodStack().indexOf( ((Nod)n).getPreNod() ) + " " + ((Nod)n).getPreNod().toString() );
           }

           if( ((Nod)n).getNextNod() != null ) {
             System.out.println( "nod " + (i) + " .getNextNod() = nod " + getNodStack().indexOf( ((Nod)n).getNextNod() ) + " " + ((Nod)n).getNextNod().toString() );
           }
         }
         else {
           if( n.getNextIn() != null ) {
             System.out.println( "map " + (i) + " .getNextIn() = map " + getNodStack().indexOf( n.getNextIn() ) + " " + n.getNextIn().toString() );
           }
           if( n.getNextOut() != null ) {
             System.out.println( "map " + (i) + " .getNextOut() = map " + getNodStack().indexOf( n.getNextOut() ) + " " + n.getNextOut().toString() );
           }
         }

       } // for each nod

     } // end dumpNodStack



    /**
     * Prints each shape with its previous shape, then the nods on that shape's own stack, numbered
     * from 0 within each shape.
     */
    public void dumpShapeStack(){

       for( int i=0; i<getShapeStack().size(); i++ ){
	 SuperShape s = (SuperShape) getShapeStack().get( i );

	 System.out.println( this.toString() + " shape " + (i) + " = " + s.toString() );
	 if( s.getPreShape() != null ) {
	   System.out.println( "preShape = " + s.getPreShape().toString() );
	 }

	 for( int j=0; j<s.getNodStack().size(); j++ ){
	   MapFace n = (MapFace) s.getNodStack().get( j );
           System.out.println( "nod " + (j) + " = " + n.toString() );
         }

       }

    } // end dumpshapeStack



     /**
      * Each shape is unblocked before setShape is called on it.
      */
     public void setAndShowAllShapes() {

       for( int i=0; i<shapeStack.size(); i++ ){

         ((SuperShape)shapeStack.get( i )).setShapeBlock( false );
         ((SuperShape)shapeStack.get( i )).setShape();
       }

     } // setAndShowAllShapes



    public Diagram getPanel() {
      return panel;
    }




    public State getForwardState() {
      return forwardState;
    }




    public int[] getFocus(){
      return focus;
    }



    public float getBoxLeft() {
      return boxLeft;
    }

    public void setBoxLeft( float left ) {
      boxLeft = left;
    }




    public float getBoxAttY(){
      return boxAttY;
    }

    public void setBoxAttY( float y ) {
      boxAttY = y;
    }





    public boolean isTextEnabled() {
      return textEnabled;
    }




    public void setTextEnabled( boolean textEnabled ) {
      this.textEnabled = textEnabled;
    }



    public boolean isProdShapeEnabled() {
      return prodShapeEnabled;
    }




    public void setProdShapeEnabled( boolean prodEnabled ) {
      this.prodShapeEnabled = prodEnabled;
    }



    public boolean isPlainShapeEnabled() {
      return plainShapeEnabled;
    }




    public void setPlainShapeEnabled( boolean plainEnabled ) {
      this.plainShapeEnabled = plainEnabled;
    }



    public boolean isChainShapeEnabled() {
      return chainShapeEnabled;
    }




    public void setChainShapeEnabled( boolean chainEnabled ) {
      this.chainShapeEnabled = chainEnabled;
    }



    public boolean isZoomEnabled(){
      return zoomEnabled;
    }




    public void setZoomEnabled( boolean zoomEnabled ) {
      this.zoomEnabled = zoomEnabled;
    }





    public boolean isCycleEnabled() {
      return cycleEnabled;
    }




    public void setCycleEnabled( boolean cycleEnabled ) {
      this.cycleEnabled = cycleEnabled;
    }



    public boolean isFastEnabled() {
      return fastEnabled;
    }




    public void setFastEnabled( boolean fastEnabled ) {
      this.fastEnabled = fastEnabled;
    }



    public boolean isForwardEnabled() {
      return forwardEnabled;
    }



    public void setForwardEnabled( boolean forwardEnabled ) {
      this.forwardEnabled = forwardEnabled;
    }



    public boolean isBackEnabled() {
      return backEnabled;
    }



    public void setBackEnabled( boolean backEnabled ) {
      this.backEnabled = backEnabled;
    }



    public boolean isReStartEnabled() {
      return reStartEnabled;
    }



    public void setReStartEnabled( boolean reStartEnabled ) {
      this.reStartEnabled = reStartEnabled;
    }



    public boolean isSwitchEnabled() {
      return switchEnabled;
    }



    public void setSwitchEnabled( boolean switchEnabled ) {
      this.switchEnabled = switchEnabled;
    }



     public Stack getShapeStack(){
       return shapeStack;
     }



     public Object getFocussedObject() {
       return focussedObject;
     }




     public Balloon getFocussedBalloon() {
       return focussedBalloon;
     }




     public void setFocussedBalloon( Balloon focussedBalloon ) {
       this.focussedBalloon = focussedBalloon;
     }





     public Object getFlaggedObject(){
       return flaggedObject;
     }




     public void setFlaggedObject( Object flaggedObject ) {
       this.flaggedObject = flaggedObject;
     }






     public void setFocussedObject( Object focussedObject ) {

       this.focussedObject = focussedObject;

       if( focussedObject instanceof Balloon ) {


       } // setting focussedObject


     } // end setFocussedObject



     public void receive( int messageCode ) {
     }

     public void switchRelativeZoomHome() {}



     /**
      * Reads the out var of the shape on top of shapeStack; peek throws EmptyStackException when
      * the stack is empty.
      */
     public String getRequiredVar() {
       return ((SuperShape)shapeStack.peek()).getOutVari();
     }



     /**
      * The base state always refuses.
      */
     public boolean willAccept() {
       return false;
     }




     public String acceptableSub() {
       return null;
     }




     /**
      * Returns the same shape as getOurShape.
      */
     public SuperShape getShape() {
       return ourShape;
     }



     public void cycleClickDashed() {
     } // cycleClickDashed





     public Balloon getReceiveBalloon(){
       return receiveBalloon;
     }




     public void receiveGoLive(){
     } // receiveGoLive





    public int getSerialNumber() {
      return serialNumber;
    } // end getSerialNumber





    public int getStateNumber() {
      return stateNumber;
    } // end getStateNumber



    public void setForward( State nextState ) {
      forwardState = nextState;
    } // end setForward




    /**
     * Returns the same state as getForwardState.
     */
    public State getForwardPlease() {
      return forwardState;
    } // end getForwardPlease




    public State getSource() {
      return source;
    } // end getSource






    /**
     * The forward button and the fast control both follow whether forwardState is set; the
     * per-state forwardEnabled and fastEnabled fields stay unchanged.
     */
    public void setForwardEnabled(){

      if( forwardState == null ) {
            Ball.setForwardButtEnabled(    false );
            Ball.setFastEnabled( false );

      }
      else {
            Ball.setForwardButtEnabled(    true );
            Ball.setFastEnabled( true );
      }

    } // end setForwardEnabled



    // override!!!!!!!
    public void wizardCreateTextShape() {
    } // end createTextShape()



    // override!!!!!!!
    public void wizardInputTextShape() {
    } // end InputTextShape()



    /**
     * Gives the text field contents and the current var from Ball to receiveBalloon, the same call
     * receiveFromFile makes with its own text and var.
     */
    public void receiveInput() {

      receiveBalloon.eat( true, Ball.getFieldText(), Ball.getVar() );

    } // end receiveInput()



    public void receiveFromFile( String text, String var ) {

      receiveBalloon.eat( true, text, var );

    } // end receiveFromFile



    // override!!!!!!!  called from goLive()
    public void stateGoLive() {
    } // end stateGoLive()



     public void moveClick() {
     } // end moveClick



     /**
      * Takes the same steps as goLive, but it does not set the welcome flag, does not run
      * stateGoLive, does not set the box width, and prints the source only when one is set.
      */
     public void goLiveLite( State fromState ) {
       // go live without calling stateGoLive()


       panel.setCurrent( this );


       // The serial becomes one more than the incoming state's: coming from serial 4 gives 5. With
       // input type 1, or with no incoming state, the serial is left as it was.
       if( fromState != null &
           panel.getInputType() != 1 ) {
         serialNumber = fromState.getSerialNumber()+1;
       }


       // Links are recorded only when the input type is neither 1 nor 2 and this state is not
       // already on the panel's state stack; in that case the state also becomes the panel's
       // furthest.
       if( panel.getInputType() != 1 &
           panel.getInputType() != 2 &
           !panel.getStateStack().contains( this )) {

         if( fromState != null ) {
           source = fromState;
           source.setForward( this );
         }

	 panel.setFurthest( this );

       } // set forward



       // The stack is rebuilt from scratch with this state at the bottom and its sources pushed
       // over it. For a chain A then B then C, with C going live, the stack holds C, B, A with A
       // on top.
       panel.getStateStack().clear();
       panel.getStateStack().push( this );


       State freshState = this;
       // Source links must not loop back on themselves, or this walk never reaches a state with no
       // source.
       while( freshState.getSource() != null ) {
	 panel.getStateStack().push( freshState.getSource() );
	 freshState = freshState.getSource();
       }



       // Runs after the forward link may have changed, so the forward and fast controls match the
       // current links.
       setForwardEnabled();


       System.out.println( "current = " + panel.getCurrent().toString() );
       if( source != null ){
	 System.out.println( "source = " + source.toString() );
       }

       Ball.getBackPanel().setPanels();
       if( Ball.isYesEnabled() ) {
         Ball.getBackPanel().setYesAndNo();
       }

       Ball.getBackPanel().setSize();
       System.out.println( "------------------" );

     } // end goLiveLite



     /**
      * First sets the panel's welcome flag from whether this is a Welcome state, then follows the
      * same serial, linking and stack steps as goLiveLite. The stateGoLive hook runs before the
      * back panel is refreshed, so overrides can change what the panel shows.
      */
     public void goLive( State fromState ) {
       // we have a new state to go live.

       if( this instanceof Welcome ) {
         panel.setWelcome( true );
       }
       else {
         panel.setWelcome( false );
       }

       panel.setCurrent( this );

       if( fromState != null &
           panel.getInputType() != 1 ) {
	 serialNumber = fromState.getSerialNumber()+1;
       }



       // Because & binds more tightly than |, coming from a Welcome state always records the
       // links; otherwise all three tests must hold, as in goLiveLite.
       if( fromState instanceof Welcome |
           panel.getInputType() != 1 &
           panel.getInputType() != 2 &
           !panel.getStateStack().contains( this )) {

         if( fromState != null ) {
           source = fromState;
           source.setForward( this );
         }

	 panel.setFurthest( this );

       } // set forward



       panel.getStateStack().clear();
       panel.getStateStack().push( this );


       State freshState = this;
       while( freshState.getSource() != null ) {
	 panel.getStateStack().push( freshState.getSource() );
	 freshState = freshState.getSource();
       }



       setForwardEnabled();


       System.out.println( "current = " + panel.getCurrent().toString() );
       // Prints "source = null" when no source is set.
       System.out.println( "source = " + source );

       stateGoLive();	// overriden stuff here


       // Runs after stateGoLive, so a welcome state ends with a box width of 600 whatever the hook
       // set.
       if( panel.isWelcome() ) {
         panel.setBoxx( 600.0f );
       }

       Ball.getBackPanel().setPanels();
       if( Ball.isYesEnabled() ) {
         Ball.getBackPanel().setYesAndNo();
       }

       Ball.getBackPanel().setSize();


       System.out.println( "------------------" );

     } // end goLive



     public void stageGoLive() {
     }



     /**
      * Passing null leaves the source's serial unchanged and gives it no new source link; this
      * state's source must be set, or the call throws.
      */
     public void goBack() {
       source.goLive(null);
     }



     /**
      * Passes this as the incoming state, so the forward state's serial becomes this serial plus
      * one unless the input type is 1.
      */
     public void goForward() {

       forwardState.goLive( this );

     } // end goForward



     // recursively splits the add and sub nodes at index 'i' into their parts
     public static void splitSums( Vector v, int i ){
         // 'i' = index to the part of the NodeWrap

       NodeWrap wrap = (NodeWrap)v.get( i );
       // Sums are recognised by comparing the node's string form with those of Ball's add and sub
       // nodes; any other node returns with the vector unchanged.
       Node nod = wrap.getNode();
       if( nod.toString().equals( Ball.addNode.toString() ) |
           nod.toString().equals( Ball.subNode.toString() )){

         int sign = wrap.getSign();

         // 1 for an addition and 0 for a subtraction; the right operand's sign is worked out from
         // this below.
         int direction = 0;
         if( nod.toString().equals( Ball.addNode.toString() )) {
           direction = 1;
         }

         // Element i is replaced by the left operand, and the right one is inserted after it,
         // shifting later elements up by one. For example, a wrap of a+b with sign 0 at index 2
         // becomes a at 2 and b at 3, both with sign 0.
         v.setElementAt( new NodeWrap( nod.jjtGetChild( 0 ), sign ), i );
         // The right operand gets sign 1 when direction equals the wrap's sign, and 0 otherwise.
         // For a-b with sign 0, direction 0 matches, so b gets 1; for a-b with sign 1, b gets 0.
         v.insertElementAt( new NodeWrap( nod.jjtGetChild( 1 ), ( direction == sign ) ? 1 : 0 ), i+1 );

         // The right part at i+1 is split first, because splitting the left part inserts elements
         // at i+1 and would push the right part away from that index.
         splitSums( v, i+1 );
         splitSums( v, i );

       } // add or sub node
     } // splitSums



     /**
      * Chooses one of three shapes for nod. A PlainShape is made when nod is not a product and is
      * either not a chain in its var or a constant multiple whose second child is not a chain.
      * Otherwise a product gives a ProdShape, and anything left is a chain and gives a ChainShape
      * opened at its third balloon. The branches cover every case, so shape is set before its sub
      * var is chosen.
      */
     public SuperShape makeDiffShape( DJep jep, Node nod ){

       SuperShape shape = null;
       Node opNod = null;

       boolean newRatShape, newProdShape, oldChainShape;
       newRatShape = false;
       newProdShape = false;
       oldChainShape = false;


       // plain shape unless a product or a chain
       if( !Ball.isProduct( nod ) &
           ( !Ball.isChain( nod, Ball.getVar( nod )) |
               (Ball.isConstantMultiple( nod ) &&
              !Ball.isChain( nod.jjtGetChild( 1 ), Ball.getVar( nod ))))
           ) {

           shape = new PlainShape( panel );
           // The node's text is passed through Ball.removeDec before the top balloon eats it with
           // outVari as the var.
           shape.getTop().eat( true,  Ball.removeDec( Ball.getJ().toString( nod )), outVari );
           ((Balloon)shape.getTop()).setTextBlock( false );
           // The out var is read from balloon 1 only after the top balloon has eaten the text.
           shape.setOutVari( shape.getBalloon( 1 ).getVar() );
       } // plain shape

       else if( Ball.isProduct( nod )) { // single product
         shape = new ProdShape( panel );
         ProdBalloon top = (ProdBalloon) shape.getTop();
         top.setTextBlock( false );
         top.eat( true,  Ball.removeDec( Ball.getJ().toString( nod )), null );
         // processProduct runs first, then setCycle(2) and eatParts(2), in that order.
         top.processProduct();

         top.setCycle( 2 );
         top.eatParts( 2 );
       } // singleProduct

       else if( Ball.isChain( nod, Ball.getVar( nod ))) { // chain
         shape = new ChainShape( panel );
         ChainBalloon top = (ChainBalloon) shape.getTop();
         top.setTextBlock( false );
         top.eat( true,  Ball.removeDec( Ball.getJ().toString( nod )), null );
         // Balloon 3 of the new chain shape is zoomed with the same steps a user zoom takes.
         zoomPlease( (ChainBalloon) shape.getBalloon( 3 ));
       } // chain


       // The sub var is u unless the out var is already u, in which case it is t, so the two never
       // match; a null out var gives u.
       if( !"u".equals( shape.getOutVari() )) {
         shape.setSubVari( "u" );
       }
       else {
         shape.setSubVari( "t" );
       }


       return( shape );

     } // end makeDiffShape



    /**
     * Zooms only when the balloon is not already zoomed in, so calling it twice does not toggle
     * the balloon back.
     */
    public void zoomInPlease( Balloon b ){

       if( !b.isZoomedIn() ) {
         zoomPlease( b );
       }

    } //zoomInPlease


     public void zoomPlease( Balloon balloon ){

      // The text block follows the text: a balloon with null text is blocked before zoom and one
      // with text is unblocked.
      if( balloon.getText() == null ) {
        balloon.setTextBlock(true); // !!
      }
      else {

         balloon.setTextBlock(false); // !!
      }

          balloon.zoom();


          if( balloon instanceof ChainBalloon ) {
            ChainBalloon cb = (ChainBalloon)balloon;
            ChainShape shape = (ChainShape)balloon.getShape();



            // Only a chain balloon that is zoomed in after zoom() gets a dashed node chosen and
            // clicked; zooming out does nothing more.
            if( balloon.isZoomedIn() ){

              // The yolk is the balloon numbered one after this one on the same shape.
              YolkBalloon yolk = (YolkBalloon) balloon.getShape().getBalloon( balloon.getBalloonNumber() + 1) ;

              // A text-blocked yolk takes the dashed node from the chain vector; otherwise it
              // takes the yolk's own node.
              if( yolk.isTextBlocked()) {

                if( Ball.isConstantMultiple( (Node)cb.getChainVector().get( 0 ))){

                  // When the first entry is a constant multiple, index 2 is used if the vector has
                  // more than two entries, otherwise index 1; a vector with fewer than two entries
                  // throws.
                  if( cb.getChainVector().size() > 2 ) {
                    shape.setDashedNode( (Node)(cb.getChainVector().get( 2 ))); // !!
                  }
                  else {
                    System.out.println( "ChainBalloon.suppose why chainVector.size not > 2?" );
                     shape.setDashedNode( (Node)(cb.getChainVector().get( 1 ))); // !!
                  }
                } // cMult first child
                else {
                  shape.setDashedNode( (Node)(cb.getChainVector().get( 1 ))); // !!
                } // direct

              } // text blocked

              else {
                shape.setDashedNode( yolk.getNodeSim() );
              }

              // The chosen dashed node is clicked at 0 right after it is set.
              shape.clickDashed( 0 );


	    } // isZoomedIn

          } // chainBalloon


    } // zoomPlease



} // end class State
