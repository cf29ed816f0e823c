/**
 * State for when the user has completed a ProdShape and it forms a whole
 * differentiation problem.
 *
 */
public class NowZoomOutDiffProdContinue extends DiffProdZoomSuper
{  
  NowZoomOutDiffProdContinue(FreeState fs)
  { super(fs);
  }
  
  public String toString()
  { return "NowZoomOutDiffProdContinue "+getSerialNumber();
  }
  
  public FreeState newInstance()
  { return new NowZoomOutDiffProdContinue(this);
  }
  
  /**
   * The message offers zooming out, or selecting another shape with the mouse.
   */
  public void stateGoLive()
  { super.stateGoLive();
    panel.setBoxText
      ("That's this product rule shape complete."
       +" There are generally certain advantages to zooming out from this"
       +" shape, before continuing."
       +" If you prefer, though, you can leave this shape as it is and select"
       +" (with the mouse) another shape."
      );
    diffGoLive();  
  }

  public void receive(int i)
  { if (i==9)
    { forwardState=getNextDiffShape().getNewDiffState(this);
      forwardState.setOurShape(getNextDiffShape().getSuccessor());  
      ((ProdShape)getOurShape().getSuccessor()).zoom();

      MapFace mf=(MapFace)getFocussedObject();
      mf=mf.getSuccessor();
      forwardState.setFocussedObject
        (getOurShape().getRightBottom().getLineLink().getSuccessor())
      ;
      forwardState.goLive(this);    
    }
    else
    if (i==0) // mouse
    { setMouseHit();
      // Equal press and release points mean a click; otherwise the event may be a drag and goes to
      // diffReceiveMouse.
      if (panel.getReleasePoint().equals(panel.getPressedPoint()))
      { if (getMouseHit()==null)
        { panel.setInputType(0);
          // A click on empty space resets input type and request to 0 without changing state.
          panel.setRequested(0);
        }
        else
        if (getMouseHit() instanceof ShapeChild)
        { ShapeChild sc=(ShapeChild)getMouseHit();
          // Clicking this shape re-enters a fresh copy via newInstance. Non-balloon shapes and the
          // open shape go to diffReceiveMouse, and other balloon shapes supply their own next
          // state.
          if (sc==getOurShape())
          { forwardState=newInstance();
            forwardState.goLive(this);
          }
          else
          if (!(sc instanceof BalloonShape))
          { super.diffReceiveMouse();
          }
          else
          if (sc==getOpenShape()) // due to the 'else' above
          { super.diffReceiveMouse();
          }
          else
          { forwardState=((BalloonShape)sc).getNewDiffState(this);
            // The cast applies to the result of sc.getSuccessor(), not to sc.
            forwardState.setOurShape((BalloonShape)sc.getSuccessor());
            forwardState.goLive(this);
          }
        }
        else
        { super.diffReceiveMouse();
        }
      }
      else // may be drag
      { super.diffReceiveMouse();
      }
    }
    else
    { super.receive(i);
    }
  }
}
