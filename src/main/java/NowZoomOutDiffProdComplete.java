/**
 * State for when the user has completed a ProdShape and it forms a whole
 * differentiation problem.
 *
 */
public class NowZoomOutDiffProdComplete extends DiffProdZoomSuper
{  
  NowZoomOutDiffProdComplete(FreeState fs)
  { super(fs);
  }
  
  public String toString()
  { return "NowZoomOutDiffProdComplete "+getSerialNumber();
  }
  
  public FreeState newInstance()
  { return new NowZoomOutDiffProdComplete(this);
  }
  
  /**
   * The message offers zooming out, or entering the full derivative now.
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
    diffGoLive();  
  }

  /**
   * Code 9 zooms out into NowCompleteDiff, and code 12 on the open shape's bottom balloon checks
   * the typed derivative. All other input goes to DiffProdZoomSuper.
   */
  public void receive(int i)
  { if (i==9)
    { forwardState=new NowCompleteDiff(this);
      // The new state's current shape becomes its open shape, which is then zoomed; the cast
      // throws ClassCastException if it is not a ProdShape.
      forwardState.setOurShape(forwardState.getOpenShape());
      ((ProdShape)forwardState.getOurShape()).zoom();
      MapFace mf=(MapFace)getFocussedObject();
      mf=mf.getSuccessor();
      // Focus goes to the successor of this shape's right-bottom line link.
      forwardState.setFocussedObject
        (getOurShape().getRightBottom().getLineLink().getSuccessor())
      ;
      forwardState.goLive(this);    
    }
    else
    if (i==12) // key
    { if (getFocussedObject()==getOpenShape().getBottom()) // may be
      //getOpenShape() as current shape due to zoom
      { Balloon tf=(Balloon)getFocussedObject();
        tf.eat(true,Ball.getFieldText(),null);
        tf.setTextBlock(false);
        // If the owning shape revalidates, the move is to NowTryDiff; otherwise it is to
        // NearlyDiff.
        if (tf.getShape().revalidate())
        { forwardState=new NowTryDiff(this);
          forwardState.setFocussedObject
            (getOpenShape().getTop().getLineLink().getSuccessor())
          ;
        }
        else
        { forwardState=new NearlyDiff(this);
          // Printed letters trace the branch taken: d when the top equals link fails, c when only
          // the bottom fails, b when both pass. Focus follows the same order.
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
        // The balloon is text-blocked again, and input type and request are reset to 0, before the
        // chosen state goes live.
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
