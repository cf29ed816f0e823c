/*
 * Product-rule completion state for the second integration. Going live runs the inherited setup,
 * sets a message offering to zoom out or enter a cancelling expression in the new plain shape's
 * lower balloon, then calls diffGoLive. newInstance gives a fresh copy, and input handling is
 * inherited from NowCancelSuperTwice.
 */
package bal.inte.parts;

import bal.FreeState;

/**
 * State extending NowCancelSuperTwice, used when the current shape is 
 * part of the second integration in a problem.
 *
 */
public class NowZoomOutCancelTwice extends NowCancelSuperTwice
{ NowZoomOutCancelTwice(FreeState fs)
  { super(fs);
  }
  
  public String toString()
  { return "NowZoomOutCancelTwice "+serialNumber;
  }
  
  public void stateGoLive()
  { super.stateGoLive();
    panel.setBoxText
      ("That's this product-rule shape complete."
       +" There are generally certain advantages to zooming out from this shape,"
       +" before continuing."
       +" If you prefer, though, you can enter a suitable expression"
       +" into the new lower balloon of the new plain-shape,"
       +" to cancel the addition, so that the lower equals sign is"
       +" valid."
      )
    ;
    diffGoLive();
  }
  
  public FreeState newInstance()
  { return new NowZoomOutCancelTwice(this);
  }
}
