/**
 * State extending NowCancelSuper, used when the current shape is the
 * product-rule shape, not the plain shape.
 *
 */
public class NowZoomOutCancel extends NowCancelSuper
{ NowZoomOutCancel(FreeState fs)
  { super(fs);
  }

  public String toString()
  { return "NowZoomOutCancel "+serialNumber;
  }

  /**
   * The prompt offers zooming out, or typing a cancelling expression into the lower balloon.
   */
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
  { return new NowZoomOutCancel(this);
  }

  /**
   * Code 9 zooms out into NowCancel; every other code goes to NowCancelSuper.
   */
  public void receive(int i)
  { if (i==9)
    { forwardState=new NowCancel(this);
      zoomPlease(forwardState);
      // A fresh PlainShape is pushed on the new state's shape stack and made its current shape. It
      // is diff-linked to this shape's successor, with focus on its bottom balloon.
      PlainShape ps=new PlainShape(panel);
      forwardState.getShapeStack().push(ps);
      forwardState.setOurShape(ps);
      ps.setDiffLinks(new NodeWrap(null,0),getOurShape().getSuccessor());
      forwardState.setFocussedObject(ps.getBottom());

      // need to add numberOfOpens-no. of opens to this new lower balloon
      for (int z=0;z<((LinkTextEquals)getOpenShape().getBottom().getNextNod()).getNumberOfOpens();z++)
      { addClosure(forwardState.getOurShape());
      }
      // Goes live only after one closure per open of the lower equals link has been added; for
      // example, 2 opens give 2 addClosure calls.
      forwardState.goLive(this);
    }
    else
    { super.receive(i);
    }
  }
}
