/*
 * Handles the state after a product-rule shape is complete in a differentiation problem, showing a
 * message that offers to zoom out and making the text box visible. Key code 12 with focus on the
 * open shape's bottom balloon commits the typed derivative and revalidates the owning shape. It
 * then moves to NowTryDiff when valid, or to NearlyDiff focused on the first failing equals link.
 * Any other input goes to DiffProdZoomSuper.
 */
package bal.diff;

import bal.Ball;
import bal.Balloon;
import bal.LinkTextEquals;
import bal.FreeState;

/**
 * State for when the user has completed a ProdShape and it forms a whole
 * differentiation problem.
 *
 */
public class NowZoomOutDiffProd extends DiffProdZoomSuper
{  
  NowZoomOutDiffProd(FreeState fs)
  { super(fs);
  }
  
  public String toString()
  { return "NowZoomOutDiffProd "+getSerialNumber();
  }
  
  public FreeState newInstance()
  { return new NowZoomOutDiffProd(this);
  }
  
  /**
   * Box message.
   */
  public void stateGoLive()
  { super.stateGoLive();
    panel.setBoxText
      ("That's this product rule shape complete."
       +" There are generally certain advantages to zooming out from this"
       +" shape, before continuing."
       +" If you prefer, though, you can complete the picture now by" 
       +" entering a full derivative below your original expression."
      );
    // The text box is made visible explicitly after its text is set.
    panel.getTextBox().setVisible(true);
    diffGoLive();  
  }

  public void receive(int i)
  { if (i==12) // key
    { if (getFocussedObject()==getOpenShape().getBottom()) // may be
      //getOpenShape() as current shape due to zoom
      { Balloon tf=(Balloon)getFocussedObject();
        tf.eat(true,Ball.getFieldText(),null);
        tf.setTextBlock(false);
        if (tf.getShape().revalidate())
        { forwardState=new NowTryDiff(this);
          forwardState.setFocussedObject
            (getOpenShape().getTop().getLineLink().getSuccessor())
          ;
        }
        else
        { forwardState=new NearlyDiff(this);
          // A failing top link (d) focuses after the top's next node, a failing bottom (c) after
          // the bottom's next node, and both valid (b) after the top's line link.
          if (((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate()==1)
          { System.out.println("a");
            if (((LinkTextEquals)getOpenShape().getBottom()
                    .getNextNod()).revalidate()==1)
            { System.out.println("b");
              forwardState.setFocussedObject
                (getOpenShape().getTop().getLineLink().getSuccessor())
              ;
            }
            else 
            { System.out.println("c");
              forwardState.setFocussedObject
                (getOpenShape().getBottom().getNextNod().getSuccessor())
              ;
            }
          }
          else
          { System.out.println("d");
            forwardState.setFocussedObject
            (getOpenShape().getTop().getNextNod().getSuccessor())
          ;
          }
        }
        // The text block is set back on, and input type and request are cleared, before the
        // hand-over.
        tf.setTextBlock(true);
        panel.setInputType(0);
        panel.setRequested(0);
        forwardState.goLive(this);
      }
      else
      { super.receive(i);
      }
    }
    else
    { super.receive(i);
    }
  }
}
