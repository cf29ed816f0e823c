/*
 * A FreeState with cycling, zooming and the swotch setting turned off. On key 12 (an input
 * request), when a LinkText or Balloon has focus, it copies itself as the next state. It then
 * passes the field text into the successor of the focused object and makes the copy live. Any
 * other key goes to FreeState.
 */
package bal;

public class PlainState extends FreeState{
    public PlainState(Diagram d){
        super(d);
        // Only a state built from a Diagram also turns off back and restart and clears the focus;
        // the copy constructor keeps these from s.
        setBackEnabled(false);
        setReStartEnabled(false);
        setFocussedObject(null);
        Ball.setCycleEnabled(false);
        Ball.setZoomEnabled(false);
        Ball.setSwotchEnabled(false);
    }
    
   /**
    * Constructs a PlainState which is a copy of s,
    * with cycle, zoom and switch disabled.
    @param s a State to clone
    */
    public PlainState(FreeState s){
        super(s);
        Ball.setCycleEnabled(false);
        Ball.setZoomEnabled(false);
        Ball.setSwotchEnabled(false);
    }
    public String toString() {  return "PlainState"+ serialNumber; }    
    public void stateGoLive(){
        // text input is only enabled when something is focussed
        if (getFocussedObject() == null)
            Ball.setTextEnabled(false);
        else
            Ball.setTextEnabled(true);
        super.stateGoLive();
    }
    /**
     * Used for forwardState, so the next state is again a PlainState.
     */
    public FreeState newInstance(){
        return new PlainState(this);
    }
    public boolean willAccept(){
        return false;
    }
    public void receive(int key)
    {if(key==12 ) // input request
    {
        System.out.println("PlainState.receive(INPUT)");
       if (getFocussedObject() instanceof LinkText | getFocussedObject() instanceof Balloon)
       {
                // The copy is made before the text goes in, so it starts from this state's focus;
                // only a Balloon focus is then moved on to its successor.
                forwardState=newInstance();
                if (getFocussedObject() instanceof LinkText)
                    inputText(Ball.getFieldText(),(LinkText)((LinkText)getFocussedObject()).getSuccessor(), Ball.getFf()) ;
                else if (getFocussedObject() instanceof Balloon)
                {
                    inputText(Ball.getFieldText(), ((Balloon)getFocussedObject()).getSuccessor()) ;
                    forwardState.setFocussedObject(((Nod)getFocussedObject()).getSuccessor());
                }
                  // The panel's request is set back to 0 before the copy goes live.
                  panel.setRequested(0);
               forwardState.goLive(this);
          }
    }
         else   
            super.receive(key);
    }
  }
