/*
 * Shows the closing prompt for an integration problem and waits for the last entry. Action 12 on
 * the open shape's right-bottom balloon commits the field text and revalidates the shape. Success
 * leads to a fresh NowTryIntProd; failure leads to NearlyInt, focused at the first equals link
 * that fails. Actions 0, 23 and 24 go to the mouse and tab handlers, and every other action defers
 * to IntState.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.FreeState;
import bal.LinkTextEquals;
import bal.inte.IntState;
import bal.inte.NearlyInt;

public class NowTryIntProd extends IntState {


    public NowTryIntProd(FreeState free) {
        super(free);
    }

    public String toString() {
        return "NowTryIntProd " + getStateNumber();
    }
    public void stateGoLive(){
        super.stateGoLive();

        panel.setBoxText(
                "That completes the present problem. Try also inputting a composite function, like x / (x-3)^(1/2), " +
                        "to see how we extend the diagram for this kind of problem.");
        diffGoLive();
    }

    public FreeState newInstance() {
        return new NowTryIntProd(this);
    }


    public void receive(int action) {
        if (action == 0) {
            diffReceiveMouse();
        }
        else if ( action == 23 ){
	      doTabForWizard();
        }
        else if ( action == 24){
		      doBackTabForWizard();
        }

        else if ( action == 12 & getFocussedObject() == getOpenShape().getRightBottom()){
            // Only action 12 with focus on the open shape's right-bottom balloon reaches here, so
            // the cast is to that balloon. Its text is unblocked after the field text is eaten.
            Balloon focus = (Balloon) getFocussedObject();
            focus.eat( true, Ball.getFieldText(), null );
            focus.setTextBlock( false );
            //check that the shape is correct
            boolean ok = getOpenShape().revalidate();
           if (ok){
              forwardState = new NowTryIntProd( this );
               forwardState.setFocussedObject( getOpenShape().getTop().getLineLink().getSuccessor() );
           }
            else{
              forwardState = new NearlyInt( this );
                // A result of 1 from the top equals link moves on to test the bottom link; any
                // other result focuses just after the top link. In effect, focus goes to the first
                // link that does not return 1, or to the top line link if both return 1.
                int t = ((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate();
                if ( t == 1 ){
                    int b = ((LinkTextEquals)getOpenShape().getBottom().getNextNod()).revalidate();
                    if ( b == 1 ){
                        forwardState.setFocussedObject( getOpenShape().getTop().getLineLink().getSuccessor() );
                    }
                    else {
                        forwardState.setFocussedObject( getOpenShape().getBottom().getNextNod().getSuccessor() );
                    }
                }
                else{
                forwardState.setFocussedObject( getOpenShape().getTop().getNextNod().getSuccessor() );
                }
            }
            panel.setRequested( 0);
            forwardState.goLive(this);
        }
        else{
	      System.out.println("OneIntProd.receive(int) deferring up");
	      super.receive(action);
        }

    }


}
